/*
 * Adapts a list of CouponEntity objects to rows of R.layout.item_coupon for a ListView. getView
 * reuses rows through a ViewHolder stored as the view tag, and ViewHolder.bindData fills one
 * coupon's name, validity dates, usage range, value text and status icon. The status field
 * switches rows between a grey expired look and a red usable look. For usable rows, selectable
 * decides between a check mark matched against selectedCoupon by id and a go-to-use button.
 * setCoupons and setSelectedCoupon only replace fields, so the caller must call
 * notifyDataSetChanged to redraw.
 */
package com.brarilin.ui.coupon;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.CouponEntity;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.DateUtils;
import com.brarilin.middleware.utils.PriceFormatter;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

    Context context;
    private List<CouponEntity> coupons;
    /**
     * When true, usable rows show a check icon instead of the go-to-use button.
     */
    private boolean selectable;
    /**
     * Only the value 2 is tested; any other value gets the usable styling.
     */
    private int status; //过期的 2  非过期 1
    /**
     * Compared by id in bindData; null leaves every selectable row unchecked.
     */
    private CouponEntity selectedCoupon;

    /**
     * The shorter constructors default to not selectable and status 1, the usable style.
     */
    public CouponAdapter(Context context,List<CouponEntity> coupons){
        this(context,coupons,false,1);
    }
    public CouponAdapter(Context context,List<CouponEntity> coupons,int status){
        this(context,coupons,false,status);
    }
    public CouponAdapter(Context context,List<CouponEntity> coupons,boolean selectable){
        this(context,coupons,selectable,1);
    }
    public CouponAdapter(Context context,List<CouponEntity> coupons,boolean selectable,int status){
        this.context = context;
        this.coupons = coupons;
        this.selectable = selectable;
        this.status = status;
    }
    public void setSelectedCoupon(CouponEntity coupon){
        this.selectedCoupon = coupon;
    }
    public void setCoupons(List<CouponEntity> coupons){
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return coupons == null? 0 : coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay attached to a coupon when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated once and reused, with the holder kept on the view tag so later binds
        // skip view lookups. bindData sets each styled property in every branch, so a recycled row
        // does not carry an earlier coupon's look.
        if( null == convertView ){
            convertView = View.inflate(context, R.layout.item_coupon,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        CouponEntity item = coupons.get(position);
        holder.bindData(item);
        return convertView;
    }

    /**
     * Builds name plus unitStr with two absolute size spans, sizes given in sp and converted to
     * pixels. For name "8" and unit "折" with sizes 27 and 13, index 0 to 1 is large and 1 to 2 is
     * small. An empty unitStr gives an empty second span.
     */
    private SpannableStringBuilder buildDescSpan(String name, String unitStr,int nameSize,int unitSize) {
        SpannableStringBuilder style = new SpannableStringBuilder(name + unitStr);
        int nameLength = name.length();
        int totalLength = (name + unitStr).length();
        style.setSpan(new AbsoluteSizeSpan(AppUtils.spToPx(nameSize)), 0, nameLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(AppUtils.spToPx(unitSize)), nameLength, totalLength,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return style;
    }

    /**
     * As an inner class, the holder reads the adapter's context, status, selectable and
     * selectedCoupon directly.
     */
    protected class ViewHolder{
        final CouponAdapter adapter = CouponAdapter.this;
        @Bind(R.id.coupon_date_tv)
        TextView coupon_date_tv;
        @Bind(R.id.coupon_desc_tv)
        TextView coupon_desc_tv;
        @Bind(R.id.tv_coupon_name)
        TextView tv_coupon_name;
        @Bind(R.id.coupon_use_range_tv)
        TextView coupon_use_range_tv;
        @Bind(R.id.coupon_status_iv)
        ImageView coupon_status_iv; // 快过期/ 已过期
        @Bind(R.id.goto_use_tv)
        TextView goto_use_tv;
        @Bind(R.id.content_ll)
        LinearLayout content_ll;
        @Bind(R.id.checked_iv)
        ImageView checked_iv;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
        private void bindData( CouponEntity entity){
            // This name is replaced below for the three known categories; only an unknown category
            // keeps the entity's own name.
            tv_coupon_name.setText(entity.getName());
            // 日期
            coupon_date_tv.setText(context.getResources().getString(R.string.coupon_date, DateUtils.formatTimestamp("yyyy.MM.dd",entity.getStartTime()) , DateUtils.formatTimestamp("yyyy.MM.dd",entity.getStopTime())));
            // 适用范围
            if("0".equalsIgnoreCase(entity.getUseRange())){  // all product
                // A useRange of "0" gets the all-products text; any other value, including null,
                // gets the partial-range text.
                coupon_use_range_tv.setText(context.getResources().getString(R.string.coupon_all_product));
            }else{
                coupon_use_range_tv.setText(context.getResources().getString(R.string.coupon_part_product));
            }


            // 1 打折券 2 满减券 3 现金券
            if("1".equalsIgnoreCase(entity.getCategory())){
                tv_coupon_name.setText("打折券");
                // The discount is multiplied by 10 for display, so 0.85 becomes 8.5 before
                // PriceFormatter, followed by a smaller 折 unit.
                coupon_desc_tv.setText(buildDescSpan(PriceFormatter.format(entity.getDiscount() * 10),"折",27,13));

            }else if("2".equalsIgnoreCase(entity.getCategory())){
                tv_coupon_name.setText("满减券");
                // plena and derate are divided by 100 before formatting, so 10000 and 1500 become
                // 100 and 15. The whole sentence is one string at equal sizes, so the empty unit
                // adds no span length.
                String description = "每满"+ PriceFormatter.format((float)entity.getPlena()/100) + "减"+ PriceFormatter.format((float)entity.getDerate()/100);
                coupon_desc_tv.setText(buildDescSpan(description,"", 17, 17));
            }else if("3".equalsIgnoreCase(entity.getCategory())){
                tv_coupon_name.setText("现金券");
                // The amount uses the same divide-by-100 scaling, so 500 becomes 5, followed by a
                // smaller 元 unit.
                String description = PriceFormatter.format((float)entity.getAmount() / 100);
                coupon_desc_tv.setText(buildDescSpan(description,"元",27,13));
            }else{
                coupon_desc_tv.setText("");
            }

            // isDeadLine 1 shows the expiring-soon icon; status 2 below overrides both the icon
            // and its visibility.
            if(1 == entity.getIsDeadLine()){
                coupon_status_iv.setVisibility(View.VISIBLE);
                coupon_status_iv.setImageResource(R.drawable.coupon_date_due);
            }else{
                coupon_status_iv.setVisibility(View.INVISIBLE);
            }
            // Expired mode uses a grey background and grey text, and shows neither the use button
            // nor the check mark.
            if(2 == status){
                coupon_status_iv.setVisibility(View.VISIBLE);
                coupon_status_iv.setImageResource(R.drawable.coupon_date_pass);
                content_ll.setBackgroundResource(R.drawable.bg_coupon_gray);
                tv_coupon_name.setTextColor(context.getResources().getColor(R.color.v6_font_grey_93));
                coupon_desc_tv.setTextColor(context.getResources().getColor(R.color.v6_font_grey_93));
                goto_use_tv.setVisibility(View.GONE);
                checked_iv.setVisibility(View.GONE);
            }else{
                if(selectable){
                    goto_use_tv.setVisibility(View.GONE);
                    checked_iv.setVisibility(View.VISIBLE);
                    // Only the row whose id equals the selected coupon's id gets the checked icon.
                    if(selectedCoupon != null && selectedCoupon.getId().equals(entity.getId())){
                        checked_iv.setImageResource(R.drawable.red_checked_icon);
                    }else{
                        checked_iv.setImageResource(R.drawable.red_uncheck_icon);
                    }
                }else{
                    goto_use_tv.setVisibility(View.VISIBLE);
                    checked_iv.setVisibility(View.GONE);
                }
                content_ll.setBackgroundResource(R.drawable.bg_coupon_red);
                tv_coupon_name.setTextColor(context.getResources().getColor(R.color.v6_red_ee));
                coupon_desc_tv.setTextColor(context.getResources().getColor(R.color.v6_red_ee));
            }
            // A new listener is set on every bind so a recycled button always refers to the
            // current entity. It is set even when the button is hidden.
            goto_use_tv.setOnClickListener(new CouponItemClickListener(this,entity));
        }
    }
}
