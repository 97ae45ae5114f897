/*
 * Checks middleware behaviour under Robolectric, with each test starting from singletons reset by
 * TestSupport. A refused token during an asynchronous API call must come back as a failure whose
 * error JSON resolves to one string resource, and it must clear the user's refreshed-token flag.
 * Text that is not JSON and unknown error codes resolve to the unknown-error resource. The message
 * and address DAOs keep one row per id and at most one default. A truncated service-config file
 * must still leave one checkException entry.
 */
package com.brarilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brarilin.entity.MessageEntity;
import com.brarilin.entity.UserAddressEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.database.MessageDao;
import com.brarilin.middleware.database.UserAddressDao;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.middleware.net.ErrorMessageResolver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The middleware rules that the jobs rest on: token expiry, error texts, the SQLite caches. */
@RunWith(RobolectricTestRunner.class)
public class MiddlewareTest {

    @Before
    public void setUp() throws Exception {
        // UserEntity, the DAOs and the config cache are all reached through getInstance(), so the
        // reset runs before every test to stop state from one test leaking into the next.
        TestSupport.resetSingletons();
    }

    @Test
    public void aRefusedTokenClearsTheLogin() throws Exception {
        UserEntity.getInstance().setmToken("not-issued");
        UserEntity.getInstance().setTokenRefreshed(true);
        // The anonymous callback can only capture effectively final locals, so a one-element array
        // carries the failure text back out.
        final String[] failure = new String[1];
        ApiSender.getInstance().getMessageCenter(new EmptyNetCallback() {
            @Override
            public void onFailure(String message) {
                failure[0] = message;
            }
        });
        // getMessageCenter answers asynchronously, so the test polls until onFailure has stored a
        // message.
        TestSupport.idleUntil(() -> failure[0] != null);
        assertEquals(R.string.err_jjk3n2002, ErrorMessageResolver.getErrorResIdFromJson(failure[0]));
        assertEquals(false, UserEntity.getInstance().isTokenRefreshed());
    }

    @Test
    public void unknownOrBrokenErrorsFallBackToTheUnknownText() {
        assertEquals(R.string.err_jjkunknow, ErrorMessageResolver.getErrorResIdFromJson("not json"));
        assertEquals(R.string.err_jjkunknow, ErrorMessageResolver.getErrorResIdFromCode("JJK3N9999"));
    }

    private static MessageEntity message(String id, String title) {
        MessageEntity entity = new MessageEntity();
        entity.setId(id);
        entity.setTitle(title);
        entity.setPushType("5");
        entity.setIsRead("0");
        return entity;
    }

    @Test
    public void savingAMessageTwiceKeepsOneRowWithTheNewValues() {
        MessageDao.getInstance().save(message("m1", "first"));
        MessageDao.getInstance().save(message("m1", "second"));
        // A message with an empty id is also saved, yet the count asserted below stays 1, so no
        // row is kept for it.
        MessageDao.getInstance().save(message("", "no id"));
        assertEquals(1, MessageDao.getInstance().queryAll().size());
        assertEquals("second", MessageDao.getInstance().queryById("m1").getTitle());
    }

    @Test
    public void aCutOffServiceCacheFallsBackToTheBundledAddresses() throws Exception {
        // Mode 0 is Context.MODE_PRIVATE, which overwrites the cached allService.json in the app's
        // files directory before the config is loaded.
        try (java.io.FileOutputStream out = JJKApplication.getAppContext().openFileOutput("allService.json", 0)) {
            // The JSON breaks off inside a string and cannot parse, so loadServiceConfig cannot
            // take its list from this file.
            out.write("[{\"serviceProvider\":\"checkException\",\"serviceUrl\":\"https://h5.hea".getBytes());
        }
        com.brarilin.middleware.utils.ServiceConfigCache config = com.brarilin.middleware.utils.ServiceConfigCache.getInstance();
        config.loadServiceConfig();
        assertEquals(1, config.getCheckException().size());
    }

    private static UserAddressEntity address(String id, int isDefault) {
        UserAddressEntity entity = new UserAddressEntity();
        entity.setId(id);
        entity.setUserId(UserEntity.getInstance().getUserId());
        entity.setContactName("张三");
        entity.setIsDefault(isDefault);
        return entity;
    }

    @Test
    public void onlyOneAddressIsTheDefault() {
        UserEntity.getInstance().setUserId("u1");
        UserAddressDao.getInstance().replaceAll(Arrays.asList(address("a1", 1), address("a2", 0)));
        assertEquals("a1", UserAddressDao.getInstance().findDefault().getId());
        // Setting a2 as default must clear a1, so findDefault returns one address.
        UserAddressDao.getInstance().setDefault("a2");
        assertEquals("a2", UserAddressDao.getInstance().findDefault().getId());
        // An id that matches no row leaves no address as default, and findDefault then returns
        // null.
        UserAddressDao.getInstance().setDefault("none");
        assertNull(UserAddressDao.getInstance().findDefault());
    }
}
