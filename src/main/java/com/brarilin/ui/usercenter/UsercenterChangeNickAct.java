/*
 * Screen for editing the nickname. It fills the field with the nickname currently stored in
 * UserEntity, and finish sends the edited text through ApiSender.updateNickName while a loading
 * dialog is shown. UpdateNickCallback receives the result.
 */
package com.brarilin.ui.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.BaseActivity;

public class UsercenterChangeNickAct extends BaseActivity {

    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    @Bind(R.id.et_nickname)
    EditText etNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_changenickname);
        // Binding must come after setContentView and before initViews, which reads the bound
        // views.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTopviewTitle.setText(R.string.name);
        // The shared top bar keeps its finish button visible on this screen.
        tvFinish.setVisibility(View.VISIBLE);
        etNickname.setText(UserEntity.getInstance().getNickName());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_finish)
    public void onSaveClick() {
        // The loading dialog is opened before the request. The text is sent as typed, including an
        // empty string.
        AppUtils.showLoadingDialog(this,getString(R.string.user_update_nickname));
        ApiSender.getInstance().updateNickName(etNickname.getText().toString(),new UpdateNickCallback(this));
    }

    @OnClick(R.id.iv_clear)
    public void onClearClick() {
        // Empties the field only; nothing is sent until finish is pressed.
        etNickname.setText("");
    }
}
