/*
 * Placeholder shown when a list has no content. init inflates the layout, looks up the icon, tip
 * text and two jump texts, and hides both jump texts. showEmpty then sets the icon and tip for an
 * EmptyType, and for Report and ShopCart it also shows a jump text with its own label.
 */
package com.brarilin.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarilin.R;

public class EmptyView extends RelativeLayout {
    private Context context;
    /**
     * Package-visible fields, assigned once in init from the inflated layout.
     */
    ImageView icon;
    TextView tips;
    TextView jumpView;
    /**
     * Only ever hidden in this class; no shown path makes it visible.
     */
    TextView jumpCouponView;

    public EmptyView(Context context) {
        super(context);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    private void init(Context context){
        this.context = context;
    	LayoutInflater.from(context).inflate(R.layout.empty_view_layout,
                this);
        // The lookups run after inflation. If an id were absent from the layout, the setVisibility
        // calls below would throw NullPointerException.
        icon = (ImageView) findViewById(R.id.empty_icon);
        tips = (TextView) findViewById(R.id.empty_tips);
        jumpView = (TextView) findViewById(R.id.tv_jump);
        jumpCouponView = (TextView)findViewById(R.id.tv_jump_coupon);
        jumpView.setVisibility(View.GONE);
        jumpCouponView.setVisibility(GONE);
    }

    /**
     * A null type throws NullPointerException at the enum switch. Types other than Report and
     * ShopCart never touch jumpView, so it keeps whatever visibility an earlier call gave it;
     * Report followed by Order still shows the jump text.
     */
    public void showEmpty(EmptyType type){
        switch (type){
            case Order:
                icon.setImageResource(R.drawable.empty_order_icon);
            	tips.setText(R.string.empty_order_tips);
                break;
            case Favor:
                icon.setImageResource(R.drawable.empty_favor_icon);
            	tips.setText(R.string.empty_favor_tips);
                break;
            case Coupon:
                icon.setImageResource(R.drawable.empty_coupon_icon);
            	tips.setText(R.string.empty_coupon_tips);
                break;
            case Message:
                icon.setImageResource(R.drawable.empty_message_icon);
            	tips.setText(R.string.empty_message_tips);
                break;
            // Consult reuses the message icon but has its own tip text.
            case Consult:
                icon.setImageResource(R.drawable.empty_message_icon);
                tips.setText(R.string.empty_consult_tips);
                break;
            case Genes:
                icon.setImageResource(R.drawable.empty_genes_icon);
            	tips.setText(R.string.empty_genes_tips);
                break;
            case Address:
                icon.setImageResource(R.drawable.empty_address_icon);
            	tips.setText(R.string.empty_address_tips);
                break;
            case Family:
                icon.setImageResource(R.drawable.empty_family_icon);
            	tips.setText(R.string.empty_family_tips);
                break;
            // Report also reveals the jump text with a report-specific label.
            case Report:
                icon.setImageResource(R.drawable.empty_report_icon);
            	tips.setText(R.string.empty_report_tips);

                jumpView.setVisibility(View.VISIBLE);
                jumpView.setText(R.string.empty_onclick_report_tips);
                break;
            case Checkup:
                icon.setImageResource(R.drawable.empty_book_icon);
            	tips.setText(R.string.empty_checkup_tips);
                break;
            // ShopCart also reveals the jump text, with a shopping cart label.
            case ShopCart:
                icon.setImageResource(R.drawable.empty_default_shopcart);
                tips.setText(R.string.empty_shopcart_tips);
                jumpView.setVisibility(View.VISIBLE);
                jumpView.setText(R.string.empty_onclick_shopcart_tips);
                break;
            // Every current constant has its own case, so no present type reaches this branch.
            default:
                break;
        }
    }

    /**
     * The switch matches constants by name, so their declared order and ordinals do not affect
     * what is shown.
     */
    public static enum EmptyType{
        Order,
        Favor,
        Coupon,
        Message,
        Consult,
        Genes,
        Address,
        Family,
        Report,
        ShopCart,
        Checkup;

        EmptyType(){
        }
    }
}
