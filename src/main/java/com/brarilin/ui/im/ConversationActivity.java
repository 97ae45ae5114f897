/*
 * Chat screen that reads targetId and title from the launch URI. It strips the -b or -c suffix
 * that ChatManager.startPrivateChat2 adds, to learn whether this is a business chat, then shows
 * the bare title. For targets starting with d_ it inserts a local tips notice into the private
 * conversation. Calling openChat on create and resume, and clearCurrentChat on pause, keeps
 * ChatManager's current chat matched to what is on screen.
 */
package com.brarilin.ui.im;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.middleware.utils.ImTipsUtils;
import com.brarilin.ui.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.InformationNotificationMessage;

public class ConversationActivity extends BaseActivity {

    @Bind(R.id.tv_topview_title)
    TextView tvTopViewTitle;

    private String targetId;
    private boolean isBusinessChat = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ry_conversation);
        ButterKnife.bind(this);
        // Any exception in this block, for example from a URI with no title, is caught and
        // printed. The screen then keeps whatever was set before the failure.
        try {
            Uri uri = getIntent().getData();
            targetId = uri.getQueryParameter("targetId");
            ChatManager.openChat(targetId);
            String title = uri.getQueryParameter("title");
            // The suffix is stripped only when the title splits into exactly two parts. "Anna-b"
            // shows "Anna" and marks a business chat; "Anna-Maria-c" gives three parts, so the
            // whole string is shown and isBusinessChat stays false.
            if (title.contains("-")) {
                String[] arr = title.split("-");
                if (arr.length == 2) {
                    title = arr[0];
                    isBusinessChat = "b".equals(arr[1]);
                }
            }
            tvTopViewTitle.setText(title);

            // Tips depend on both the target and the chat kind, so this runs after isBusinessChat
            // is parsed from the title. An empty result inserts nothing.
            if (targetId.startsWith("d_")) {
                String tips = ImTipsUtils.getTips(targetId, isBusinessChat);
                if (!TextUtils.isEmpty(tips)) {
                    InformationNotificationMessage message = InformationNotificationMessage.obtain(tips);
                    RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, targetId, null, message,
                            new InsertMessageCallback(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        ChatManager.openChat(targetId);
    }

    @Override
    protected void onPause() {
        // The current chat is cleared before the base class pauses, so ChatManager stops treating
        // this conversation as visible as soon as the screen leaves the foreground.
        ChatManager.clearCurrentChat(targetId);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
