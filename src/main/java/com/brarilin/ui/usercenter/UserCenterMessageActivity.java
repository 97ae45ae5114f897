/*
 * Shows the user's messages grouped by type under a fixed header row. The messages arrive once,
 * through the key_data intent extra. setupList builds the rows and the adapter. refreshList
 * rebuilds the same rows on resume and on each of three EventBus event types.
 */
package com.brarilin.ui.usercenter;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.adapter.UserCenterMessageAdapter;
import com.brarilin.entity.MessageEntity;
import com.brarilin.event.ActivityEvent;
import com.brarilin.event.MessageStatusEvent;
import com.brarilin.events.MessageSyncEvent;
import com.brarilin.middleware.utils.MessageManager;
import com.brarilin.ui.BaseActivity;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserCenterMessageActivity extends BaseActivity {
    @Bind(R.id.message_list)
    ListView mListView;
    @Bind(R.id.tv_topview_title)
    TextView tvTitle;

    UserCenterMessageAdapter adapter;
    private List<MessageEntity> messages;
    /**
     * Rows handed to the adapter: index 0 is the personal_doctor header string, and the rest come
     * from MessageManager.groupMessagesByType.
     */
    List<Object> listItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_message);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Unchecked cast, so the extra must hold a List of MessageEntity; a missing extra gives
        // null, which is passed on to groupMessagesByType.
        messages = (List<MessageEntity>) getIntent().getSerializableExtra("key_data");
        setupList();
    }

    private void setupList() {
        tvTitle.setText(getString(R.string.user_center_notification_title));
        listItems.clear();
        listItems.add(getString(R.string.personal_doctor));
        listItems.addAll(MessageManager.getInstance().groupMessagesByType(this, messages));

        adapter = new UserCenterMessageAdapter(this, listItems);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshList();
    }

    public void onEventMainThread(ActivityEvent action) {
        refreshList();
    }

    public void onEventMainThread(MessageStatusEvent event) {
        refreshList();
    }

    public void onEventMainThread(MessageSyncEvent event) {
        refreshList();
    }

    private void refreshList() {
        // adapter is null until setupList runs, so a refresh before then does nothing. The list
        // object that was handed to the adapter is cleared and refilled, then the adapter is
        // notified.
        if (adapter != null) {
            listItems.clear();
            listItems.add(getString(R.string.personal_doctor));
            listItems.addAll(MessageManager.getInstance().groupMessagesByType(this, messages));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Matches the register call in onCreate, so no event handler runs on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
