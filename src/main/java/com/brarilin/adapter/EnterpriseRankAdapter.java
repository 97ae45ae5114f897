/*
 * Lists individual ranking rows for an enterprise event. Each row shows a rank badge, avatar,
 * nickname, step count, score, location and a like control. The caller supplies the rows with
 * setItems, and rankType and period through the constructors or setPeriod. A like tap first
 * notifies an optional OnItemLikedListener with the row position, then sends the like request,
 * then redraws. This adapter does not change the row's like count itself.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarilin.R;
import com.brarilin.entity.UserEntity;
import com.brarilin.entity.enterprise.EnterPriseRankEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.middleware.widgets.RoundImageView;
import com.brarilin.ui.customviews.enterprise.LikeView;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseRankAdapter extends BaseAdapter {
    private final static String TAG = EnterpriseRankAdapter.class.getSimpleName();
    private Context context;
    private String rankType;
    private String period;
    /**
     * Starts as an empty list so getCount works before setItems. setItems may still pass null,
     * which getCount treats as zero rows.
     */
    private List<EnterPriseRankEntity> items = new ArrayList<EnterPriseRankEntity>();
    private OnItemLikedListener listener;
    private class RankViewHolder {
        ImageView firstIv;
        TextView rankTv;  //排名
        TextView nameTv; //昵称
        TextView stepTv; //步数
        TextView scoreTv;//积分
        TextView locationTv;//位置
        RoundImageView headerIv; //头像
        LikeView likeView;
        View lineView;
    }
    /**
     * Told the position of a liked row before the request is sent and before the list redraws.
     */
    public interface OnItemLikedListener {
        void onItemLiked( int pos);
    }
    /**
     * This constructor leaves period null until setPeriod is called.
     */
    public EnterpriseRankAdapter(Context context, String rankType) {
        this.context = context;
        this.rankType = rankType;
    }
    public EnterpriseRankAdapter(Context context, String rankType, String period) {
        this.context = context;
        this.rankType = rankType;
        this.period = period;
    }
    public void setListener(OnItemLikedListener listener) {
        this.listener = listener;
    }
    public void setItems(List<EnterPriseRankEntity> items) {
        this.items = items;
    }
    public void setPeriod(String period){
        this.period = period;
    }
    @Override
    public int getCount() {
        return (items != null && items.size() > 0) ? items.size() : 0;
    }
    @Override
    public Object getItem(int position) {
        return getRankAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public EnterPriseRankEntity getRankAt(int pos) {
        return items.get(pos);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RankViewHolder holder;
        if (convertView == null) {
            holder = new RankViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_enterprise_event_motion, null);
            holder.firstIv = (ImageView)convertView.findViewById(R.id.first_iv);
            holder.rankTv = (TextView) convertView.findViewById(R.id.rank_tv);
            holder.stepTv = (TextView) convertView.findViewById(R.id.foot_tv);
            holder.nameTv = (TextView)convertView.findViewById(R.id.name_tv);
            holder.scoreTv = (TextView)convertView.findViewById(R.id.ccore_tv);
            holder.locationTv = (TextView)convertView.findViewById(R.id.location_tv);
            holder.headerIv = (RoundImageView) convertView.findViewById(R.id.header_iv);
            holder.likeView = (LikeView)convertView.findViewById(R.id.likeView);
            holder.lineView = convertView.findViewById(R.id.line_view);
            convertView.setTag(holder);
        }else{
            holder = (RankViewHolder) convertView.getTag();
        }

        EnterPriseRankEntity rank = getRankAt(position);
        // 第一项隐藏上部分分割线
        if(position == 0) {
            holder.lineView.setVisibility(View.INVISIBLE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // 设置排名
        if(rank.getRank() == 1) {
            holder.firstIv.setVisibility(View.VISIBLE);
            holder.rankTv.setVisibility(View.INVISIBLE);
        } else {
            holder.firstIv.setVisibility(View.INVISIBLE);
            holder.rankTv.setVisibility(View.VISIBLE);
        }
        // The third argument is false only for the row whose userId matches the signed-in user's
        // id, ignoring case, and true for every other row.
        holder.likeView.bindData(rank.getLikeCount(), rank.getIsLiked(), !UserEntity.getInstance().getUserId().equalsIgnoreCase(rank.getUserId()));
        holder.likeView.setOnImageViewClickListener(new LikeView.OnImageViewClickListener() {
            @Override
            public void onImageViewClick() {
                handleLike(position);
            }
        });
        // Rank 1 hides this text behind INVISIBLE but still sets it, so the row keeps its layout.
        holder.rankTv.setText(""+rank.getRank());
        // 设置步数
        holder.stepTv.setText(rank.getStepNumber()+"步");
        // 设置昵称
        holder.nameTv.setText(TextUtils.isEmpty(rank.getNickName())?"未知":rank.getNickName());
        // 设置积分
        holder.scoreTv.setText(rank.getScore());
        // 设置位置
        holder.locationTv.setText(rank.getPointName());
        // The default avatar is set before the asynchronous load, so a recycled row does not keep
        // showing the previous row's avatar while the new one loads.
        holder.headerIv.setImageResource(R.drawable.usercenter_setting_userface);
        DisplayImageOptions options = ImageLoaderHelper.buildOptions(true, R.drawable.usercenter_setting_userface);
        ImageLoader.getInstance().displayImage(rank.getLogo(), holder.headerIv, options);
        return convertView;
    }
    /**
     * The listener runs first, so any change it makes to the entity is drawn by the
     * notifyDataSetChanged at the end. The request result is ignored.
     */
    final void handleLike(int pos){
        if(null != listener) {
            listener.onItemLiked(pos);
        }
        EnterPriseRankEntity rank = this.items.get(pos);
        // Sends the row's userId together with this adapter's rankType and period.
        ApiSender.getInstance().likeActivity(1, rank.getUserId(), rankType, period, new EmptyNetCallback(){
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
            }
        });
        notifyDataSetChanged();
    }
}
