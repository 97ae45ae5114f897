/*
 * Shows a paged history of blood pressure records for one user. On creation it starts a load of
 * locally stored records, then requests the first page of 20 from the server. Pull-to-refresh
 * restarts at offset 0, and pull-up loads the next page from pageOffset. Each request gets its own
 * callback that remembers whether it was a refresh. A refresh replaces the shared records list and
 * saves the fresh page locally. Any page shorter than 20 turns off further loading.
 */
package com.brarilin.ui.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.adapter.BloodPressAdapter;
import com.brarilin.entity.BloodPressEntity;
import com.brarilin.entity.health.BloodPressListResultEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BloodPressHistoryActivity extends BaseActivity implements XListView.XListViewListener{

    private final String tag = this.getClass().getSimpleName();

    @Bind(R.id.title_bar)
    View title_bar;

    @Bind( R.id.xlv )
    XListView mListview;

    @Bind( R.id.tv_topview_title )
    TextView tvTitle;

    BloodPressAdapter adapter;

    List<BloodPressEntity> records = new ArrayList<BloodPressEntity>();

    private int pageOffset;//获取记录的起始记录位置
    private boolean hasMore;//判断是否继续加载更多,若没有更多,则禁用掉加载更多的功能
    String userId;

    /**
     * The user id travels under "key_userid", which is the same key setupViews reads back.
     */
    public static Intent createIntent(Context context, String userid ){
        Intent intent = new Intent();
        intent.setClass(context, BloodPressHistoryActivity.class);
        intent.putExtra("key_userid", userid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_bloodpress_history );
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * The local load turns pull-load off, but the onRefresh call right after it turns pull-load
     * back on through requestRecords(true). The adapter is built over records itself, so later
     * changes to that list show up after notifyDataSetChanged.
     */
    private void setupViews() {
        tvTitle.setText( R.string.record_history );
        userId = getIntent().getStringExtra( "key_userid" );
        mListview.setPullLoadEnable(true);
        mListview.setPullRefreshEnable(true);
        mListview.setXListViewListener(this);
        adapter = new BloodPressAdapter( this,records );
        mListview.setAdapter( adapter );
        loadLocalRecords();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        requestRecords(true);
    }

    @Override
    public void onLoadMore() {
        requestRecords(false);
    }

    /**
     * The page size is fixed at 20. For example, after two full pages pageOffset is 40, so the
     * next load-more asks for records starting at 40.
     */
    private void requestRecords(boolean isRefresh) {
        if( isRefresh ){
            pageOffset = 0;
            hasMore = true;
            mListview.setPullLoadEnable(true);
        }
        ApiSender.getInstance().getXueyaRecords( userId,pageOffset,20, new BloodPressListCallback( isRefresh ) );
    }

    /**
     * Each request gets a fresh instance, so a refresh and a load-more that overlap each keep
     * their own isRefresh value.
     */
    class BloodPressListCallback implements NetCallback {

        boolean isRefresh;

        BloodPressListCallback( boolean isRefresh ){
            this.isRefresh = isRefresh;
        }

        @Override
        public void onFailure(String result) {
            finishLoading(false);
        }

        @Override
        public void onSuccess(String result) {
            // ButterKnife.unbind in onDestroy nulls the bound views, so a reply that arrives after
            // the screen is gone is ignored.
            if( mListview == null ){
                return;
            }
            // The refresh and load-more indicators stop before parsing, so every early return
            // below still leaves the list in an idle state.
            finishLoading(true);
            if( !TextUtils.isEmpty( result ) ){
                Gson gson = new Gson();
                BloodPressListResultEntity resultEntity = gson.fromJson( result, BloodPressListResultEntity.class );
                if( resultEntity != null ){
                    if( !resultEntity.isSuccess() ){
                        AppUtils.showToast( BloodPressHistoryActivity.this,resultEntity.jjk_resultMsg );
                        return;
                    }
                    // An empty page returns here and leaves records, pageOffset and hasMore as
                    // they were.
                    if( resultEntity.getJjk_result() == null || resultEntity.getJjk_result().size() == 0 ){
                        return;
                    }
                    // Null entries are dropped before they reach the adapter.
                    List<BloodPressEntity> list = new ArrayList();
                    for (BloodPressEntity record : resultEntity.getJjk_result()) {
                        if (record != null) {
                            list.add(record);
                        }
                    }
                    // Only refresh results are written to the database, so the stored copy is the
                    // newest first page.
                    if (isRefresh) {
                        records.clear();
                        saveToDb(list);
                    }
                    //更新hasMore标志位
                    if( resultEntity.getJjk_result().size() == 20 ){
                        // The test uses the raw page size, nulls included. A page of 20 means
                        // there may be more, while 13 means this was the last page.
                        hasMore = true;
                    }else{
                        hasMore = false;
                    }
                    records.addAll( list );
                    // pageOffset advances by the raw count so it stays in step with the server.
                    // For example, 20 plus 20 gives 40, even if some of those entries were null
                    // and dropped.
                    pageOffset += resultEntity.getJjk_result().size();
                    adapter.notifyDataSetChanged();
                    if(!hasMore){
                        mListview.setPullLoadEnable(false);
                    }
                }
            }
        }

        @Override
        public void onNetworkError() {
            finishLoading(false);
        }
    }

    /**
     * Saving runs in BloodPressSaveTask, and an empty list skips it entirely.
     */
    private void saveToDb(List<BloodPressEntity> resultList) {
        if (resultList == null || resultList.size() == 0 ){
            return;
        }
        new BloodPressSaveTask(BloodPressHistoryActivity.this, resultList ).execute();
    }

    private void loadLocalRecords() {
        mListview.setPullLoadEnable(false);
        BloodPressLoadTask loadTask = new BloodPressLoadTask( BloodPressHistoryActivity.this );
        loadTask.execute();
    }

    /**
     * Both indicators are stopped whichever one was running. Only a success updates the "last
     * refreshed" label, formatted as, for example, "14:05".
     */
    private void finishLoading( boolean isSucc ){
        if( mListview == null ){
            return;
        }
        mListview.stopRefresh();
        mListview.stopLoadMore();
        if( isSucc ){
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            mListview.setRefreshTime( format.format(new Date()) );
        }
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the superclass is torn down. After that, the callbacks see a
        // null mListview and return early.
        ButterKnife.unbind( this );
        super.onDestroy();
    }

}
