/*
 * Checks two shared-class rules under Robolectric from reset singletons. MessageManager must count
 * a message as unread only if it is under 48 hours old and is not already in MessageDao.
 * ConfigManager must treat a saved time as valid only on the current day.
 */
package com.brarilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarilin.entity.MessageEntity;
import com.brarilin.middleware.database.MessageDao;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.middleware.utils.MessageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The rules the shared classes carry: which messages count as read, and the day a saved time counts on. */
@RunWith(RobolectricTestRunner.class)
public class SharedClassesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void messagesOlderThanTwoDaysOrAlreadyStoredCountAsRead() {
        long hour = 3600000L;
        long now = System.currentTimeMillis();
        // Of the three messages only this one is unread: it is 47 hours old, just inside the
        // cut-off, while 48 hours old already counts as read.
        MessageEntity fresh = message("n1", now - 47 * hour);
        MessageEntity old = message("n2", now - 48 * hour);
        MessageEntity seen = message("n3", now);
        // The stored row is a separate object with the same id, so the check matches messages by
        // id and not by object identity.
        MessageDao.getInstance().save(message("n3", now));
        assertEquals(Arrays.asList(fresh), MessageManager.getInstance().getUnreadMessages(Arrays.asList(fresh, old, seen)));
    }

    private static MessageEntity message(String id, long time) {
        MessageEntity entity = new MessageEntity();
        entity.setId(id);
        entity.setPushType("5");
        entity.setTime(time);
        return entity;
    }

    @Test
    public void aSavedTimeCountsOnlyOnItsOwnDay() {
        // Nothing has been saved yet, so the time is not valid.
        assertFalse(ConfigManager.getInstance().isNewTimeValid());
        // Exactly one day earlier counts as a past day, not today.
        ConfigManager.getInstance().saveNewTime("" + (System.currentTimeMillis() - 86400000L));
        assertFalse(ConfigManager.getInstance().isNewTimeValid());
        ConfigManager.getInstance().saveNewTime("" + System.currentTimeMillis());
        assertTrue(ConfigManager.getInstance().isNewTimeValid());
    }
}
