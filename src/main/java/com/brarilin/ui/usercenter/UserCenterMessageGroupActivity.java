/*
 * Shows one group of messages in a pull-to-refresh XListView, taking a push type, a title and an
 * optional preloaded list from the launching Intent. loadIntent runs from both onCreate and
 * onNewIntent and rebuilds the views each time. For push type "typeElse" the preloaded list is
 * shown as is; for any other type, pages of ten are fetched through ApiSender, with this activity
 * as the NetCallback. The loading flag, pageIndex and the messages list are shared by
 * requestMessages, the pull listeners and the three callbacks. A request sets loading, the
 * response callbacks clear it through finishLoading, and onSuccess advances pageIndex only after a
 * page has been merged.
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

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.adapter.UserCenterMessageGroupAdapter;
import com.brarilin.entity.MessageEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.customviews.EmptyView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 消息组
 * 
 */
public class UserCenterMessageGroupActivity extends BaseActivity implements NetCallback, XListView.XListViewListener {

    @Bind(R.id.tv_topview_title)
    TextView tvTitle;

    @Bind(R.id.lv_message)
    XListView mListView;

    @Bind(R.id.empty_view)
    EmptyView mEmptyView;
    
    /**
     * Recreated by every setupViews call, always wrapping the same messages list.
     */
    UserCenterMessageGroupAdapter adapter;

    /**
     * Holds every page merged so far; it is emptied when a page-1 response arrives, not when a new
     * Intent comes in.
     */
    List<MessageEntity> messages = new ArrayList<MessageEntity>();
    
    /**
     * Next page to request, starting at 1; onSuccess increments it after each successful page, so
     * after page 1 it is 2 and a pull-up asks for page 2.
     */
    private int pageIndex = 1;

    private final int pageSize = 10;
    /**
     * True while a request is outstanding; requestMessages ignores calls while it is set.
     */
    private boolean loading;
    
    private String pushType;
    private String title;
    
    private List<MessageEntity> dataList;

    /**
     * The cast to Serializable throws ClassCastException if the passed list is not Serializable;
     * an ArrayList passes.
     */
    public static Intent newIntent(Context context,String pushType,String title,List<MessageEntity> dataList){

       Intent intent = new Intent();
       intent.setClass(context,UserCenterMessageGroupActivity.class);
       intent.putExtra("pushType", pushType);
       intent.putExtra("title", title);
       intent.putExtra("dataList", (Serializable)dataList);
       return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_message_group);
        ButterKnife.bind(this);
        loadIntent(getIntent());
    }
    
    private void loadIntent(Intent intent) {
        pushType = intent.getStringExtra("pushType");
        title = intent.getStringExtra("title");
        dataList = (List<MessageEntity>)(intent.getSerializableExtra("dataList"));
        setupViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadIntent(intent);
    }

    private void setupViews() {
        tvTitle.setText(title);
        mEmptyView.showEmpty(EmptyView.EmptyType.Message);
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        // Reset so the first request after a new Intent fetches page 1, and onSuccess then
        // replaces the old rows instead of appending.
        pageIndex = 1;
        adapter = new UserCenterMessageGroupAdapter(this, messages);
        mListView.setAdapter(adapter);
        // pushType must be present in the Intent, since a null here throws. For "typeElse" there
        // is no paging: refresh is turned off, the passed list is shown directly and the empty
        // view is hidden.
        if(pushType.equalsIgnoreCase("typeElse")){
            mListView.setVisibility(View.VISIBLE);
            mListView.setPullRefreshEnable(false);
            adapter.setMessages(dataList);
            adapter.notifyDataSetChanged();
            mEmptyView.setVisibility(View.GONE);
         }else{
             // Hidden until a response arrives; onSuccess or a failure callback makes it visible.
             mListView.setVisibility(View.INVISIBLE);
             requestMessages();
         }
        

    }

    private void requestMessages() {

        if (!loading) {
            loading = true;
            // The blocking dialog appears only while nothing is listed; later pages and refreshes
            // rely on the list's own header and footer.
            if (messages.size() == 0) {
                AppUtils.showLoadingDialog(this, "正在获取消息");
            }
            ApiSender.getInstance().getMessageByType(pushType, pageIndex, pageSize, this);
        }
    }

    @Override
    public void onRefresh() {
        // While a page is loading the refresh is dropped, so the index stays with that page.
        if (!loading) {
            pageIndex = 1;
        }
        requestMessages();
    }

    @Override
    public void onLoadMore() {
        // Reuses pageIndex, which onSuccess has already moved past the last loaded page.
        requestMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against onResume running before setupViews has created the adapter; redraws the
        // rows from the adapter's current data.
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Frees the loading flag so the next pull can send a request, stops both the refresh header
     * and the load-more footer, and stamps the header with the current time, for example "14:05".
     */
    private void finishLoading() {

        loading = false;
        mListView.stopRefresh();
        mListView.stopLoadMore();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        mListView.setRefreshTime(format.format(new Date()));
    }

    @Override
    public void onSuccess(String resultJson) {

        AppUtils.dismissLoadingDialog();
        // The views are null once onDestroy has unbound them, so a late response stops here.
        if (mListView == null) {
            return;
        }
        // An empty body ends the load and shows the empty view, leaving the rows and pageIndex
        // unchanged.
        if (TextUtils.isEmpty(resultJson)) {
            finishLoading();
            mListView.setEmptyView(mEmptyView);
            return;
        }
        mListView.setVisibility(View.VISIBLE);
        Gson gson = new Gson();
        MessageEntity.MessageEntityResult result = gson.fromJson(resultJson, MessageEntity.MessageEntityResult.class);
        if (result.isSuccess() && result.getJjk_result() != null) {

            // Page 1, whether a refresh or the first load, replaces the list rather than appending
            // to it.
            if (pageIndex <= 1) {
                messages.clear();
            }
            // A short page marks the end: with pageSize 10, a page of 7 results turns load-more
            // off, while a page of 10 leaves it on.
            if (result.getJjk_result().size() < pageSize) {
                mListView.setPullLoadEnable(false);
            } else {
                mListView.setPullLoadEnable(true);
            }
            messages.addAll(result.getJjk_result());
            if (pageIndex == 1 || messages.size() == 0) {
                mListView.setEmptyView(mEmptyView);
            }
            adapter.setMessages(messages);
            adapter.notifyDataSetChanged();

            pageIndex++;

            finishLoading();
        } else {
            // A response that is not marked successful, or has no result list, keeps the current
            // rows and pageIndex and only ends the load.
            finishLoading();
        }
    }

    @Override
    public void onFailure(String errMsg) {

        // Ends the load, shows the list with its empty view when no rows are listed, and shows a
        // failure toast; any exception is printed instead of thrown.
        try {
            AppUtils.dismissLoadingDialog();
            finishLoading();
            if (adapter == null || adapter.isEmpty()) {
                mListView.setVisibility(View.VISIBLE);
                mListView.setEmptyView(mEmptyView);
            }
            Toast.makeText(UserCenterMessageGroupActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkError() {

        // Handled exactly as in onFailure.
        try {
            AppUtils.dismissLoadingDialog();
            finishLoading();
            if (adapter == null || adapter.isEmpty()) {
                mListView.setVisibility(View.VISIBLE);
                mListView.setEmptyView(mEmptyView);
            }
            Toast.makeText(UserCenterMessageGroupActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
