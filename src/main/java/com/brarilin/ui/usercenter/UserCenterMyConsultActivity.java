/*
 * Shows the user's conversations in an instant-messaging ConversationListFragment under the
 * personal doctor title. onCreate binds the views and places the fragment into rl_container, then
 * registers with EventBus and posts an ActivityEvent carrying JJKActivity.consultEventType.
 * onDestroy unbinds the views and unregisters from the bus. The onEventMainThread handler for
 * ActivityEvent has an empty body.
 */
package com.brarilin.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.JJKActivity;
import com.brarilin.R;
import com.brarilin.event.ActivityEvent;
import com.brarilin.ui.BaseActivity;

import io.rong.eventbus.EventBus;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

/**
 * 我的咨询
 * 
 */
public class UserCenterMyConsultActivity extends BaseActivity {

    protected String className = this.getClass().getSimpleName();

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    @Bind(R.id.tv_topview_title)
    TextView tvTitle;
    
    public static Intent newIntent(Context context){

        Intent intent = new Intent();
        intent.setClass(context, UserCenterMyConsultActivity.class);
        return intent;
    }
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_center_myconsult);
        ButterKnife.bind(this);
        
        initViews();
        EventBus.getDefault().register(this);
        // The event is posted after this activity registers, so its own ActivityEvent handler is
        // among the subscribers that receive it.
        EventBus.getDefault().post(new ActivityEvent(JJKActivity.consultEventType));
        
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
    
    public void onEventMainThread(ActivityEvent activityEvent) {
        
    }

    private void initViews() {
        tvTitle.setText(R.string.personal_doctor);
        initConversationList();
    }

    private void initConversationList() {

        ConversationListFragment fragment = new ConversationListFragment();
        // The fragment takes its configuration from this URI: scheme "rong", authority the app's
        // package name, path "conversationlist", and one query parameter for each of the private
        // and group conversation types, both set to "false".
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .build();
        fragment.setUri(uri);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in rl_container, and commit only schedules the
        // transaction, so the list appears once the main thread runs it.
        transaction.replace(R.id.rl_container, fragment);
        transaction.show(fragment);
        transaction.commit();
    }
}
