/*
 * User center tab that shows the current user's face, name and VIP mark, plus badges for unread
 * doctor replies and unread report messages. Tapping a row opens the matching screen. Views are
 * bound in onCreateView and released in onDestroyView, while the EventBus subscription lasts from
 * onCreate to onDestroy. Events can therefore arrive when no views exist, which is why the badge
 * and face updates check bound fields for null. Badges are recomputed on resume, when the tab is
 * shown again, and on ActivityEvent or MessageStatusEvent. HeaderChangedEvent reloads the face.
 */
package com.brarilin.ui.navifragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.JJKActivity;
import com.brarilin.R;
import com.brarilin.event.ActivityEvent;
import com.brarilin.event.HeaderChangedEvent;
import com.brarilin.event.MessageStatusEvent;
import com.brarilin.entity.MessageEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.MessageManager;
import com.brarilin.ui.BaseFragment;
import com.brarilin.ui.usercenter.UserCenterDebugViewActivity;
import com.brarilin.ui.usercenter.UserCenterMyConsultActivity;
import com.brarilin.ui.usercenter.UserCenterMyInfoActivity;
import com.brarilin.ui.usercenter.UserCenterSettingActivity;
import com.brarilin.ui.usercenterex.UCenterFamilyActivity;
import com.brarilin.ui.usercenterex.UCenterOwnerReportsActivity;

import io.rong.eventbus.EventBus;

import java.util.List;

public class UserCenterFragment extends BaseFragment {
    private View rootView;

    public static String TAG = UserCenterFragment.class.getSimpleName();

    @Bind(R.id.ll_debugView)
    View mDebugView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Guarded so this instance is registered at most once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A retained instance survives re-creation of its host, so onCreate and onDestroy, and
        // with them the EventBus registration, do not run again on a configuration change.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        rootView = inflater.inflate(R.layout.user_center_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // Called after bind so that ivSettingUserface is already set.
        loadUserFace();
        return rootView;
    }

    private String pedometerAddress;
    @Override
    public void onResume() {
        super.onResume();

        // Refreshed from UserEntity on every resume.
        pedometerAddress = UserEntity.getInstance().getPedometerAddress();
        // TextUtils.isEmpty is also true for null, so a missing name falls back to getmNumber as
        // well.
        if (!TextUtils.isEmpty(UserEntity.getInstance().getName())) {
            mName.setText(UserEntity.getInstance().getName());
        } else {
            mName.setText(UserEntity.getInstance().getmNumber());
        }

        // The VIP mark shows only when a login entity exists and its business flag is true.
        // Otherwise it is GONE and takes no layout space.
        if (null != UserEntity.getInstance().getLoginEntity()
                && UserEntity.getInstance().getLoginEntity().getBusinessFlag()) {
            mIvVip.setVisibility(View.VISIBLE);
        } else {
            mIvVip.setVisibility(View.GONE);
        }
        // While this fragment is registered, its own ActivityEvent handler also receives this post
        // and refreshes the badges.
        EventBus.getDefault().post(new ActivityEvent(JJKActivity.unreadDoctorCount));
        refreshMessageBadges();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Switching tabs by hide and show does not call onResume, so badges are refreshed here
        // when the tab becomes visible again.
        if (!hidden) {
            refreshMessageBadges();
        }
    }

    @Bind(R.id.iv_setting_userface)
    ImageView ivSettingUserface;

    @Bind(R.id.tv_setting_username)
    TextView mName;

    @Bind(R.id.iv_vip)
    ImageView mIvVip;

    @Bind(R.id.tv_title_num)
    TextView tvMsgUnread;
    @Bind(R.id.tv_myreport_num)
    TextView reportMsgNumTv;
    @Bind(R.id.tv_unread_doctor_num)
    TextView unreadDoctorNumTv;

    // business click event handles
    @OnClick(R.id.rl_userinfor)
    protected void onUsercenterClick() {
        startActivity(new Intent(getActivity(), UserCenterMyInfoActivity.class));
    }

    @OnClick(R.id.rl_my_family)
    protected void onFamilyClick() {
        startActivity(new Intent(getActivity(), UCenterFamilyActivity.class));
    }

    @OnClick(R.id.rl_settings)
    protected void onSettingClick() {
        startActivity(new Intent(getActivity(), UserCenterSettingActivity.class));
    }

    @OnClick(R.id.rl_doctor)
    protected void onDoctorClick() {
        // Started through the host activity rather than through the fragment.
        Intent intent = UserCenterMyConsultActivity.newIntent(getActivity());
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.ll_aid_card)
    protected void onAidClick() {
        // Nothing opens directly; the reply goes to UserCenterCallback, which holds this fragment.
        ApiSender.getInstance().getDoctorAidCard(new UserCenterCallback(this));
    }

    @OnClick(R.id.ll_debugView)
    protected void onDebugViewClick() {
        startActivity(new Intent(getActivity(), UserCenterDebugViewActivity.class));
    }

    @OnClick(R.id.ll_myreport)
    protected void onMyReportClick() {
        startActivity(new Intent(getActivity(), UCenterOwnerReportsActivity.class));
        // After the reports screen is requested, the report messages counted as unread are fetched
        // and handed to saveMessages. The badge is not touched here but on the next refresh.
        List<MessageEntity> messages = MessageManager.getInstance().unreadCount(JJKActivity.reportMessageType);
        MessageManager.getInstance().saveMessages(messages);
    }

    // EventBus handlers
    public void onEventMainThread(HeaderChangedEvent event) {
        // EventBus picks these handlers by parameter type and runs them on the main thread. This
        // one reloads the face from UserEntity's current image URL.
        loadUserFace();
    }

    public void onEventMainThread(ActivityEvent event) {
        refreshMessageBadges();
    }

    public void onEventMainThread(MessageStatusEvent event) {
        refreshMessageBadges();
    }

    private void refreshMessageBadges() {
        if (null != tvMsgUnread) {
            // The doctor badge only toggles visibility from JJKActivity.unreadDoctorCount, and its
            // text is not set here.
            if (JJKActivity.unreadDoctorCount > 0) {
                unreadDoctorNumTv.setVisibility(View.VISIBLE);
            } else {
                unreadDoctorNumTv.setVisibility(View.GONE);
            }
        }

        if (reportMsgNumTv != null) {
            // Shows the number of unread messages of JJKActivity.reportMessageType, for example
            // three messages give the text 3. The badge hides when the count is 0.
            List<MessageEntity> messages = MessageManager.getInstance().unreadCount(JJKActivity.reportMessageType);
            if (messages.size() > 0) {
                reportMsgNumTv.setVisibility(View.VISIBLE);
                reportMsgNumTv.setText("" + messages.size());
            } else {
                reportMsgNumTv.setVisibility(View.GONE);
            }
        }
    }

    private void loadUserFace() {
        // With no image URL nothing is loaded, so the view keeps whatever it already shows.
        if (!TextUtils.isEmpty(UserEntity.getInstance().getUserImgUrl())) {
            if (ivSettingUserface != null) {
                ImageLoaderHelper.displayImage(UserEntity.getInstance().getUserImgUrl(), ivSettingUserface);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. Events that arrive before onDestroy then meet the null checks in
        // refreshMessageBadges and loadUserFace.
        ButterKnife.unbind(this);
    }
}
