/*
 * Binds rows of a ListView to a list whose elements may be category entities, sub-item entities or
 * plain strings, and puts each element's value in the row text. A row is drawn in the highlight
 * color when its key matches the selected key, ignoring case. Strings use their position as their
 * key. Callers set the items and the key, then call notifyDataSetChanged.
 */
package com.brarilin.ui.customviews.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.ProductSubjectEntity;
import com.brarilin.entity.ProductSubjectItemEntity;

import java.util.List;

public class FilterAdapter extends BaseAdapter {

    private Context context;
    /**
     * A null list shows zero rows. Elements of any other type keep whatever text the reused row
     * had and get no key.
     */
    private List<? extends Object> items;
    /**
     * A null key highlights no row, since equalsIgnoreCase returns false for null.
     */
    private String selectedKey;

    private ViewHolder holder;

    public FilterAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<? extends Object> entities) {
        items = entities;
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.act_item_popu_list, null);
        }
        String key = null;
        Object object = items.get(position);
        holder.textView = (TextView) convertView.findViewById(R.id.textname);
        if (object instanceof ProductSubjectEntity) {
            ProductSubjectEntity subjectEntity = (ProductSubjectEntity) object;
            holder.textView.setText(subjectEntity.getValue());
            key = subjectEntity.getKey();
        } else if (object instanceof ProductSubjectItemEntity) {
            ProductSubjectItemEntity subjectItemEntity = (ProductSubjectItemEntity) object;
            holder.textView.setText(subjectItemEntity.getValue());
            key = subjectItemEntity.getKey();
        } else if (object instanceof String) {
            String value = (String) object;
            holder.textView.setText(value);
            // The position becomes the key, so the third string matches the selected key "2", the
            // form stored for the sort list.
            key = String.valueOf(position);
        }
        // Color is set in both branches because a reused row could otherwise keep the highlight of
        // an earlier position.
        if (key != null && key.equalsIgnoreCase(selectedKey)) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.v6_blue_5c));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.v6_font_black_1d));
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView textView;
    }
}
