/*
 * Shows the user's usable coupons as a paged, pull-to-refresh list and lets them redeem a coupon
 * code. Data flows from loadData through ApiSender.getAvailableCoupons to the NetCallback methods.
 * onSuccess parses the JSON with Gson into CouponEntity.CouponListResult, replaces or appends to
 * the shared coupons list and redraws through refreshList. pageIndex and the loading flag are
 * shared by every path: resume, refresh and showing the fragment again each reset to page 1, and
 * loading drops overlapping requests until finishLoad clears it. Redemption is guarded the same
 * way by exchanging.
 */
package com.brarilin.ui.coupon;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.CouponEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.KeyboardUtils;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.customviews.EmptyView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouponAllListFragment extends CouponFragment implements NetCallback, XListView.XListViewListener {

    /**
     * Next page to request, starting at 1; it advances after each non-empty response.
     */
    private int pageIndex = 1;
    /**
     * A page shorter than this is taken as the last one and turns off load-more.
     */
    private final int pageSize = 50;
    /**
     * True while a list request is out; set in loadData and cleared in finishLoad or in the parse
     * error path.
     */
    private boolean loading;

    @Bind(R.id.rl_exchange)
    RelativeLayout rlExchange;
    @Bind(R.id.et_coupon_exchage)
    EditText mEtExchange;
    @Bind(R.id.tv_coupon_exchage)
    TextView mTvExchange;
    @Bind(R.id.empty_view)
    EmptyView mEmptyView;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    @Bind(R.id.lv_coupon_list)
    protected XListView mListView;
    private View footerView;
    private CouponAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here shows up
     * after notifyDataSetChanged.
     */
    private List<CouponEntity> coupons = new ArrayList<>();

    public CouponAllListFragment() {
    }

    public static CouponAllListFragment newInstance() {
        Bundle args = new Bundle();
        CouponAllListFragment fragment = new CouponAllListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_coupon_can_use_list, container, false);
        ButterKnife.bind(this, root);
        // title
        showMessage(R.string.coupon_mine);
        initViews();

        return root;
    }

    private void initViews(){
        // The footer holds the link to expired coupons and stays hidden until at least one coupon
        // is loaded.
        footerView = View.inflate(getActivity(),R.layout.item_coupon_footer,null);
        footerView.setVisibility(View.GONE);
        footerView.findViewById(R.id.pass_date_coupon_tv).setOnClickListener(new CouponAllPassDateClickListener(this));
        // Load-more starts off and is turned on by the page 1 request in loadData.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.addFooterView(footerView);
        mListView.setXListViewListener(this);
        adapter = new CouponAdapter(getActivity(),coupons);
        mListView.setAdapter(adapter);
        mEmptyView.showEmpty(EmptyView.EmptyType.Coupon);
        ((TextView)mEmptyView.findViewById(R.id.empty_tips)).setText("您还没有可用优惠券");
        mEmptyView.findViewById(R.id.tv_jump_coupon).setVisibility(View.VISIBLE);
        mEmptyView.findViewById(R.id.tv_jump_coupon).setOnClickListener(new CouponAllPassDateButtonClickListener(this));
        // The exchange button starts disabled, and ExchangeInputWatcher is attached to the code
        // field to follow its text.
        mTvExchange.setEnabled(false);
        mEtExchange.addTextChangedListener(new ExchangeInputWatcher(this));
    }

    @Override
    public void onResume() {
        // Redraws the cached rows at once, then asks for page 1; if a load is still running,
        // loadData returns without a new request.
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadData();
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, so the title is reset either way; only showing reloads page
        // 1.
        showMessage(R.string.coupon_mine);
        if(!hidden){
            pageIndex = 1;
            loadData();
        }
    }

    private void refreshList(){
        // The footer with the expired-coupons link shows only when the list has items.
        if(adapter != null && coupons.size() > 0){
            footerView.setVisibility(View.VISIBLE);
        }else{
            footerView.setVisibility(View.GONE);
        }
        adapter.setCoupons(coupons);
        adapter.notifyDataSetChanged();
        // When nothing is loaded, the empty view is attached so the list shows the empty state
        // instead of blank space.
        if( adapter == null || adapter.isEmpty() ){
            mListView.setVisibility(View.VISIBLE);
            mListView.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onRefresh() {
        if(loading){
            return;
        }
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    private void loadData(){
        if(loading){
            return;
        }
        loading = true;
        // The loading dialog is shown only when no coupons are on screen yet.
        if(coupons.size() == 0){
            AppUtils.showLoadingDialog(getActivity(),getActivity().getString(R.string.coupon_loading));
        }
        // Requesting page 1 turns load-more back on; onSuccess turns it off again when the page is
        // short.
        if(pageIndex == 1){
            mListView.setPullLoadEnable(true);
        }
        // Results arrive through this fragment's onSuccess, onFailure or onNetworkError.
        ApiSender.getInstance().getAvailableCoupons(this,pageIndex,pageSize);
    }

    private void finishLoad() {
        loading = false;
        mListView.stopRefresh();
        mListView.stopLoadMore();
        // The refresh header shows the time of the last finished load as hours and minutes, e.g.
        // 14:05.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        mListView.setRefreshTime(df.format(new Date()));
    }

    @Override
    public void onSuccess(String response) {
        try{
            // Pauses the calling thread for 200 ms before the dialog is dismissed.
            SystemClock.sleep(200);
            AppUtils.dismissLoadingDialog();
            // An empty body ends the load without changing pageIndex or the list.
            if( TextUtils.isEmpty(response) ){
                finishLoad();
                mListView.setEmptyView(mEmptyView);
            }else{
                mListView.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                CouponEntity.CouponListResult couponList = gson.fromJson(response,CouponEntity.CouponListResult.class);
                if( couponList != null && couponList.isSuccess() && couponList.getJjk_result() != null){
                    // Page 1 replaces the list and later pages append. With pageSize 50, a page of
                    // 12 items also disables load-more.
                    if(pageIndex <= 1){
                        coupons.clear();
                    }
                    if(couponList.getJjk_result().size() < pageSize){
                        mListView.setPullLoadEnable(false);
                    }
                    coupons.addAll(couponList.getJjk_result());
                }else{
                    mListView.setPullLoadEnable(false);
                    mListView.setEmptyView(mEmptyView);
                }
                refreshList();
                pageIndex ++;
                finishLoad();
            }
        }catch (Exception e){
            e.printStackTrace();
            loading = false;
            if (mListView != null) {
                finishLoad();
            }
        }
    }

    @Override
    public void onFailure(String error) {
        try{
            AppUtils.dismissLoadingDialog();
            finishLoad();
            // Existing rows stay on failure and the empty view is attached only when nothing is
            // loaded. pageIndex is unchanged, so the same page is asked for next time.
            if( adapter == null || adapter.isEmpty() ){
                mListView.setVisibility(View.VISIBLE);
                mListView.setEmptyView(mEmptyView);
            }
            Toast.makeText(getActivity(),"加载失败",Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkError() {
        try{
            AppUtils.dismissLoadingDialog();
            finishLoad();
            // Handled the same way as onFailure.
            if( adapter == null || adapter.isEmpty() ){
                mListView.setVisibility(View.VISIBLE);
                mListView.setEmptyView(mEmptyView);
            }
            Toast.makeText(getActivity(),"加载失败",Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        ButterKnife.unbind(this);
    }

    private boolean exchanging;

    @OnClick(R.id.tv_coupon_exchage)
    public void couponExchangeClick() {
        KeyboardUtils.hideKeyboard(getActivity());
        // exchanging blocks a second redeem request until onExchangeSuccess or onExchangeFailed
        // clears it.
        if (!exchanging) {
            AppUtils.showLoadingDialog(getActivity(), getString(R.string.coupon_exchange_wait));
            exchanging = true;
            // The field's editable text is passed as is, and CouponExchangeCallback is given this
            // fragment for the result.
            ApiSender.getInstance().redeemCoupon(mEtExchange.getText(), new CouponExchangeCallback(this));
        }
    }
    final void onExchangeSuccess() {
        AppUtils.dismissLoadingDialog();
        exchanging = false;
        Toast.makeText(getActivity(), R.string.coupon_exchange_success, Toast.LENGTH_SHORT).show();
        // Clearing the input leaves it ready for the next code; the coupon list is not reloaded
        // here.
        mEtExchange.setText("");
    }

    final void onExchangeFailed(String msg) {
        exchanging = false;
        AppUtils.dismissLoadingDialog();
        // A server message is shown when present, otherwise the generic failure string.
        if(TextUtils.isEmpty(msg)){
            Toast.makeText(getActivity(), R.string.coupon_exchange_failed, Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
