/*
 * Lists the signed-in user's family members with the owner entry pinned first. onCreate binds
 * views, registers on the EventBus, fills members through loadMembers and then hands the list to a
 * MyFamilyListAdapter in initViews. The add icon opens the family edit screen, and each
 * MemberHolder event reloads the list and refreshes the adapter. The member passed in through the
 * Intent goes to the adapter as the current member.
 */
package com.brarilin.ui.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.adapter.MyFamilyListAdapter;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.usercenter.MemberHolder;
import com.brarilin.ui.usercenterex.UCenterFamilyEditActivity;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description：我的家人列表
 */
public class HealthMyFamilyListActivity extends BaseActivity {
    @Bind(R.id.listview)ListView mListView;
    @Bind(R.id.tv_topview_title)TextView tvTitle;
    @Bind(R.id.iv_more_infor) ImageView ivAdd;
    private MyFamilyListAdapter familyAdapter;
    private LoginEntity.MemberEntity currentMember;
    /**
     * The list is reused across reloads: loadMembers clears and refills it in place rather than
     * replacing it.
     */
    private List<LoginEntity.MemberEntity> members = new ArrayList<LoginEntity.MemberEntity>();
    public static Intent createIntent(Context context,LoginEntity.MemberEntity member){
        Intent intent = new Intent();
        intent.setClass(context, HealthMyFamilyListActivity.class);
        intent.putExtra("KEY_MEMBER",member);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_familylist);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // loadMembers runs before initViews, so the list already holds data when the adapter first
        // receives it.
        loadMembers();
        initViews();

    }

    private void initViews() {
        tvTitle.setText("家人列表");
        ivAdd.setVisibility(View.VISIBLE);
        ivAdd.setImageResource(R.drawable.bind_header);
        // This is read under the same "KEY_MEMBER" key that createIntent writes.
        currentMember = (LoginEntity.MemberEntity) getIntent().getSerializableExtra("KEY_MEMBER");
        familyAdapter = new MyFamilyListAdapter(this, currentMember);
        mListView.setAdapter(familyAdapter);
        familyAdapter.setMembers(members);
        familyAdapter.notifyDataSetChanged();

    }
    private void loadMembers() {
        members.clear();
        // Copies the family members from the UserEntity singleton, then strips every owner entry.
        // The single owner record is then inserted at the front, so [owner, A, B] becomes [A, B]
        // and then [owner, A, B].
        members.addAll(UserEntity.getInstance().getFamilyMembers());
        Iterator<LoginEntity.MemberEntity> items = members.iterator();
        while (items.hasNext()){
            LoginEntity.MemberEntity item = items.next();
            if (item.isOwner()){
                // Iterator.remove lets entries be dropped while walking the list without a
                // ConcurrentModificationException.
                items.remove();
            }
        }
        LoginEntity.MemberEntity member = UserEntity.getInstance().getLoginEntity().getOwnerOrLocalOwnerMenber();
        // Inserting at index 0 keeps the owner or local owner at the top, whatever order
        // getFamilyMembers returned.
        members.add(0,member);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Unregistering stops MemberHolder events from reaching this activity after its views are
        // unbound.
        EventBus.getDefault().unregister(this);

    }

    @OnClick(R.id.iv_more_infor)void add(){
        Intent intent = new Intent();
        // The edit screen receives operation 0 under "member_operation", and
        // UCenterFamilyEditActivity decides what that value does.
        intent.putExtra("member_operation",0);
        intent.setClass(this, UCenterFamilyEditActivity.class);
        startActivity(intent);
    }
    public void onEventMainThread(MemberHolder holder){
        // EventBus calls this on the main thread, so the adapter can be updated directly, and the
        // reload keeps the owner-first order.
        loadMembers();
        familyAdapter.setMembers(members);
        familyAdapter.notifyDataSetChanged();
    }
}
