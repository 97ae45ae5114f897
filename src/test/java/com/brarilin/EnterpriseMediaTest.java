/*
 * Drives the app through Robolectric as a user would, covering the enterprise walking event, the
 * quiz, IM chat, the lecture player, articles, web pages, menus and the queued dialogs. Each test
 * logs in or seeds state through TestSupport, builds an activity, clicks views, runs the main
 * looper and asserts on views, toasts, started intents and sent WeChat requests. The private
 * helpers find list rows by text, unwrap header adapters, take the next started activity and look
 * up fragments by tag, so several tests share one way to walk the screens. Every started activity
 * is popped from a queue, so next must be called in the order the app starts them. The class-level
 * h4000dp qualifier makes the screen tall, so long lists lay out enough rows as children for rowOf
 * to find them.
 */
package com.brarilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarilin.entity.DoctorListItem;
import com.brarilin.entity.MessageEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.widgets.HomeTabs;
import com.brarilin.ui.SplashActivity;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.brarilin.ui.common.ShareFragment;
import com.brarilin.ui.health.HealthLectureArticleActivity;
import com.brarilin.ui.health.HealthManageActivity;
import com.brarilin.ui.information.InformationDetailActivity;
import com.brarilin.ui.jjkproduct.JJKProductActivity;
import com.brarilin.ui.js.JJKWebBus;
import com.brarilin.ui.usercenter.UserCenterSettingActivity;
import com.brarilin.ui.usercenterex.UCenterFamilyActivity;
import com.brarilin.ui.usercenterex.UCenterOwnerReportsActivity;
import com.brarilin.ui.media.MusicPlayActivity;
import com.brarilin.ui.media.player.MusicManager;
import com.brarilin.ui.media.service.MusicService;
import com.brarilin.config.AppConstants;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.service.UpdateService;
import com.brarilin.ui.coupon.CouponActivity;
import com.brarilin.ui.dialog.CheckupImportFailDialog;
import com.brarilin.ui.dialog.HomeGuideDialog;
import com.brarilin.ui.dialog.InfoDialog;
import com.brarilin.ui.dialog.MaShareDialog;
import com.brarilin.ui.dialog.PopImageDialog;
import com.brarilin.ui.dialog.PopTipsDialog;
import com.brarilin.ui.dialog.RedPacketDialog;
import com.brarilin.ui.dialog.UpdateVirsionDialog;
import com.brarilin.ui.dialog.UpdateVirsionProgressDialog;
import com.brarilin.ui.discover.DoctorListActivity;
import com.brarilin.ui.health.MyDoctorActivity;
import com.brarilin.ui.im.ChatManager;
import com.brarilin.ui.im.ConversationActivity;
import com.brarilin.ui.im.IMManager;
import com.brarilin.ui.usercenter.UserCenterMyConsultActivity;
import com.brarilin.ui.usercenterex.UCenterMenuActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarilin.ui.enterprise.EnterpriseEventActivity;
import com.brarilin.ui.enterprise.EnterpriseEventGroupRankActivity;
import com.brarilin.ui.enterprise.EnterpriseEventRankActivity;
import com.brarilin.ui.enterprise.EnterpriseHealthQuestionActivity;
import com.brarilin.ui.smalldevice.SmallDeviceSearchActivity;
import com.brarilin.middleware.wearable.pedometer.PedometerState;
import com.brarilin.middleware.wearable.pedometer.UploadService;

import java.util.ArrayList;
import java.util.List;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushNotificationMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Enterprise walking events, IM chat, the lecture player, articles, web pages, dialogs and the doctor list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class EnterpriseMediaTest {
    @Before
    public void setUp() throws Exception {
        // Several tests log in, connect IM or drive the player through static instances, so each
        // test starts from reset singletons and does not inherit state from the one before.
        TestSupport.resetSingletons();
    }

    /** Clicks, then lets the main looper run (ButterKnife's clicks are taken one per looper turn). */
    private static void click(View view) {
        // The assertion also checks that a click listener was attached, since performClick returns
        // false when none handled the click.
        assertTrue(view.performClick());
        // Idling runs the handlers the click posted, so the assertions that follow see the click's
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListAdapter rows(View root, int id) {
        // A ListView whose adapter has headers or footers wraps it in a HeaderViewListAdapter, and
        // that wrapper's count would include those extra views.
        ListAdapter adapter = ((ListView) root.findViewById(id)).getAdapter();
        // Returning the wrapped adapter makes getCount the number of data rows only. For example,
        // the ranking test counts 3 rows while the list's own adapter also holds the "more"
        // footer.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The shown row (the list's child) that holds this text. */
    private static View rowOf(ListView list, String text) {
        // Pending layout passes run first, so rows added by the last answer become children before
        // the search.
        shadowOf(Looper.getMainLooper()).idle();
        // Only laid-out children are searched, not every adapter position. A row that is not on
        // screen is not found, which the tall test screen works around.
        for (int k = 0; k < list.getChildCount(); k++) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches text that contains the given string, ignoring case, so
            // "30000步" finds the row whose step text holds that figure.
            list.getChildAt(k).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(k);
            }
        }
        // Throwing makes rowOf work as an assertion: a caller that ignores the result, as the chat
        // test does, still fails when no row holds the text.
        throw new AssertionError("no row with " + text);
    }

    private static int likes(ListView list, String text) {
        // The like count is read from the row's num_tv and parsed as an int. It throws if that
        // text is not a whole number.
        return Integer.parseInt(((TextView) rowOf(list, text).findViewById(R.id.num_tv)).getText().toString());
    }

    private static <T extends View> T first(View root, Class<T> type) {
        // The search is depth first and in order: the root itself is checked before its children,
        // and the first match in child order wins.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // Views that are not ViewGroups have no children, so the loop condition ends the search at
        // leaves, and the method returns null when nothing matches.
        for (int k = 0; root instanceof android.view.ViewGroup && k < ((android.view.ViewGroup) root).getChildCount(); k++) {
            T found = first(((android.view.ViewGroup) root).getChildAt(k), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Each call takes one intent off the activity's queue of started activities. Calling next
        // twice in a row checks two separate launches, in launch order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        // Only the component's class name is compared, so the intent's extras are left for the
        // caller to read from the returned intent.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View tips(FragmentActivity activity) {
        // No null check is made: callers first wait for the PopTipsDialog fragment, as the gift
        // step does, or act right after an idle that showed it.
        return activity.getSupportFragmentManager().findFragmentByTag(PopTipsDialog.TAG).getView();
    }

    private static Fragment shown(FragmentActivity activity) {
        // The order is the fragment manager's list order. The first fragment that is visible and
        // is not a dialog is taken as the tab now on screen.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Dialog fragments are skipped, so an open share or tips dialog does not hide the tab
            // fragment behind it.
            if (fragment.isVisible() && !(fragment instanceof android.support.v4.app.DialogFragment)) {
                return fragment;
            }
        }
        return null;
    }

    private static EnterpriseEventActivity openEvent(String device) throws Exception {
        // Every event test logs in first, because the user id keys both the saved device and the
        // event intent.
        TestSupport.logIn();
        String userId = UserEntity.getInstance().getUserId();
        // The selected device is saved under this user before launch, which the unbind step later
        // checks is cleared to an empty string.
        com.brarilin.middleware.utils.ConfigManager.getInstance().saveSelectDevice(userId, device);
        Intent intent = EnterpriseEventActivity.newIntent(JJKApplication.getContext(), userId, "a1", device, true);
        final EnterpriseEventActivity event = Robolectric.buildActivity(EnterpriseEventActivity.class, intent).setup().visible().get();
        // Launching the event starts SmallDeviceSearchActivity first, so that intent is taken off
        // the queue before tests read their own launches.
        next(event, SmallDeviceSearchActivity.class);
        // The first tab's ranking rows come from an asynchronous answer, so the helper waits until
        // the unwrapped adapter holds at least one row.
        TestSupport.idleUntil(() -> rows(shown(event).getView(), R.id.mListView).getCount() > 0);
        return event;
    }

    private static String text(View root, int id) {
        // The text is read under the given root, so callers can pick the same id out of different
        // included layouts, such as the totals and chart views.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The whole decor view is searched, so this covers dialogs laid into the window as well as
        // off-list text. Matching works by substring, as in rowOf.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The pedometer's upload service sends today's figures and, on the day's first upload, the days before. */
    private static void uploadFromPedometer(int steps, final String today, String yesterday) throws Exception {
        // The pedometer figures are static fields of PedometerState, and the upload service reads
        // them. Two calls with different step counts simulate two users, one after the other.
        PedometerState.steps = steps;
        PedometerState.calories = 410;
        PedometerState.totalDistance = 5.7f;
        PedometerState.dailySteps = 6100;
        PedometerState.dailyCalories = 305;
        PedometerState.dailyTotalDistance = 430;
        // Setting the recording date and the last upload time to yesterday makes this run the
        // day's first upload, so yesterday's daily figures (6100 steps, 305 calories, 430
        // distance) are sent with today's.
        PedometerState.recordingDate = yesterday;
        UserEntity.getInstance().setUploadTime(yesterday);
        Intent intent = new Intent().putExtra("key_userid", UserEntity.getInstance().getUserId()).putExtra("key_activityid", "a1");
        // Creating the service and sending it one start command (flags 0, startId 1) begins the
        // upload. The user id and the activity id "a1" come through the intent extras.
        Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1);
        // The upload's end is seen as the stored upload time moving from yesterday to today, and
        // the test waits for that.
        TestSupport.idleUntil(() -> today.equals(UserEntity.getInstance().getUploadTime()));
    }

    @Test
    public void enterpriseEventShowsDashboardRanksLikesGroupsGiftShareAndUnbinds() throws Exception {
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        // 86400000 ms is one day, so yesterday is the date one day back, formatted like today as
        // yyyy-MM-dd.
        String today = day.format(new java.util.Date()), yesterday = day.format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        // another user of the event walks 30000 steps today, ahead of every walker
        TestSupport.logIn("13800000005");
        // The other user's upload is made while that user is logged in, since the service takes
        // the user id from UserEntity.
        uploadFromPedometer(30000, today, yesterday);
        TestSupport.logIn();
        // Back as the default user, this upload's 8200 steps are the figures the dashboard shows
        // for today.
        uploadFromPedometer(8200, today, yesterday);
        final EnterpriseEventActivity event = openEvent("3");
        final View personal = shown(event).getView();
        // the user's totals over both days' uploads
        View totals = personal.findViewById(R.id.enterprise_event_left_motion_view);
        // The totals add both days: 8200 today plus 6100 yesterday gives 14300 steps, and 410 plus
        // 305 gives 715.0 calories.
        assertEquals("14300", text(totals, R.id.enterprise_event_foot_tv));
        assertEquals("715.0", text(totals, R.id.enterprise_event_calorie_tv));
        // The distance total is 5.7 from today plus 4.30 from yesterday's 430, which gives 10.
        assertEquals("10", text(totals, R.id.enterprise_event_distance_tv));
        // today's steps and their rank among the walkers, and the chart of both days that opens on today
        View todayData = personal.findViewById(R.id.enterprise_event_today_data_view);
        assertEquals("8200", text(todayData, R.id.today_step_tv));
        // The rank text places 8200 steps 25th among the event's walkers, while 30000 is shown as
        // the day's top figure.
        assertEquals("第25名", text(todayData, R.id.today_rank_tv));
        assertEquals("30000", text(todayData, R.id.today_top_step_tv));
        View chart = personal.findViewById(R.id.enterprise_event_right_motion_view);
        assertEquals(today, text(chart, R.id.date_tv));
        assertEquals("8200", text(chart, R.id.enterprise_event_foot_tv));
        // A positive height shows the chart was laid out, which its touch handling needs in order
        // to pick a day.
        assertTrue(chart.findViewById(R.id.mChartView).getHeight() > 0);
        // The ACTION_UP event has down and event time 0, x 0, y 10 and no meta state. That tap on
        // the chart's left edge moves the shown date to yesterday.
        chart.findViewById(R.id.mChartView).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 10, 0));
        assertEquals(yesterday, text(chart, R.id.date_tv));
        assertEquals("6100", text(chart, R.id.enterprise_event_foot_tv));
        // Yesterday's distance 430 is shown as 4.30, the same scale that puts it into the total as
        // 4.3.
        assertEquals("4.30", text(chart, R.id.enterprise_event_distance_tv));
        click(personal.findViewById(R.id.enterprise_event_map_ll));
        // The map row opens the common web view, and the page address travels in the "url" extra.
        assertEquals("http://static.health-app.example/activity/app.html", next(event, CommonWebviewActivity.class).getStringExtra("url"));

        // the other user leads the list; a like on another walker's row raises the count here and on the server
        final ListView list = personal.findViewById(R.id.mListView);
        // The other user's 30000 steps put that row first in the ranking.
        assertEquals("1", text(rowOf(list, "30000步"), R.id.rank_tv));
        // The count is read before the click, so the wait below looks for exactly one more like,
        // not any change.
        final int before = likes(list, "跑者小王");
        click(rowOf(list, "跑者小王").findViewById(R.id.imageView));
        // The new count appears only after the server's answer, so the test waits for before + 1
        // instead of asserting at once.
        TestSupport.idleUntil(() -> likes(list, "跑者小王") == before + 1);

        // the personal share card, captured for the picture, is opaque and counts the user's two walking days
        click(event.findViewById(R.id.iv_more_infor));
        ((ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_listview)).performItemClick(null, 0, 0);
        // The first item of the more menu shows the share dialog, which needs a looper turn to
        // attach.
        shadowOf(Looper.getMainLooper()).idle();
        // The card is found through the dialog helper defined further down, which returns null
        // when no fragment has the tag.
        View card = dialog(event, "EnterpriseEventShareDialog").findViewById(R.id.rl_content);
        // An opaque background matters because the card is captured as a picture, where a
        // transparent one would not look as shown on screen.
        assertEquals(android.graphics.PixelFormat.OPAQUE, card.getBackground().getOpacity());
        // The two walking days are today and yesterday, both counted from the uploads above.
        assertEquals("共参与2天", text(card, R.id.tv_persion_tips));
        ((android.support.v4.app.DialogFragment) event.getSupportFragmentManager().findFragmentByTag("EnterpriseEventShareDialog")).dismiss();

        // the gift pack, then the group tab with its members and the full group ranking
        click(personal.findViewById(R.id.enterprise_event_gift_ll));
        // The gift pack answers asynchronously, so the test waits until the tips fragment exists
        // before reading its text through tips.
        TestSupport.idleUntil(() -> event.getSupportFragmentManager().findFragmentByTag(PopTipsDialog.TAG) != null);
        assertEquals("完成问答领取运动毛巾", ((TextView) tips(event).findViewById(R.id.pop_text)).getText().toString());
        click(tips(event).findViewById(R.id.tv_known));
        // The tab switch goes through TestSupport.tap, and afterwards shown returns the group
        // tab's fragment.
        TestSupport.tap(event.findViewById(R.id.state_two));
        final View group = shown(event).getView();
        // The group list fills from its own answer, so it is awaited before its views are read.
        TestSupport.idleUntil(() -> rows(group, R.id.mListView).getCount() > 0);
        // 研发一组 with both users' steps today, as the list of groups and the full group ranking below give it
        View myGroup = group.findViewById(R.id.enterprise_event_today_group_data_view);
        assertEquals("第1名", text(myGroup, R.id.group_rank_tv));
        // The figure shown is 166000 (the group's steps before today, as the next test shows with
        // no uploads) plus 30000 and 8200 from the two users, which gives 204200.
        assertEquals("204200", text(myGroup, R.id.average_step_tv));
        // Calories and distance here come only from today's two uploads: 410 times two gives
        // 820.0, and 5.7 times two gives 11.4.
        assertEquals("820.0", text(myGroup, R.id.enterprise_enter_group_calorie_tv));
        assertEquals("11.4", text(myGroup, R.id.enterprise_enter_group_distance_tv));
        assertEquals("研发一组", text(rowOf((ListView) group.findViewById(R.id.mListView), "204200步"), R.id.group_name_tv));
        click(myGroup.findViewById(R.id.imageView));
        // The like on the user's own group raises its count to 2. No wait is needed, unlike the
        // walker's like above.
        assertEquals("2", ((TextView) myGroup.findViewById(R.id.num_tv)).getText().toString());
        click(group.findViewById(R.id.jjk_start_rl));
        // The launch intent taken by next is built into a real activity, so its list can be
        // checked.
        final Activity members = Robolectric.buildActivity(EnterpriseEventRankActivity.class,
                next(event, EnterpriseEventRankActivity.class)).setup().get();
        TestSupport.idleUntil(() -> rows(members.getWindow().getDecorView(), R.id.lv_products).getCount() > 0);
        assertTrue(shows(members, "跑者小王"));
        assertEquals("1", text(rowOf((ListView) members.findViewById(R.id.lv_products), "30000步"), R.id.rank_tv));
        // The user's own group lists its walkers only, so the walker from 市场部 must be absent.
        assertFalse(shows(members, "健步李"));
        // another group's row shows that group's members, ranked among themselves
        click(rowOf((ListView) group.findViewById(R.id.mListView), "市场部"));
        final Activity others = Robolectric.buildActivity(EnterpriseEventRankActivity.class,
                next(event, EnterpriseEventRankActivity.class)).setup().get();
        TestSupport.idleUntil(() -> rows(others.getWindow().getDecorView(), R.id.lv_products).getCount() > 0);
        assertEquals("市场部今日步数排行榜", text(others.getWindow().getDecorView(), R.id.tv_topview_title));
        // In the other group's ranking, that group's walker is ranked 2nd among its own members.
        assertEquals("2", text(rowOf((ListView) others.findViewById(R.id.lv_products), "健步李"), R.id.rank_tv));
        assertFalse(shows(others, "跑者小王"));
        // the groups by their total steps (the event's sort type 1), the two users' steps in 研发一组
        click(group.findViewById(R.id.group_rank_ll));
        final Activity groups = Robolectric.buildActivity(EnterpriseEventGroupRankActivity.class,
                next(event, EnterpriseEventGroupRankActivity.class)).setup().get();
        TestSupport.idleUntil(() -> rows(groups.getWindow().getDecorView(), R.id.lv_products).getCount() > 0);
        ListView ranked = groups.findViewById(R.id.lv_products);
        assertEquals("1", text(rowOf(ranked, "研发一组"), R.id.rank_tv));
        assertEquals("204200步", text(rowOf(ranked, "研发一组"), R.id.step_tv));
        assertEquals("2", text(rowOf(ranked, "市场部"), R.id.rank_tv));
        assertEquals("174000步", text(rowOf(ranked, "市场部"), R.id.step_tv));

        // the more menu: share, then unbind the phone's step counting after the tips dialog
        click(event.findViewById(R.id.iv_more_infor));
        // The popup window is read from the application shadow, because the menu is not a fragment
        // of the activity.
        PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = menu.getContentView().findViewById(R.id.popup_listview);
        items.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog(event, "EnterpriseEventShareDialog").findViewById(R.id.tv_share_firends));
        // The share click runs its WeChat check after a delay, so 500 ms of looper time passes
        // before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(event.getString(R.string.weixin_no_client), ShadowToast.getTextOfLatestToast());
        // The second menu item asks for confirmation in the tips dialog before it unbinds.
        items.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming finishes the event page and clears the saved device.
        click(tips(event).findViewById(R.id.tv_confirm));
        assertTrue(event.isFinishing());
        // After unbinding, the saved selection for this user reads back as an empty string.
        assertEquals("", com.brarilin.middleware.utils.ConfigManager.getInstance().getSelectDevice(UserEntity.getInstance().getUserId()));
    }

    @Test
    public void rankingLoadsMorePagesAfterTheHeadersTopThree() throws Exception {
        // No steps are uploaded in this test, so the ranking holds only the seeded walkers.
        Fragment personal = shown(openEvent("3"));
        final ListAdapter ranks = rows(personal.getView(), R.id.mListView);
        ListView list = personal.getView().findViewById(R.id.mListView);
        // the list's last view is the footer with its "more" text
        View more = ((android.view.ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0);
        // The first answer fills three rows, the ones shown in the header's top three.
        assertEquals(3, ranks.getCount());
        click(more);
        // Each "more" click loads one further page, growing the list from 3 to 20 and then to 25
        // rows.
        TestSupport.idleUntil(() -> ranks.getCount() == 20);
        click(more);
        TestSupport.idleUntil(() -> ranks.getCount() == 25);
        // After the last page the footer's text is hidden, so there is no further page to ask for.
        assertEquals(View.GONE, more.getVisibility());

        // no steps uploaded today: 市场部 walks more in all, 研发一组 more a member; the full group ranking lists
        // the groups by the figure it shows, the total for the event's sort type 1 and the average for 2
        Object info = TestSupport.seed("enterpriseGroup", "activityInfo");
        try {
            // Each entry gives a sort type, the figure that must be ranked first, and the figure
            // that must be ranked second.
            for (String[] sort : new String[][]{{"1", "174000步", "166000步"}, {"2", "13833步", "13384步"}}) {
                // With sort type 1 the totals 174000 and 166000 put 市场部 first. With sort type 2
                // the averages 13833 and 13384 put 研发一组 first.
                ReflectionHelpers.callInstanceMethod(info, "addProperty", ReflectionHelpers.ClassParameter.from(String.class, "sort_type"), ReflectionHelpers.ClassParameter.from(String.class, sort[0]));
                EnterpriseEventActivity event = openEvent("3");
                TestSupport.tap(event.findViewById(R.id.state_two));
                // the tab shows the group figures of its last answer at once, then those of the new one
                TestSupport.idleUntil(() -> shows(event, sort[1]));
                click(shown(event).getView().findViewById(R.id.group_rank_ll));
                final Activity groups = Robolectric.buildActivity(EnterpriseEventGroupRankActivity.class,
                        next(event, EnterpriseEventGroupRankActivity.class)).setup().get();
                TestSupport.idleUntil(() -> rows(groups.getWindow().getDecorView(), R.id.lv_products).getCount() > 0);
                ListView ranked = groups.findViewById(R.id.lv_products);
                // Child order in the list is display order, so a smaller index means a higher
                // rank.
                assertTrue(ranked.indexOfChild(rowOf(ranked, sort[1])) < ranked.indexOfChild(rowOf(ranked, sort[2])));
            }
        } finally {
            // The finally block puts sort type 1 back, so the seed ends in its default state even
            // when an assertion in the loop fails.
            ReflectionHelpers.callInstanceMethod(info, "addProperty", ReflectionHelpers.ClassParameter.from(String.class, "sort_type"), ReflectionHelpers.ClassParameter.from(String.class, "1"));
        }
    }

    @Test
    public void quizAnswersAreScoredOrShowTheRightOptions() throws Exception {
        EnterpriseEventActivity event = openEvent("3");
        click(shown(event).getView().findViewById(R.id.enterprise_event_question_ll));
        final EnterpriseHealthQuestionActivity quiz = Robolectric.buildActivity(EnterpriseHealthQuestionActivity.class,
                next(event, EnterpriseHealthQuestionActivity.class)).setup().get();
        ListView options = quiz.findViewById(R.id.mListView);
        final TextView answer = quiz.findViewById(R.id.answer_tv);
        // Submitting before choosing anything only shows a toast and does not send an answer.
        click(quiz.findViewById(R.id.submit_bt));
        assertEquals("请选择问题答案", ShadowToast.getTextOfLatestToast());
        // the last question opens first: a multiple choice with A and C right, answered with A alone
        options.performItemClick(null, 0, 0);
        click(quiz.findViewById(R.id.submit_bt));
        // The scored result comes back from the server, so the test waits for the answer text to
        // show.
        TestSupport.idleUntil(() -> answer.getVisibility() == View.VISIBLE);
        assertEquals("回答错误，正确答案是AC", answer.getText().toString());
        // After left_iv, option position 1 is submitted and scored right.
        click(quiz.findViewById(R.id.left_iv));
        options.performItemClick(null, 1, 1);
        click(quiz.findViewById(R.id.submit_bt));
        TestSupport.idleUntil(() -> answer.getVisibility() == View.VISIBLE);
        assertEquals("回答正确，获得1分", answer.getText().toString());
        // A question that has been answered hides its submit button, so it cannot be sent twice.
        assertEquals(View.GONE, quiz.findViewById(R.id.submit_bt).getVisibility());
        // closed, the quiz leaves the event page with the score of the right answer
        click(quiz.findViewById(R.id.close_iv));
        // The event page shows the new score of 1 only after the quiz closes, so the test waits
        // for it.
        TestSupport.idleUntil(() -> "1".equals(text(shown(event).getView(), R.id.enterprise_event_my_score_tv)));
        // opened again, the quiz shows the wrongly answered last question with its right options at once
        click(shown(event).getView().findViewById(R.id.enterprise_event_question_ll));
        EnterpriseHealthQuestionActivity again = Robolectric.buildActivity(EnterpriseHealthQuestionActivity.class,
                next(event, EnterpriseHealthQuestionActivity.class)).setup().get();
        // The reopened quiz shows the stored wrong answer without any new submit.
        assertEquals("回答错误，正确答案是AC", text(again.getWindow().getDecorView(), R.id.answer_tv));
    }

    private static DoctorListActivity doctorList() throws Exception {
        // The JSON keys are unquoted and the strings single-quoted, which Gson's fromJson(String)
        // accepts. The second doctor has no grade, so the list must handle a missing field.
        ArrayList<DoctorListItem> doctors = new Gson().fromJson("[{doctorId:'d_11',doctorName:'王医生',grade:'主任医师'},"
                + "{doctorId:'d_12',doctorName:'陈医生'}]", new TypeToken<ArrayList<DoctorListItem>>() { }.getType());
        // The doctors go to DoctorListActivity inside its intent, so no network answer is needed
        // to fill the list.
        return Robolectric.buildActivity(DoctorListActivity.class,
                DoctorListActivity.newIntent(JJKApplication.getContext(), doctors, "0")).setup().get();
    }

    @Test
    public void doctorListShowsEveryDoctorAndOpensOnesDetail() throws Exception {
        TestSupport.logIn();
        DoctorListActivity list = doctorList();
        assertEquals(list.getString(R.string.discover_alldoctor_title), ((TextView) list.findViewById(R.id.tv_topview_title)).getText().toString());
        ListView rows = list.findViewById(R.id.lv_doctor);
        // Both doctors are counted as data rows after unwrapping any header adapter.
        assertEquals(2, rows(list.getWindow().getDecorView(), R.id.lv_doctor).getCount());
        // The click is on the doctor-info area inside the row, which opens the doctor's page, not
        // a chat.
        click(rowOf(rows, "陈医生").findViewById(R.id.rl_doctor_info));
        next(list, MyDoctorActivity.class);
    }

    @Test
    public void bottomMenuReturnsTheChosenItemOrClosesOnCancel() throws Exception {
        Intent intent = new Intent(JJKApplication.getContext(), UCenterMenuActivity.class)
                .putStringArrayListExtra(UCenterMenuActivity.EXTRA_MENU, new ArrayList<>(java.util.Arrays.asList("身份证", "护照")));
        UCenterMenuActivity menu = Robolectric.buildActivity(UCenterMenuActivity.class, intent).setup().get();
        ListView items = menu.findViewById(R.id.listview_menu);
        // The row view is passed as the clicked view, for listeners that read the clicked view
        // instead of the position.
        items.performItemClick(rowOf(items, "护照"), 1, 1);
        // The menu closes only after 300 ms of looper time, so the finish and result are checked
        // after that.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(menu.isFinishing());
        // The chosen text comes back as the result, under EXTRA_VALUE.
        assertEquals("护照", shadowOf(menu).getResultIntent().getStringExtra(UCenterMenuActivity.EXTRA_VALUE));

        // The same intent builds a new menu to test the cancel path on its own.
        menu = Robolectric.buildActivity(UCenterMenuActivity.class, intent).setup().get();
        // A tap on the root, outside the items, hides the menu container at once and finishes
        // after the same delay, without setting a chosen value.
        click(menu.findViewById(R.id.ll_root));
        assertEquals(View.GONE, menu.findViewById(R.id.container_menu).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void imConnectsWithTheServersTokenAndChatsShowDoctorGroupAndServiceNames() throws Exception {
        TestSupport.logIn();
        // the login connects IM; the splash's own login then leaves it as it is
        TestSupport.idleUntil(() -> ChatManager.getConnectionState() == 8);
        // a tapped IM push that went through the splash opens the consult list once IM is ready
        Intent push = new Intent(JJKApplication.getContext(), SplashActivity.class)
                .putExtra("key_rong_message", new PushNotificationMessage());
        Robolectric.buildActivity(SplashActivity.class, push).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(900));
        // IM is already connected, so the push is handled right away and is kept as
        // IMManager.pendingPushMessage.
        TestSupport.idleUntil(() -> IMManager.pendingPushMessage != null);
        // as in a new process, IM connects again, with a token the server makes for this user
        ReflectionHelpers.setStaticField(ChatManager.class, "connectionState", 0);
        UserEntity.getInstance().setIMtoken("");
        IMManager.getInstance().connectIm();
        TestSupport.idleUntil(() -> ChatManager.getConnectionState() == 8);
        // The token the server makes for this user is "im-" followed by the user id, and it is
        // stored back on UserEntity.
        assertEquals("im-" + UserEntity.getInstance().getUserId(), UserEntity.getInstance().getIMtoken());
        Intent started;
        // The splash and the push start several activities. The loop takes them one at a time
        // until the consult list appears, and assertNotNull fails if the queue runs out first.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(started);
        } while (!started.getComponent().getClassName().equals(UserCenterMyConsultActivity.class.getName()));

        // a doctor's chat from the doctor list: the title without its suffix, the local tip, the doctor's name
        DoctorListActivity list = doctorList();
        click(rowOf((ListView) list.findViewById(R.id.lv_doctor), "王医生").findViewById(R.id.iv_doctor_consult));
        Intent chat = shadowOf(list).getNextStartedActivity();
        // The chat intent is resolved through the package manager, so the check holds even though
        // the intent names no component.
        assertEquals(ConversationActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(chat, 0).activityInfo.name);
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals("王医生", ((TextView) conversation.findViewById(R.id.tv_topview_title)).getText().toString());
        // Opening the chat adds one local message, the tip, to the private conversation with d_11,
        // and the test waits for it.
        TestSupport.idleUntil(() -> RongIM.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "d_11").size() == 1);
        // the user's own message shows under the user's name
        View chatView = conversation.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        // The conversation fragment builds its own views, so the input box and send button are
        // found by type, not by id.
        android.widget.EditText input = first(chatView, android.widget.EditText.class);
        input.setText("您好");
        click(first(chatView, android.widget.ImageButton.class));
        // rowOf throws if no shown row holds the user's name and the message, so this line is
        // itself the check.
        rowOf(first(chatView, ListView.class), UserEntity.getInstance().getName() + ": 您好");
        final RongIM im = RongIM.getInstance();
        // The first call can return before the name is known, so the test then waits until the
        // same call returns the doctor's name.
        im.getName(Conversation.ConversationType.PRIVATE, "d_11");
        TestSupport.idleUntil(() -> "王医生".equals(im.getName(Conversation.ConversationType.PRIVATE, "d_11")));
        // u_s1 is not a doctor from the list, and its name still resolves, here to 健康管家.
        im.getName(Conversation.ConversationType.PRIVATE, "u_s1");
        TestSupport.idleUntil(() -> "健康管家".equals(im.getName(Conversation.ConversationType.PRIVATE, "u_s1")));
        // The group chat opens with a given name, and building the started activity lets that
        // group's name resolve the same way.
        ChatManager.startGroupChat2(list, "g_1", "高血压管理群");
        Robolectric.buildActivity(ConversationActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        im.getName(Conversation.ConversationType.GROUP, "g_1");
        TestSupport.idleUntil(() -> "高血压管理群".equals(im.getName(Conversation.ConversationType.GROUP, "g_1")));
    }

    @Test
    public void lectureTabPlaysPausesSeeksAndSkipsThroughThePlayer() throws Exception {
        TestSupport.logIn();
        for (int k = 1; k <= 3; k++) {
            // Each lecture address gets a 60000 ms media entry in the shadow player, so the player
            // can prepare and play them with no real audio.
            ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(JJKApplication.getContext(),
                    Uri.parse("http://static.health-app.example/audio/l" + k + ".mp3")), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        JJKActivity main = Robolectric.buildActivity(JJKActivity.class).setup().get();
        click(main.findViewById(R.id.health_layout));
        final ListView lectures = main.findViewById(R.id.lv_lecture);
        // The lecture list comes from a server answer, and the test waits for its four rows.
        TestSupport.idleUntil(() -> lectures.getAdapter().getCount() == 4);
        click(rowOf(lectures, "读懂你的体检报告").findViewById(R.id.iv_lecture_article));
        next(main, HealthLectureArticleActivity.class);
        // The row tap both opens the player screen and starts MusicService. The service is created
        // by hand below, since the test does not create started services itself.
        click(rowOf(lectures, "读懂你的体检报告").findViewById(R.id.rl_root));
        Intent screen = next(main, MusicPlayActivity.class);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(MusicService.class, service).create().startCommand(0, 1);
        final MusicManager music = MusicManager.getInstance();
        // The wait is for the manager's state to reach 5002 and for the player to report playing.
        TestSupport.idleUntil(() -> music.getState() == 5002 && music.getPlayer().isPlaying());
        // The row for the lecture now playing shows its playing mark.
        assertEquals(View.VISIBLE, rowOf(lectures, "读懂你的体检报告").findViewById(R.id.iv_lecture_playing).getVisibility());

        MusicPlayActivity player = Robolectric.buildActivity(MusicPlayActivity.class, screen).setup().get();
        // The title shows the position in the playlist: the chosen lecture is the second of three.
        assertEquals("正在播放 2/3", ((TextView) player.findViewById(R.id.tv_topview_title)).getText().toString());
        click(player.findViewById(R.id.iv_music_play));
        // The first play click pauses, which moves the state to 5003 and stops the player.
        assertEquals(5003, music.getState());
        assertFalse(music.getPlayer().isPlaying());
        click(player.findViewById(R.id.iv_music_play));
        assertTrue(music.getPlayer().isPlaying());
        SeekBar seek = player.findViewById(R.id.seekb_music);
        // The bar's maximum is set to the 60000 ms duration, so progress 30000 is the midpoint.
        seek.setMax(60000);
        seek.setProgress(30000);
        // The seek is sent on stop of tracking, as after a drag, so the listener is called
        // directly with the changed bar.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(music.getPlayer().getCurrentPosition() >= 30000);
        click(player.findViewById(R.id.iv_music_next));
        assertEquals("正在播放 3/3", ((TextView) player.findViewById(R.id.tv_topview_title)).getText().toString());
        // After next from the last item and then pre, getIndex ends at 2.
        click(player.findViewById(R.id.iv_music_next));
        click(player.findViewById(R.id.iv_music_pre));
        assertEquals(2, music.getIndex());
        click(player.findViewById(R.id.ll_article));
        next(player, HealthLectureArticleActivity.class);
        click(player.findViewById(R.id.ll_share));
        // The share fragment attaches after a looper turn, and playback continues behind it.
        TestSupport.idleUntil(() -> player.getSupportFragmentManager().findFragmentByTag(ShareFragment.TAG) != null);
        TestSupport.idleUntil(() -> music.getPlayer().isPlaying());
        // the audio breaks off a second later: the lecture stops where it broke off, not as played to the end
        ShadowMediaPlayer.getMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(JJKApplication.getContext(),
                Uri.parse("http://static.health-app.example/audio/l3.mp3"))).scheduleErrorAtOffset(music.getPlayer().getCurrentPosition() + 1000, 1, 0);
        // Pausing and resuming makes playback continue from a point before the scheduled error.
        click(player.findViewById(R.id.iv_music_play));
        click(player.findViewById(R.id.iv_music_play));
        // Two seconds of looper time pass the error's offset.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(5004, music.getState());
        // The saved position stays under the duration, so the lecture counts as stopped where it
        // broke off, not as finished.
        assertTrue(music.getCurrentItem().getPosition() < music.getCurrentItem().getDuration());
        // a lecture whose audio cannot be opened is not shown as playing
        ShadowMediaPlayer.addException(org.robolectric.shadows.util.DataSource.toDataSource(JJKApplication.getContext(),
                Uri.parse("http://static.health-app.example/audio/l1.mp3")), new IllegalStateException("cannot open"));
        click(player.findViewById(R.id.iv_music_next));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(music.isPlaying());
        // A failed open leaves the state at 5004 and the player not playing.
        assertEquals(5004, music.getState());
    }

    @Test
    public void userCentreShowsTheUserAndReportBadgeAndOpensRowsAndTheFirstAidCard() throws Exception {
        TestSupport.logIn();
        final JJKActivity main = Robolectric.buildActivity(JJKActivity.class).setup().get();
        // The main page's message list is awaited first, so the replacement below is not
        // overwritten by that first load.
        TestSupport.idleUntil(() -> !JJKActivity.messageList.isEmpty());
        // a report message of today that nothing has stored yet
        JJKActivity.messageList = new Gson().fromJson("[{id:'m9',title:'体检报告已出',pushType:'2',time:" + System.currentTimeMillis() + "}]",
                new TypeToken<List<MessageEntity>>() { }.getType());
        click(main.findViewById(R.id.user_layout));
        // The user centre is the third of the home tabs' fragments.
        View centre = HomeTabs.getInstance().fragments[2].getView();
        assertEquals(UserEntity.getInstance().getName(), ((TextView) centre.findViewById(R.id.tv_setting_username)).getText().toString());
        assertEquals(View.GONE, centre.findViewById(R.id.iv_vip).getVisibility());
        TextView reports = centre.findViewById(R.id.tv_myreport_num);
        // The badge counts the one report message added above.
        assertEquals("1", reports.getText().toString());
        assertEquals(View.VISIBLE, reports.getVisibility());

        click(centre.findViewById(R.id.rl_settings));
        next(main, UserCenterSettingActivity.class);
        click(centre.findViewById(R.id.rl_my_family));
        next(main, UCenterFamilyActivity.class);
        click(centre.findViewById(R.id.ll_aid_card));
        final Intent[] card = new Intent[1];
        // The first-aid card opens after an asynchronous step, so the test waits for a started
        // activity.
        TestSupport.idleUntil(() -> (card[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(CommonWebviewActivity.class.getName(), card[0].getComponent().getClassName());
        // Only the start of the url is checked, since the user id at its end depends on the
        // logged-in user.
        assertTrue(card[0].getStringExtra("url").startsWith("http://static.health-app.example/aidcard.html?userId="));
        // opening my reports marks the report messages read: the badge goes when the tab shows again
        click(centre.findViewById(R.id.ll_myreport));
        next(main, UCenterOwnerReportsActivity.class);
        // Switching to another tab and back makes the user tab read the messages again, and the
        // badge goes because they are marked read.
        click(main.findViewById(R.id.checkup_layout));
        click(main.findViewById(R.id.user_layout));
        assertEquals(View.GONE, reports.getVisibility());
    }

    private static String collected() throws Exception {
        // TestSupport.reply passes a callback to the API call and returns the reply as text. This
        // asks for the user's collected articles, from offset 0, at most 20.
        return TestSupport.reply(c -> ApiSender.getInstance().getUserInformationList(JJKApplication.getContext(), 0, 20, c));
    }

    @Test
    public void articleIsCollectedUncollectedAndShared() throws Exception {
        TestSupport.logIn();
        Intent intent = InformationDetailActivity.createIntent(JJKApplication.getContext(), "i2",
                "http://static.health-app.example/info/i2.html", "体检前注意事项", false);
        ActivityController<InformationDetailActivity> opened = Robolectric.buildActivity(InformationDetailActivity.class, intent).setup();
        final InformationDetailActivity article = opened.get();
        final View collect = article.findViewById(R.id.iv_collect_button);
        // The page is allowed to settle before the collect click, so the click acts on a loaded
        // article.
        TestSupport.settle();
        click(collect);
        // Collecting is confirmed by its toast, and then by the server list, which must now
        // contain the title.
        TestSupport.idleUntil(() -> article.getString(R.string.dialog_collection_succeeded).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collected().contains("体检前注意事项"));
        // A second click on the same button removes the article from the collection.
        click(collect);
        TestSupport.idleUntil(() -> article.getString(R.string.dialog_collecting_cancel_succeeded).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collected().contains("体检前注意事项"));

        click(article.findViewById(R.id.iv_share_button));
        View share = article.getSupportFragmentManager().findFragmentByTag(ShareFragment.TAG).getView();
        click(share.findViewById(R.id.share_to_weixin_friends));
        // Without WeChat installed, choosing WeChat friends only shows a toast.
        assertEquals(article.getString(R.string.weixin_no_client), ShadowToast.getTextOfLatestToast());
        // The screen turns while the share dialog is open; a tap then closes it.
        WXAPIFactory.setWXAppInstalled(true);
        click(article.findViewById(R.id.iv_share_button));
        // recreate rebuilds the activity, and the share dialog is restored with it under the same
        // tag.
        InformationDetailActivity turned = opened.recreate().get();
        click(turned.getSupportFragmentManager().findFragmentByTag(ShareFragment.TAG).getView().findViewById(R.id.share_to_weixin_friends));
        // After the tap in the restored dialog, no fragment with the share tag is left.
        assertNull(turned.getSupportFragmentManager().findFragmentByTag(ShareFragment.TAG));
    }

    @Test
    public void eventPageRunsInTheWebViewWithItsBridgeDialerAndAppLinks() throws Exception {
        EnterpriseEventActivity event = openEvent("3");
        click(shown(event).getView().findViewById(R.id.enterprise_enter_iv));
        Intent intent = next(event, CommonWebviewActivity.class);
        // The event detail page's url carries the event id a1.
        assertEquals("http://static.health-app.example/activity/detail.html?activityId=a1", intent.getStringExtra("url"));
        CommonWebviewActivity page = Robolectric.buildActivity(CommonWebviewActivity.class, intent).setup().get();
        assertEquals("活动介绍", ((TextView) page.findViewById(R.id.tv_topview_title)).getText().toString());
        WebView web = page.findViewById(R.id.webview);
        // The web view loads the exact url from the intent.
        assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());

        // a call link opens the dialer and hands the page, one of the app's own, the user's token
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // onPageStarted with one of the app's own urls gives the bridge the user's token.
        client.onPageStarted(web, intent.getStringExtra("url"), null);
        // A callbyjs url is taken over by the app, and the number after the # becomes a tel: link
        // for the dialer.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://static.health-app.example/callbyjs#4008001234"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals("tel:4008001234", dial.getDataString());
        JJKWebBus bus = (JJKWebBus) shadowOf(web).getJavascriptInterface(JJKWebBus.JJK_INTERFACE);
        assertEquals(UserEntity.getInstance().getmToken(), bus.getmToken());
        // The page's host decides, not the text of the url: this address holds the app's domain
        // only in its path, and the token is cleared.
        client.onPageStarted(web, "https://elsewhere.example/health-app.example/", null);
        assertNull(bus.getmToken());
        // app links: the mall tab and a product
        assertTrue(client.shouldOverrideUrlLoading(web, "jjk://product"));
        assertEquals(1, next(page, JJKActivity.class).getIntExtra("open_activity_key", 0));
        assertTrue(client.shouldOverrideUrlLoading(web, "jjk://product/101"));
        next(page, JJKProductActivity.class);
        // the page closes itself through the bridge
        bus.finishPage("0");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    /** The health plan's web page, as the health tab opens it. */
    private static CommonWebviewActivity planPage() {
        // The page is made visible, so the layout assertions in the callers see real positions.
        return Robolectric.buildActivity(CommonWebviewActivity.class, CommonWebviewActivity.createHealthPlanIntent(
                JJKApplication.getContext(), "http://static.health-app.example/plan/1.html", "血压管理计划")).setup().visible().get();
    }

    @Test
    public void aPagesShareOpensTheShareDialogAndSendsThePageToWeixin() throws Exception {
        WXAPIFactory.setWXAppInstalled(true);
        CommonWebviewActivity page = planPage();
        // the page loads inside content_view under the title bar; the page's own share comes from the bridge,
        // and the plan shows no icon that nothing answers, no gene filter and no 电话/分享 panel
        WebView web = page.findViewById(R.id.webview);
        // Progress 100 marks the page loaded, which sets the screen's final layout.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertSame(page.findViewById(R.id.content_view), web.getParent());
        // The title bar's bottom sits at or above the content's top, so the page does not overlap
        // the title.
        assertTrue(page.findViewById(R.id.tv_finish).getBottom() <= page.findViewById(R.id.content_view).getTop());
        for (int id : new int[]{R.id.iv_more_infor, R.id.iv_share_button, R.id.iv_collect_button, R.id.iv_genes_filter, R.id.float_acton_view}) {
            // isShown is false if the view or any parent is not visible, so these controls are
            // hidden for the plan.
            assertFalse(page.findViewById(id).isShown());
        }
        ((JJKWebBus) shadowOf(web).getJavascriptInterface(JJKWebBus.JJK_INTERFACE)).ShareToWeiChat("1");
        shadowOf(Looper.getMainLooper()).idle();
        // The count before the click is recorded, so get(sent) reads the request made by this
        // click.
        int sent = WXAPIFactory.getSentRequests().size();
        click(dialog(page, ShareFragment.TAG).findViewById(R.id.share_to_weixin_friends));
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getSentRequests().get(sent);
        assertEquals("血压管理计划", req.message.title);
        // The shared title and address are the ones the plan intent was created with.
        assertEquals("http://static.health-app.example/plan/1.html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        // a notification's page without a title shares to 朋友圈 with the (empty) title it shows
        CommonWebviewActivity pushed = Robolectric.buildActivity(CommonWebviewActivity.class, CommonWebviewActivity.createPushMessageIntent(
                JJKApplication.getContext(), "http://static.health-app.example/msg/1.html", null)).setup().get();
        ((JJKWebBus) shadowOf((WebView) pushed.findViewById(R.id.webview)).getJavascriptInterface(JJKWebBus.JJK_INTERFACE)).ShareToWeiChat("1");
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog(pushed, ShareFragment.TAG).findViewById(R.id.share_to_weixin_timeline));
        // The null title is shared as an empty string, not left null.
        assertEquals("", ((SendMessageToWX.Req) WXAPIFactory.getSentRequests().get(sent + 1)).message.title);
    }

    @Test
    public void aPagesHealthManagementCallOpensHealthManagement() throws Exception {
        CommonWebviewActivity page = planPage();
        WebView web = page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jjk://openHealthManage"));
        HealthManageActivity manage = Robolectric.buildActivity(HealthManageActivity.class, next(page, HealthManageActivity.class)).setup().visible().get();
        // its page fills the scroll view under the title bar, which holds the title (a web view's frame stays 0 here, so its measure)
        View detail = manage.findViewById(R.id.detail_webview);
        assertSame(manage.findViewById(R.id.scroll_layout), detail.getParent());
        // The measured height is compared because a web view's laid-out frame stays 0 here. It
        // must fill the content area's height.
        assertEquals(manage.findViewById(android.R.id.content).getHeight(), detail.getMeasuredHeight());
        assertSame(manage.findViewById(R.id.title_bar), manage.findViewById(R.id.tv_topview_title).getParent());
    }

    private static View dialog(FragmentActivity activity, String tag) {
        // A missing fragment gives null instead of an exception, so callers can assert that a
        // dialog is absent.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null ? null : dialog.getView();
    }

    @Test
    public void dialogsQueueAndLeadOn() throws Exception {
        TestSupport.logIn();
        // the version was checked today, so only the news comes; an update prompt queues behind it
        com.brarilin.middleware.utils.ConfigManager.getInstance().saveUpdateVersionDate(System.currentTimeMillis() + "");
        final JJKActivity main = Robolectric.buildActivity(JJKActivity.class).setup().get();
        TestSupport.idleUntil(() -> dialog(main, InfoDialog.tag) != null);
        assertEquals("今天多喝水，少久坐。", ((TextView) dialog(main, InfoDialog.tag).findViewById(R.id.textView)).getText().toString());
        main.showUpdateDialog(new String[]{"修复已知问题"}, "9.9.0", "http://static.health-app.example/app/latest.apk");
        shadowOf(Looper.getMainLooper()).idle();
        // The update prompt is queued while the news dialog is open, so it is not yet shown.
        assertNull(dialog(main, UpdateVirsionDialog.TAG));
        click(dialog(main, InfoDialog.tag).findViewById(R.id.button));
        // Closing the news dialog lets the queued update prompt show.
        assertNotNull(dialog(main, UpdateVirsionDialog.TAG));
        click(dialog(main, UpdateVirsionDialog.TAG).findViewById(R.id.right_tv));
        // Choosing to update starts UpdateService and shows a toast about downloading in the
        // background.
        assertEquals(UpdateService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertEquals("后台下载中", ShadowToast.getTextOfLatestToast());

        // the download inside the dialog: a failure offers a restart, a success opens the installer
        UpdateVirsionProgressDialog download = new UpdateVirsionProgressDialog();
        Bundle args = new Bundle();
        args.putString("version", "9.9.0");
        // This address has no file behind it, so the download fails and the restart control
        // appears.
        args.putString("url", AppConstants.apiServerUrl + "/api-rest/no/such/file.apk");
        download.setArguments(args);
        download.show(main);
        shadowOf(Looper.getMainLooper()).idle();
        final View progress = dialog(main, UpdateVirsionProgressDialog.TAG);
        TestSupport.idleUntil(() -> progress.findViewById(R.id.restart_tv).getVisibility() == View.VISIBLE);
        assertEquals("下载失败", ((TextView) progress.findViewById(R.id.progress_tv)).getText().toString());
        // the tap hides the restart before the looper can run the new attempt's answer
        assertTrue(progress.findViewById(R.id.restart_tv).performClick());
        assertEquals(View.INVISIBLE, progress.findViewById(R.id.restart_tv).getVisibility());
        // The second attempt fails the same way and shows the restart again.
        TestSupport.idleUntil(() -> progress.findViewById(R.id.restart_tv).getVisibility() == View.VISIBLE);
        download.dismiss();
        download = new UpdateVirsionProgressDialog();
        // A url the server answers stands in for the apk, so the download completes.
        args.putString("url", AppConstants.apiServerUrl + "/api-rest/version/check");
        download.setArguments(args);
        download.show(main);
        shadowOf(Looper.getMainLooper()).idle();
        final Intent[] install = new Intent[1];
        TestSupport.idleUntil(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        // On completion an install intent is started with the Android package MIME type, and the
        // progress text shows 100%.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("正在下载100%", ((TextView) dialog(main, UpdateVirsionProgressDialog.TAG).findViewById(R.id.progress_tv)).getText().toString());

        // a red packet leads to the coupons; the home guide closes on a tap
        RedPacketDialog.newInstance("3").show(main);
        shadowOf(Looper.getMainLooper()).idle();
        // The red packet's button leads to the coupon list.
        click(dialog(main, RedPacketDialog.TAG).findViewById(R.id.button));
        next(main, CouponActivity.class);
        new HomeGuideDialog().show(main);
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog(main, HomeGuideDialog.tag).findViewById(R.id.rl_content));
        assertNull(main.getSupportFragmentManager().findFragmentByTag(HomeGuideDialog.tag));
        // the import failure dialog hands its buttons to the caller; the image dialog closes
        final View[] pressed = new View[1];
        // The caller's listener gets the clicked button, so the test checks the view id passed
        // back.
        AppUtils.showImportFailDialog(main, v -> pressed[0] = v);
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog(main, CheckupImportFailDialog.TAG).findViewById(R.id.call_expert));
        assertEquals(R.id.call_expert, pressed[0].getId());
        PopImageDialog image = PopImageDialog.newInstance();
        image.setImageUrl("http://static.health-app.example/img/news.png");
        image.show(main);
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog(main, PopImageDialog.TAG).findViewById(R.id.image_close));
        assertNull(main.getSupportFragmentManager().findFragmentByTag(PopImageDialog.TAG));
        // the medical-age card swaps in its QR bar and shares to WeChat, which is not installed here
        MaShareDialog.newInstance().show(main);
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog(main, MaShareDialog.TAG).findViewById(R.id.ll_shareto_firends));
        // Sharing the card first shows its QR code bar for the picture.
        assertEquals(View.VISIBLE, dialog(main, MaShareDialog.TAG).findViewById(R.id.bottom_qrcode).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // After 100 ms the share runs: with WeChat not installed it shows the toast and removes
        // the dialog.
        assertEquals(main.getString(R.string.weixin_no_client), ShadowToast.getTextOfLatestToast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(MaShareDialog.TAG));
    }
}
