/*
 * Lists the overall rank of each group, with a first-place badge or rank number, a step figure and
 * a group name. It has no likes, click handling or divider. shareType is fixed at construction and
 * picks which step figure each row shows. Rows are recycled through a view holder kept in the tag.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.enterprise.EnterPriseGroupRankEntity;

import java.util.List;

public class GroupTotalRankAdapter extends BaseAdapter {
    private final static String TAG = GroupTotalRankAdapter.class.getSimpleName();
    private Context context;
    private List<EnterPriseGroupRankEntity> rankItems;
    /**
     * When this equals "2" (ignoring case), rows show the average total step number; any other
     * value, including null, shows getStepnumber.
     */
    private String shareType;
    private class TotalRankViewHolder {
        ImageView ivFirst;
        TextView rankTv;  //排名
        TextView groupNameTv; //组名
        TextView stepTv; //步数
    }

    public GroupTotalRankAdapter(Context context, String shareType) {
        this.context = context;
        this.shareType = shareType;
    }

    public void setRankItems(List<EnterPriseGroupRankEntity> rankItems) {
        this.rankItems = rankItems;
    }
    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so getView never runs on missing data.
        return (rankItems != null && rankItems.size() > 0) ? rankItems.size() : 0;
    }
    @Override
    public Object getItem(int position) {
        return getRankItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public EnterPriseGroupRankEntity getRankItemAt(int pos) {
        // This throws when pos is out of range or rankItems is null.
        return rankItems.get(pos);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TotalRankViewHolder holder;
        // Child views are looked up once per inflated row and reused from the tag afterwards.
        if (convertView == null) {
            holder = new TotalRankViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_enterprise_event_group_total_rank, null);
            holder.ivFirst = (ImageView)convertView.findViewById(R.id.first_iv);
            holder.rankTv = (TextView) convertView.findViewById(R.id.rank_tv);
            holder.stepTv = (TextView) convertView.findViewById(R.id.step_tv);
            holder.groupNameTv = (TextView) convertView.findViewById(R.id.group_name_tv);
            convertView.setTag(holder);
        }else{
            holder = (TotalRankViewHolder) convertView.getTag();
        }

        final EnterPriseGroupRankEntity group = getRankItemAt(position);

        // 设置排名
        if(group.getRank() == 1) {
            holder.ivFirst.setVisibility(View.VISIBLE);
            holder.rankTv.setVisibility(View.INVISIBLE);
        } else {
            holder.ivFirst.setVisibility(View.INVISIBLE);
            holder.rankTv.setVisibility(View.VISIBLE);
        }
        holder.rankTv.setText(""+group.getRank());
        // 设置步数：类型为2时显示平均总步数
        if("2".equalsIgnoreCase(shareType)) {
            // The step text is the number followed by the step unit, so a value of 1234 shows as
            // "1234步".
            holder.stepTv.setText(group.getAverageTotalStepNumber()+"步");
        } else {
            holder.stepTv.setText(group.getStepnumber()+"步");
        }
        // 设置组名
        holder.groupNameTv.setText(group.getGroupName());
        return convertView;
    }
}
