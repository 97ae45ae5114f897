/*
 * Debug screen that shows build and server details and lets a tester open a web page or send a
 * test push. onCreate binds the views, fills the read-only labels and pre-fills the link, the push
 * token and the message id. Each of the three button handlers reads the current field text when
 * its button is clicked. pushClick builds a PushEntity from the form and passes it to
 * ApiSender.handlePush, addressed to the current user and the entered token.
 */
package com.brarilin.ui.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.config.AppConstants;
import com.brarilin.entity.MessageEntity;
import com.brarilin.entity.PushEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.brarilin.ui.media.MusicPlayActivity;

import java.util.ArrayList;
import java.util.List;

public class UserCenterDebugViewActivity extends BaseActivity {

    @Bind(R.id.tv_api_url) protected TextView mJJKAPIView;
    @Bind(R.id.tv_version) protected TextView mVersionView;
    @Bind(R.id.tv_apk_name) protected TextView mTvApkName;
    @Bind(R.id.et_wv_link) protected EditText etLink;
    @Bind(R.id.et_push_title) protected EditText etPushTitle;
    @Bind(R.id.et_push_content) protected EditText etPushContent;
    @Bind(R.id.et_push_link) protected EditText etPushLink;
    @Bind(R.id.et_push_type) protected EditText etPushType;
    @Bind(R.id.et_push_token) protected EditText etPushToken;
    @Bind(R.id.et_id) protected EditText etId;
    @Bind(R.id.et_description) protected EditText etDescription;

    @Bind(R.id.et_push_desc_title) protected EditText etDescTitle;
    @Bind(R.id.et_push_desc_content) protected EditText etDescContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_view);
        // Must run after setContentView, because binding looks up views in the inflated layout,
        // and before any field below is used.
        ButterKnife.bind(this);
        mJJKAPIView.setText(AppConstants.ServerUrls.apiServerUrl());
        mVersionView.setText("6.9.3 ; 29");
        mTvApkName.setText("6.9.3-build15-android_phtj_master");

        // Starts with the link last saved by wvLinkClick, so a tester can reopen the same page.
        etLink.setText(ConfigManager.getInstance().getDebugUrl());
        // Pre-fills this device's JPush registration id so a test push targets this device by
        // default; if the field ends up empty, pushClick refuses to send.
        etPushToken.setText(JPushInterface.getRegistrationID(this));
        // Current time in milliseconds serves as a default message id, so each opening of the
        // screen suggests a new id.
        etId.setText(System.currentTimeMillis() + "");
    }

    @OnClick(R.id.bt_music_play)
    void musicPlayClick() {
        startActivity(MusicPlayActivity.createIntent(this));
    }

    @OnClick(R.id.bt_wv_link)
    void wvLinkClick() {
        String url = etLink.getText().toString();
        // The link is saved before the page is opened, whether or not it loads, so onCreate
        // restores it next time.
        ConfigManager.getInstance().saveDebugUrl(url);
        startActivity(CommonWebviewActivity.createDebugModeIntent(this, url));
    }

    @OnClick(R.id.bt_push)
    void pushClick() {
        String title = etPushTitle.getText().toString();
        String content = etPushContent.getText().toString();
        String link = etPushLink.getText().toString();
        String id = etId.getText().toString();
        String descTitle = etDescTitle.getText().toString();
        String descContent = etDescContent.getText().toString();
        // Falls back to push type 1 when the field is empty or not an integer; for example, "abc"
        // makes parseInt throw and the catch keeps 1.
        int pushType = 1;
        try {
            pushType = Integer.parseInt(etPushType.getText().toString());
        } catch (Exception e) {
            // ignore
        }
        String pushToken = etPushToken.getText().toString();

        MessageEntity.DescEntity descEntity = new MessageEntity.DescEntity();
        descEntity.title = descTitle;
        descEntity.content = descContent;
        String description = new Gson().toJson(descEntity);
        description = description.replaceAll("\"", "\\\"");
        // Only the token is checked; every other field may be empty and is sent as an empty
        // string.
        if(TextUtils.isEmpty(pushToken)) {
            AppUtils.showToast(this, "token 为空");
        } else {
            PushEntity entity = new PushEntity();
            PushEntity.PushMessage message = new PushEntity.PushMessage();
            message.title = title;
            message.content = content;
            message.url = link;
            message.id = id;
            message.description = description;
            message.time = System.currentTimeMillis();
            message.pushType = pushType;
            entity.pushMessage = message;

            PushEntity.PushTarget target = new PushEntity.PushTarget();
            // A single target pairs the signed-in user's id from UserEntity with the entered
            // token.
            target.userId = UserEntity.getInstance().getUserId();
            target.pushToken = pushToken;
            List<PushEntity.PushTarget> targetList = new ArrayList<>();
            targetList.add(target);
            entity.pushTarget = targetList;
            ApiSender.getInstance().handlePush(entity);
        }
    }

}
