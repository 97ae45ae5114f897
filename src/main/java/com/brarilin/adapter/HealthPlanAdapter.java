/*
 * Lists a doctor's health plans, one row per plan, with the plan date as the title and its
 * abstract as the body. The caller sets the items. Tapping a row reads that plan's URL and opens
 * it in the shared web view screen. Rows are recycled through a view holder stored in the tag.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.health.HealthPlanEntity;
import com.brarilin.ui.common.CommonWebviewActivity;

import java.util.List;

public class HealthPlanAdapter extends BaseAdapter{

    private Context context;
    /**
     * This is null until setItems is called; getCount then reports zero rows.
     */
    private List<HealthPlanEntity.DoctorHealthPlanEntity> items;
    private class HealthPlanViewHolder {
        TextView titleTv;
        TextView contentTv;
        RelativeLayout questionPlanInRl;
    }
    public HealthPlanAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<HealthPlanEntity.DoctorHealthPlanEntity> items) {
        this.items = items;
    }
    @Override
    public int getCount() {
        return (items != null && items.size() > 0) ? items.size() : 0;
    }
    @Override
    public Object getItem(int position) {
        return getPlanAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * This throws when index is out of range or items is null.
     */
    public HealthPlanEntity.DoctorHealthPlanEntity getPlanAt(int index) {return this.items.get(index);}
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HealthPlanViewHolder holder;
        if (convertView == null) {
            holder = new HealthPlanViewHolder();
            // Inflated with a null parent, so the XML root layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_health_plan, null);
            holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.content_tv);
            holder.questionPlanInRl = (RelativeLayout) convertView.findViewById(R.id.question_plan_in_rl);
            convertView.setTag(holder);
        }else{
            holder = (HealthPlanViewHolder) convertView.getTag();
        }
        HealthPlanEntity.DoctorHealthPlanEntity item = getPlanAt(position);

        // The title slot shows the plan date, not a plan name.
        holder.titleTv.setText(item.getPlanDate());
        holder.contentTv.setText(item.getPlanAbstract());
        // The question section is hidden on every bind, so no row ever shows it.
        holder.questionPlanInRl.setVisibility(View.GONE);
        // The listener is replaced on every bind so a recycled row opens the plan at its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlanDetail(position);
            }
        });

        return convertView;
    }

    /**
     * Opens the plan's URL in the web view activity under a fixed screen title. The URL is passed
     * on as is, without a null check.
     */
    final void openPlanDetail(int index){
        String url = this.items.get(index).getPlanUrl();//url
        Intent intent = CommonWebviewActivity.createHealthPlanIntent(context,url,"健康方案");
        context.startActivity(intent);
    }
}
