package com.brarilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.MessageEntity;
import com.brarilin.entity.NewsEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.database.MessageDao;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.middleware.utils.IdCardUtils;
import com.brarilin.middleware.utils.MessageManager;
import com.brarilin.middleware.utils.PriceFormatter;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The rules the shared classes carry: the stored login, reply parsing, ID numbers, prices, dates and XListView. */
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

    @Test
    public void messagesOlderThanTwoDaysOrAlreadyStoredCountAsRead() {
        long hour = 3600000L;
        long now = System.currentTimeMillis();
        MessageEntity fresh = message("n1", now - 47 * hour);
        MessageEntity old = message("n2", now - 48 * hour);
        MessageEntity seen = message("n3", now);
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
        assertFalse(ConfigManager.getInstance().isNewTimeValid());
        ConfigManager.getInstance().saveNewTime("" + (System.currentTimeMillis() - 86400000L));
        assertFalse(ConfigManager.getInstance().isNewTimeValid());
        ConfigManager.getInstance().saveNewTime("" + System.currentTimeMillis());
        assertTrue(ConfigManager.getInstance().isNewTimeValid());
    }

    private static void pull(XListView list, int dy) {
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100 + dy, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 100 + dy, 0));
    }

    @Test
    public void xListViewRefreshesOnAFarPullAndLoadsMoreOneAtATime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XListView list = new XListView(activity);
        final int[] calls = new int[2];
        list.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                calls[0]++;
            }

            @Override
            public void onLoadMore() {
                calls[1]++;
            }
        });
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        pull(list, 50);
        assertEquals(0, calls[0]);
        pull(list, 400);
        pull(list, 400);
        assertEquals(1, calls[0]);
        list.stopRefresh();
        pull(list, 400);
        assertEquals(2, calls[0]);

        View more = ((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0);
        more.performClick();
        assertEquals(0, calls[1]);
        list.setPullLoadEnable(true);
        more.performClick();
        more.performClick();
        assertEquals(1, calls[1]);
        list.stopLoadMore();
        more.performClick();
        assertEquals(2, calls[1]);
    }
}
