/*
 * Lists family members for a selection popup, showing only each member's user name in a fixed dark
 * text colour with the row's icon hidden. Members come from setMembers, and until then the list is
 * null and getCount reports zero rows.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.LoginEntity.MemberEntity;

import java.util.List;

public class MemberSelectAdapter extends BaseAdapter {

    private Context context;
    private List<MemberEntity> members;

    public MemberSelectAdapter(Context context){
        this.context = context;
    }

    /**
     * Only swaps the reference, so callers must call notifyDataSetChanged to redraw.
     */
    public void setMembers(List<MemberEntity> members) {
        this.members = members;
    }

    @Override
    public int getCount() {
        return members == null ? 0: members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder viewHolder = null;
        // New rows are inflated from select_family_member_pop_item_layout with the holder kept as
        // the tag, and recycled rows reuse that holder.
        if(convertView == null){
            convertView = View.inflate(context,R.layout.select_family_member_pop_item_layout,null);
            viewHolder = new MemberViewHolder();
            viewHolder.iconView = (ImageView)convertView.findViewById(R.id.pop_iv);
            viewHolder.nameText = (TextView)convertView.findViewById(R.id.pop_tv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (MemberViewHolder)convertView.getTag();
        }
        // The icon and the colour are reset on every bind, so a recycled row never keeps an
        // earlier state.
        viewHolder.iconView.setVisibility(View.GONE);
        MemberEntity memberEntity = members.get(position);
        viewHolder.nameText.setText(memberEntity.getUserName());
        viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.v6_font_black_1d));
        return convertView;
    }


    public static class MemberViewHolder{
        public TextView nameText;
        public ImageView iconView;
    }
}
