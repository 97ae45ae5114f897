/*
 * Shows the logged-in user's profile, read from the UserEntity singleton, and handles logout.
 * onCreate binds the views, registers on the EventBus for WeixinBindEvent and HeaderChangedEvent,
 * and loads the avatar. onResume fills the name, id type, masked id number, sex, age, nation and
 * masked phone number each time the screen comes back, so values changed while another screen was
 * on top show on return. Clicks open the header or nickname editor, dial the service number, or
 * log out. Logout clears the login data, tears down the pedometer Bluetooth service if an address
 * is stored, and restarts at the login screen.
 */
package com.brarilin.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.event.HeaderChangedEvent;
import com.brarilin.event.WeixinBindEvent;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.CookieUtils;
import com.brarilin.middleware.utils.DialogManager;
import com.brarilin.middleware.utils.FormatUtils;
import com.brarilin.middleware.utils.IdCardUtils;
import com.brarilin.middleware.utils.ToastUtils;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.middleware.widgets.RoundImageView;
import com.brarilin.ui.BaseActivity;

import io.rong.eventbus.EventBus;

/**
 * 个人资料
 * 
 */
public class UserCenterMyInfoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_topview_title)
    TextView mTvTitle;
    @Bind(R.id.iv_setting_userface)
    RoundImageView mIvUserface;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.tv_user_idtype)
    TextView mTvUserIdType;
    @Bind(R.id.tv_user_idcard)
    TextView mTvUserCardId;
    @Bind(R.id.tv_user_sex)
    TextView mTvUserSex;
    @Bind(R.id.tv_user_age)
    TextView mTvUserAge;
    @Bind(R.id.tv_user_nation)
    TextView mTvUserNation;
    @Bind(R.id.tv_user_phone)
    TextView mTvUserPhone;

    private String phoneNumber;
    private String idCard;
    private Context context4;

    // 接收微信绑定事件
    public void onEventMainThread(WeixinBindEvent event) {

        ToastUtils.showToast(getBaseContext(), getString(R.string.weixin_binding_succeed), Toast.LENGTH_SHORT);
    }

    // 接收头像更换事件
    public void onEventMainThread(HeaderChangedEvent event) {

        // With no image URL there is nothing to load, and the current image stays.
        if (TextUtils.isEmpty(UserEntity.getInstance().getUserImgUrl())) {
            return;
        }
        if (mIvUserface != null) {
            ImageLoaderHelper.displayImage(UserEntity.getInstance().getUserImgUrl(), mIvUserface);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_center_myinfo);
        ButterKnife.bind(this);
        // Registered after bind so that the event handlers can reach the views; the registration
        // is removed in onDestroy.
        EventBus.getDefault().register(this);
        context4 = this;
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {

        mTvTitle.setText(getString(R.string.usercenter_user_info));
        // The avatar is loaded once here; later changes arrive through the HeaderChangedEvent
        // handler.
        if (!(TextUtils.isEmpty(UserEntity.getInstance().getUserImgUrl()))) {
            ImageLoaderHelper.displayImage(UserEntity.getInstance().getUserImgUrl(), mIvUserface);
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        UserEntity entity = UserEntity.getInstance();
        // Falls back to the phone number when no name is set.
        if (!TextUtils.isEmpty(UserEntity.getInstance().getName())) {
            mTvUserName.setText(UserEntity.getInstance().getName());
        } else {
            mTvUserName.setText(UserEntity.getInstance().getmNumber());
        }

        String idType = entity.getUserIdtype();
        CharSequence[] idTypeArray = getResources().getTextArray(R.array.report_id_types);
        // Codes "1" to "4" map to the first four entries and anything else, including no id type,
        // to the fifth, so report_id_types needs at least five entries.
        switch (idType == null ? "" : idType) {
        case "1":
            idType = String.valueOf(idTypeArray[0]);
            break;
        case "2":
            idType = String.valueOf(idTypeArray[1]);
            break;
        case "3":
            idType = String.valueOf(idTypeArray[2]);
            break;
        case "4":
            idType = String.valueOf(idTypeArray[3]);
            break;
        default:
            idType = String.valueOf(idTypeArray[4]);
            break;
        }
        mTvUserIdType.setText(idType);
        idCard = entity.getIdNo();
        // An 18-character id keeps its first six and last four characters around eight stars, so
        // 123456789012345678 becomes 123456********5678. A longer-than-four id has every
        // occurrence of its characters 1 to 3 replaced, so A1234567 becomes A***4567. Empty, null
        // or short ids are shown as stored.
        if (idCard != null && !"".equals(idCard)) {
            if (idCard.length() == 18) {
                String before = idCard.substring(0, 6);
                String after = idCard.substring(14);
                idCard = before + "********" + after;
            } else {
                if (idCard.length() > 4) {
                    idCard = idCard.replace(idCard.substring(1, 4), "***");
                }
            }
        }
        mTvUserCardId.setText(idCard);

        // For id types accepted by AppUtils.isFirstTypeOrOne, sex and age are derived from the id
        // number through IdCardUtils; for other types the stored values are shown. The raw number
        // is read from the entity because idCard now holds the masked form.
        if (AppUtils.isFirstTypeOrOne(entity.getUserIdtype())) {
            mTvUserSex.setText(IdCardUtils.getSex(entity.getIdNo()));
            mTvUserAge.setText(IdCardUtils.getAgeFromIdCard(entity.getIdNo()));
        } else {
            mTvUserSex.setText(entity.getUserSex());
            mTvUserAge.setText(entity.getUserAge());
        }
        mTvUserNation.setText(entity.getUserNation());
        phoneNumber = entity.getmNumber();
        // Keeps the first three characters and everything from index 8 onward, so 13812345678
        // becomes 138*****678.
        if (phoneNumber != null && !"".equals(phoneNumber)) {
            String preNum = phoneNumber.substring(0, 3);
            String sufNum = phoneNumber.substring(8);
            phoneNumber = preNum + "*****" + sufNum;
        }
        mTvUserPhone.setText(phoneNumber);
        // Dismisses the DialogManager dialog once all fields are filled.
        DialogManager.getInstance().dismissDialog();
    }

    /**
     * tv_user_name opens the nickname editor.
     */
    @OnClick({ R.id.iv_setting_userface, R.id.tv_user_name, R.id.tv_user_quit, R.id.ll_dial })
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        case R.id.iv_setting_userface:
            Intent headerIntent = new Intent(UserCenterMyInfoActivity.this, UserCenterHeaderImgActivity.class);
            startActivityForResult(headerIntent, 0);
            break;
        case R.id.tv_user_name:
            startActivity(new Intent(this, UsercenterChangeNickAct.class));
            break;
        case R.id.tv_user_quit:
            logout();
            break;
        case R.id.ll_dial:
            // Dials the number held in the medical_record_service_call string resource through
            // FormatUtils.
            FormatUtils.dialPhone(this, getString(R.string.medical_record_service_call));
            break;
        default:
            break;
        }
    }

    /**
     * 退出当前账号
     */
    private void logout() {

        // Records the logout for analytics, then clears the stored login data and cookies before
        // handling the pedometer.
        AnalyticsUtils.logout2();
        UserEntity.getInstance().clearLoginInfo();
        CookieUtils.clearCookies(getApplicationContext());
        String pedometerAddress = UserEntity.getInstance().getPedometerAddress();
        // A stored pedometer address leads to the shared Bluetooth LE service being disconnected,
        // closed and dropped, the application's service binding being released, and the bound flag
        // being cleared.
        if (pedometerAddress != null && !"".equals(pedometerAddress)) {

            if (JJKApplication.bluetoothLeService != null) {
                JJKApplication.bluetoothLeService.disconnect();
                JJKApplication.bluetoothLeService.close();
                JJKApplication.bluetoothLeService = null;
            }
            // unbindService throws IllegalArgumentException when the connection is not bound; the
            // exception is printed and logout continues.
            try {
                JJKApplication.getInstance().unbindService(JJKApplication.serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JJKApplication.pedometerBound = false;
        }
        // finishAll from BaseActivity runs before the login screen starts. FLAG_ACTIVITY_CLEAR_TOP
        // then removes any activities above an existing login screen in the task, and finish
        // closes this activity.
        finishAll();
        Intent loginIntent = new Intent(UserCenterMyInfoActivity.this, UserCenterLoginActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
        finish();
    }
}
