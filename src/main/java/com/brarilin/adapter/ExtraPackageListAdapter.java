/*
 * Lists extra-package items passed in at construction, each row showing name, price and a
 * description panel that opens or closes with the item's expand flag. getView reuses row views
 * through a tagged holder, binds text, panel visibility and arrow image from the flag, and
 * attaches a fresh arrow listener for that position. toggleExpand flips the flag on the item
 * object itself and notifies the list, so expand state lives in the entities and survives
 * rebinding and scrolling.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.BookExtraPackageEntity;

import java.util.List;

public class ExtraPackageListAdapter extends BaseAdapter {
    private static final String TAG = ExtraPackageListAdapter.class.getSimpleName();
    private Context context = null;
    /**
     * Held by reference; flags changed by toggleExpand show on these same item objects wherever
     * else they are held.
     */
    private List<BookExtraPackageEntity.BookExtraPackageItemEntity> items = null;

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public ExtraPackageListAdapter(Context context, List<BookExtraPackageEntity.BookExtraPackageItemEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        if (items == null || items.size() <= 0) {
            return 0;
        }
        return items.size();
    }

    public BookExtraPackageEntity.BookExtraPackageItemEntity getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExtraPackageViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ExtraPackageViewHolder();
            // Inflated with a null parent, so layout params on the XML root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cj_extra_package, null);

            viewHolder.descView = (TextView) convertView.findViewById(R.id.tv_desc);
            viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.arraw_iv);
            viewHolder.descLayout = (LinearLayout) convertView.findViewById(R.id.ll_desc);
            viewHolder.packageNameView = (TextView) convertView.findViewById(R.id.tv_package_name);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_price);


            viewHolder.checkLayout = (RelativeLayout) convertView.findViewById(R.id.rl_check);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ExtraPackageViewHolder) convertView.getTag();
        }
        BookExtraPackageEntity.BookExtraPackageItemEntity item = getItemAt(position);
        viewHolder.descView.setText(item.getItemDesc());
        viewHolder.packageNameView.setText(item.getItemName());
        // Concatenating with an empty string turns the price into text; for example, a price of
        // 12.5 shows as ¥12.5.
        viewHolder.priceView.setText(String.format("¥%s", item.getItemPrice() + ""));

        // Set in both branches so a recycled row does not keep the previous item's panel state.
        if (item.isExpand()) {
            viewHolder.descLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.descLayout.setVisibility(View.GONE);
        }

        if (item.isExpand()) {
            viewHolder.arrowView.setImageResource(R.drawable.grey_up_arrow);
        } else {
            viewHolder.arrowView.setImageResource(R.drawable.grey_down_arrow);
        }

        // A new listener on each bind, because a reused view may now show a different position.
        viewHolder.arrowView.setOnClickListener(new ExtraPackageExpandClickListener(this, position));
        return convertView;
    }

    final void toggleExpand(int position) {
        // Flips the flag on the entity; for example, a collapsed item at position 2 becomes
        // expanded and stays so after scrolling.
        items.get(position).setExpand(!items.get(position).isExpand());
        notifyDataSetChanged();
    }

    private class ExtraPackageViewHolder {
        TextView descView;
        ImageView arrowView;

        LinearLayout descLayout;
        TextView packageNameView;
        TextView priceView;
        RelativeLayout checkLayout;
    }
}
