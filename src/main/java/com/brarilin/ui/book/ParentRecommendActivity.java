/*
 * Success screen shown after a purchase or a booking, followed by recommendations.
 * createBuySuccessIntent and createBookSuccessIntent put key_type in the intent, and initView
 * reads it to pick the titles. initView then attaches the product adapter to productList and
 * starts loadRecommendData, whose response goes to ParentRecommendDataCallback. showRecommendData
 * fills two risk columns and refills productList in place. The screen registers with EventBus in
 * onCreate, unregisters in onDestroy, and finishes on a FinishEvent.
 */
package com.brarilin.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.CheckupDiseaseEntity;
import com.brarilin.entity.RecommendDataEntity;
import com.brarilin.entity.RecommendProductEntity;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.FixedHighListView;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.customviews.RiskItemView;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ParentRecommendActivity extends BaseActivity {

    // Join point used for click tracking of onCheckupIntro
    private static JoinPoint.StaticPart checkupIntroStaticPart = null;

    @Bind(R.id.tv_topview_title)
    TextView mTilteView;

    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;

    @Bind(R.id.ll_risk_left)
    LinearLayout llRiskLeft;

    @Bind(R.id.ll_risk_right)
    LinearLayout llRiskRight;

    @Bind(R.id.lv_checkupOption)
    FixedHighListView lvCheckupOption;

    @Bind(R.id.tv_recommend_desc)
    TextView tvRecommendDesc;

    @Bind(R.id.tv_checkup_intro)
    TextView tvCheckupIntro;

    /**
     * This same list instance is handed to RecommendProductAdapter, so it must be cleared and
     * refilled in place; assigning a new list would leave the adapter showing the old one.
     */
    ArrayList<ShopCartWrapEntity> productList = new ArrayList<>();
    RecommendDataEntity recommendData;
    private int type;//2:购买成功，1：预约成功
    private RecommendProductAdapter productAdapter;

    static {
        initJoinPoints();
    }

    /**
     * Describes onCheckupIntro by name, declaring class and void return for the click-tracking
     * aspect; the file name and position are passed to Factory as they stand.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ParentRecommendActivity.java", ParentRecommendActivity.class);
        checkupIntroStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCheckupIntro", "com.brarilin.ui.book.ParentRecommendActivity", "", "", "", "void"), 208);
    }

    /**
     * Type 2 is also the value initView falls back to when key_type is absent.
     */
    public static Intent createBuySuccessIntent(Context cx) {
        return createIntent(cx, 2);
    }

    /**
     * Type 1 is the only value that makes initView show the booking titles.
     */
    public static Intent createBookSuccessIntent(Context cx) {
        return createIntent(cx, 1);
    }

    private static Intent createIntent(Context cx, int type) {
        Intent i = new Intent(cx, ParentRecommendActivity.class);
        i.putExtra("key_type", type);
        return i;
    }

    /**
     * Order matters: the layout must be set before ButterKnife.bind can find views, and binding
     * must finish before initView touches the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_recommend);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; while registered, any posted FinishEvent closes
        // this screen.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        type = getIntent().getIntExtra("key_type", 2);
        // Only type 1 selects the booking texts. Every other value, such as the default 2, selects
        // the buy texts, and the intro link is made visible in both branches.
        if (type == 1) {
            mTilteView.setText(R.string.book_success);
            tvTopTitle.setText(R.string.congratulate_book_success);
            tvCheckupIntro.setVisibility(View.VISIBLE);
        } else {
            mTilteView.setText(R.string.buy_success);
            tvTopTitle.setText(R.string.congratulate_buy_success);
            tvCheckupIntro.setVisibility(View.VISIBLE);
        }
        String recommendDesc = String.format(getString(R.string.buy_recommend_desc));

        // Html.fromHtml parses the resource text as HTML, so any tags in it become styling instead
        // of showing as literal text.
        tvRecommendDesc.setText(Html.fromHtml(recommendDesc));

        // The adapter is attached while productList is still empty; rows appear only after
        // showRecommendData fills the list and notifies the adapter.
        productAdapter = new RecommendProductAdapter(this, productList);
        lvCheckupOption.setAdapter(productAdapter);
        loadRecommendData();
    }

    /**
     * Shows the loading dialog and then starts the request. The result comes back through
     * ParentRecommendDataCallback, which holds this activity.
     */
    private void loadRecommendData() {
        AppUtils.showLoadingDialog(this, getString(R.string.jjk_dialogue_loading_str));
        ApiSender.getInstance().getParentsRecommend(new ParentRecommendDataCallback(this));
    }

    /**
     * Lays out at most ten disease risks in two columns: indexes 0 to 4 go left and 5 to 9 go
     * right, and later entries are not shown. Both columns are emptied first, so a repeat call
     * does not duplicate rows. For example, 3 diseases give 3 left and none right, 7 give 5 and 2,
     * and 12 give 5 and 5.
     */
    void showRecommendData(RecommendDataEntity rde) {
        llRiskLeft.removeAllViews();
        llRiskRight.removeAllViews();
        // A null or empty disease list leaves both columns empty, but the product list below is
        // still rebuilt.
        if (rde.getDiseaseList() != null && rde.getDiseaseList().size() > 0) {
            int size = rde.getDiseaseList().size();
            if (size < 5) {
                for (int i = 0; i < size; i++) {
                    CheckupDiseaseEntity risk = rde.getDiseaseList().get(i);
                    RiskItemView riskView = new RiskItemView(this);
                    // getPercent is multiplied by 100 and the int cast truncates toward zero, so
                    // 0.357 shows as 35%.
                    riskView.setData(false, risk.getDiseaseName(),
                            ((int) (risk.getPercent() * 100)) + "%");
                    llRiskLeft.addView(riskView);
                }
            } else {
                for (int i = 0; i < 5; i++) {
                    CheckupDiseaseEntity risk = rde.getDiseaseList().get(i);
                    RiskItemView riskView = new RiskItemView(this);
                    riskView.setData(false, risk.getDiseaseName(),
                            ((int) (risk.getPercent() * 100)) + "%");
                    llRiskLeft.addView(riskView);
                }
                // Above ten, the right loop is capped at index 9. With exactly ten, the else loop
                // also stops at index 9, so both paths fill at most five right-hand rows.
                if (size > 10) {
                    for (int i = 5; i < 10; i++) {
                        CheckupDiseaseEntity risk = rde.getDiseaseList().get(i);
                        RiskItemView riskView = new RiskItemView(this);
                        riskView.setData(false, risk.getDiseaseName(),
                                ((int) (risk.getPercent() * 100)) + "%");
                        llRiskRight.addView(riskView);
                    }
                } else {
                    for (int i = 5; i < size; i++) {
                        CheckupDiseaseEntity risk = rde.getDiseaseList().get(i);
                        RiskItemView riskView = new RiskItemView(this);
                        riskView.setData(false, risk.getDiseaseName(),
                                ((int) (risk.getPercent() * 100)) + "%");
                        llRiskRight.addView(riskView);
                    }
                }
            }
        }

        // Cleared rather than replaced, because the adapter reads this same list object.
        productList.clear();
        for (RecommendProductEntity rpe : rde.getProductList()) {
            // Each recommendation becomes a cart item via convertRecommendProduct with the
            // argument 3, and bchecked is set to false so the item starts unselected.
            ShopCartWrapEntity cartItem = ShopCartWrapEntity.convertRecommendProduct(rpe, 3);
            cartItem.bchecked = false;
            productList.add(cartItem);
            productAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Adapter that reads the list it was given by reference and uses the position as the item id.
     */
    class RecommendProductAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        //数据
        private List<ShopCartWrapEntity> items;

        public RecommendProductAdapter(Context cx, List<ShopCartWrapEntity> items) {
            inflater = LayoutInflater.from(cx);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * ListView hands back scrolled-off rows as convertView. A new row inflates
         * item_recommend_product and stores its ViewHolder in the tag, while a recycled row takes
         * its holder from the tag; in both cases bind rewrites every field for the new position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_recommend_product, parent, false);
                holder.bindViews(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.bind(items.get(position));
            return convertView;
        }

        /**
         * Caches the row's child views so findViewById runs once per inflated row. It keeps the
         * entity bound last and passes itself to the click and image listeners it creates.
         */
        class ViewHolder {
            ImageView image;
            ImageView selectIcon;
            TextView title;
            TextView desc;
            TextView price;
            TextView oriPrice;
            RelativeLayout root;
            ShopCartWrapEntity entity;

            private ViewHolder() {
            }

            public void bindViews(View view) {
                image = (ImageView) view.findViewById(R.id.iv_img);
                selectIcon = (ImageView) view.findViewById(R.id.iv_select);
                title = (TextView) view.findViewById(R.id.tv_title);
                desc = (TextView) view.findViewById(R.id.tv_desc);
                price = (TextView) view.findViewById(R.id.tv_price);
                oriPrice = (TextView) view.findViewById(R.id.tv_ori_price);
                root = (RelativeLayout) view.findViewById(R.id.rl_recommend_root);
            }

            /**
             * Every view state is set on each call because rows are recycled and may still show an
             * earlier product. For example, the image is cleared when imageurl is empty so the
             * previous picture does not linger.
             */
            public void bind(ShopCartWrapEntity entity) {
                this.entity = entity;
                title.setText(this.entity.title);
                desc.setText(this.entity.subTitle);
                price.setVisibility(View.VISIBLE);
                oriPrice.setVisibility(View.VISIBLE);
                selectIcon.setVisibility(View.GONE);
                // The price is joined to an empty string, so its own string form decides the
                // digits shown after the ¥ sign.
                price.setText(String.format("¥%s", "" + this.entity.price));
                String s = String.format("¥%s", "" + this.entity.oriPrice);
                SpannableString ss = new SpannableString(s);
                // The strikethrough spans the whole original-price text, from index 0 to its
                // length, marking the old price.
                ss.setSpan(new StrikethroughSpan(), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                oriPrice.setText(ss);
                // The entity is put on the row's tag and a fresh click listener is created on each
                // bind, so both follow the item currently shown in a recycled row.
                root.setTag(this.entity);
                root.setOnClickListener(new RecommendProductClickListener(this));
                if (!TextUtils.isEmpty(entity.imageurl)) {
                    ImageLoaderHelper.displayImageWithListener(entity.imageurl, image, new RecommendProductImageLoadListener(this));
                } else {
                    image.setImageDrawable(null);
                }
            }
        }

    }

    /**
     * Opens CheckupIntroActivity. The aspect call sits in finally, so the click is still reported
     * if startActivity throws, and sneakyThrow then rethrows the error unchanged.
     */
    @OnClick(R.id.tv_checkup_intro)
    public void onCheckupIntro() {
        try {
            JoinPoint joinPoint = Factory.makeJP(checkupIntroStaticPart, this, this);
            try {
                startActivity(CheckupIntroActivity.newIntent(this));
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * EventBus calls this on the main thread for each FinishEvent posted while the activity is
     * registered, and the activity closes.
     */
    public void onEventMainThread(FinishEvent fe) {
        finish();
    }

    /**
     * Releases the bound views and the EventBus registration before the base class tears down, so
     * no later event reaches fields that are already null.
     */
    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable propagates unchanged and
        // callers need no throws clause.
        throw (T) thrown;
    }

    /**
     * Empty marker event. Posting one to the default EventBus finishes every registered
     * ParentRecommendActivity.
     */
    public static class FinishEvent {
    }
}
