package com.brarilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.NewsEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.utils.IdCardUtils;
import com.brarilin.middleware.utils.PriceFormatter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the shared classes carry: the stored login, reply parsing, ID numbers and prices. */
@RunWith(RobolectricTestRunner.class)
public class SharedClassesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void theLoginAndFamilyMembersSurviveARestartAndLogoutClearsTheLogin() throws Exception {
        LoginEntity login = new Gson().fromJson("{\"token\":\"t1\",\"userId\":\"u1\",\"idNumberList\":["
                + "{\"familyId\":\"0\",\"role\":\"owner\",\"userName\":\"张三\"},{\"familyId\":\"7\",\"userName\":\"李四\"}]}", LoginEntity.class);
        UserEntity.getInstance().setLoginEntity(login);
        UserEntity.getInstance().setmToken(login.getToken());
        UserEntity.getInstance().setTokenRefreshed(true);

        TestSupport.resetSingletons();
        assertEquals("t1", UserEntity.getInstance().getmToken());
        assertTrue(UserEntity.getInstance().isTokenRefreshed());
        assertEquals("李四", UserEntity.getInstance().getFamilyMembers().get(1).getUserName());

        UserEntity.getInstance().clearLoginInfo();
        TestSupport.resetSingletons();
        assertFalse(UserEntity.getInstance().isTokenRefreshed());
        assertEquals(0, UserEntity.getInstance().getFamilyMembers().size());
    }

    @Test
    public void aReplyEnvelopeIsParsedAsTheCallbacksDo() {
        NewsEntity.NewsResult result = new Gson().fromJson(
                "{\"jjk_success\":true,\"jjk_resultMsg\":\"\",\"jjk_result\":{\"imgUrl\":\"http://127.0.0.1/n.png\"}}", NewsEntity.NewsResult.class);
        assertTrue(result.isSuccess());
        assertEquals("http://127.0.0.1/n.png", result.getJjk_result().getImgUrl());
        assertFalse(new Gson().fromJson("{\"jjk_success\":false}", NewsEntity.NewsResult.class).isSuccess());
    }

    @Test
    public void idNumbersAreCheckedByTheirCheckDigit() {
        assertTrue(IdCardUtils.isValidIdCard("11010519491231002X"));
        assertTrue(IdCardUtils.isValidIdCard("11010519491231002x"));
        assertFalse(IdCardUtils.isValidIdCard("110105194912310021"));
        assertFalse(IdCardUtils.isValidIdCard("1101051949123100"));
        assertEquals("1949-12-31", IdCardUtils.getBirthDateFromIdCard("11010519491231002X"));
        assertEquals("女", IdCardUtils.getSex("11010519491231002X"));
    }

    @Test
    public void pricesShowAtMostTwoDecimals() {
        assertEquals("12.5", PriceFormatter.format(12.50f));
        assertEquals("3", PriceFormatter.format(3f));
        assertEquals(0.3, PriceFormatter.add(0.1, 0.2), 0);
    }
}
