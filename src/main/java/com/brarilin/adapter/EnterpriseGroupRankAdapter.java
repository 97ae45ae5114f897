/*
 * Lists ranked groups for an enterprise event. Each row shows a rank badge, a group name, a step
 * count, a like control and a top divider. The caller sets the groups, rankType, eventId and
 * period through setters. getView reads rankType, and the like and detail actions read eventId and
 * period, so those should be set before rows are bound or clicked. Liking updates the local entity
 * at once, posts a GroupLikedEvent, sends the like request and redraws. Tapping a row opens that
 * group's rank detail screen.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.enterprise.EnterPriseGroupRankEntity;
import com.brarilin.event.GroupLikedEvent;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.ui.customviews.enterprise.LikeView;
import com.brarilin.ui.enterprise.EnterpriseEventRankActivity;

import io.rong.eventbus.EventBus;

import java.util.List;

public class EnterpriseGroupRankAdapter extends BaseAdapter {
    private final static String TAG = EnterpriseGroupRankAdapter.class.getSimpleName();
    private Context context;
    private List<EnterPriseGroupRankEntity> groups;
    /**
     * The value "2" makes rows show the average step count; any other value, including null, shows
     * the total.
     */
    private String rankType;
    private String eventId;
    private String period;
    private class GroupViewHolder {
        ImageView ivFirst;
        TextView rankTv;  //排名
        TextView groupNameTv; //组名
        TextView stepTv; //步数
        LikeView likeView;
        View lineView;
    }

    public EnterpriseGroupRankAdapter(Context context) {
        this.context = context;
    }

    public void setRankType(String rankType){
        this.rankType = rankType;
    }
    public void setGroups(List<EnterPriseGroupRankEntity> groups) {
        this.groups = groups;
    }
    public void setEventId(String eventId){
        this.eventId = eventId;
    }
    public void setPeriod(String period){
        this.period = period;
    }
    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so getView and getGroupAt are never reached
        // without data.
        return (groups != null && groups.size() > 0) ? groups.size() : 0;
    }
    @Override
    public Object getItem(int position) {
        return getGroupAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public EnterPriseGroupRankEntity getGroupAt(int pos) {
        // This throws when pos is out of range or groups is null. Callers outside the list should
        // check getCount first.
        return groups.get(pos);
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_enterprise_event_group_rank, null);
            holder.ivFirst = (ImageView)convertView.findViewById(R.id.first_iv);
            holder.rankTv = (TextView) convertView.findViewById(R.id.rank_tv);
            holder.stepTv = (TextView) convertView.findViewById(R.id.step_tv);
            holder.groupNameTv = (TextView) convertView.findViewById(R.id.group_name_tv);
            holder.likeView = (LikeView)convertView.findViewById(R.id.likeView);
            holder.lineView = convertView.findViewById(R.id.line_view);
            convertView.setTag(holder);
        }else{
            holder = (GroupViewHolder) convertView.getTag();
        }

        final EnterPriseGroupRankEntity group = getGroupAt(position);

        // 第一项隐藏上部分分割线
        if(position == 0) {
           holder.lineView.setVisibility(View.INVISIBLE);
        } else {
           holder.lineView.setVisibility(View.VISIBLE);
        }
        // 设置排名
        if(group.getRank() == 1) {
            holder.ivFirst.setVisibility(View.VISIBLE);
            holder.rankTv.setVisibility(View.INVISIBLE);
        } else {
            holder.ivFirst.setVisibility(View.INVISIBLE);
            holder.rankTv.setVisibility(View.VISIBLE);
        }
        holder.rankTv.setText(""+group.getRank());
        // 设置步数：类型为2时显示平均步数，否则显示总步数
        if("2".equalsIgnoreCase(rankType)) {
            holder.stepTv.setText(group.getAverageStepNumber()+"步");
        } else {
            holder.stepTv.setText(group.getTotalStepNumber()+"步");
        }
        // 设置点赞
        holder.likeView.bindData(group.getLikeCount(), group.getIsLiked(), true);
        // Listeners are set again on every bind so that a recycled row acts on its current
        // position rather than the one it was first made for.
        holder.likeView.setOnImageViewClickListener(new LikeView.OnImageViewClickListener() {
            @Override
            public void onImageViewClick() {
                likeGroup(position);
            }
        });
        holder.groupNameTv.setText(group.getGroupName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGroupDetail(position);
            }
        });
        return convertView;
    }

    /**
     * The order is: broadcast the like, change the local entity, send the request, then redraw.
     * For example, a group with 5 likes shows 6 and the liked state at once. The response is not
     * checked, so a failed request leaves the local count raised.
     */
    private void likeGroup(int pos){
        EnterPriseGroupRankEntity group = this.groups.get(pos);

        EventBus.getDefault().post(new GroupLikedEvent(group.getGroupId()));
        groups.get(pos).setLikeCount(groups.get(pos).getLikeCount()+1);
        groups.get(pos).setIsLiked(1);/* 本地数据修改 */

        // The request carries the group id plus the eventId and period set on this adapter.
        ApiSender.getInstance().likeActivity(2, group.getGroupId(), eventId, period, new EmptyNetCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
            }
        });
        notifyDataSetChanged();
    }
    /**
     * 打开组排名详情页
     */
    private void openGroupDetail(int pos) {
        String groupId = this.groups.get(pos).getGroupId();
        String groupName = this.groups.get(pos).getGroupName();
        // eventId and period come from the setters and are null if those were never called.
        Intent intent = EnterpriseEventRankActivity.newIntent(context,eventId,groupId,groupName,period);
        context.startActivity(intent);
    }
}
