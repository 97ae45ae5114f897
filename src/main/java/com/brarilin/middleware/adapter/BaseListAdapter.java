/*
 * Base for ListView adapters that keep their own copy of the items and can add one footer row
 * after them. getCount adds the footer to the item count, and getItem and isEnabled treat any
 * position past the items as the footer, which has a null item and cannot be clicked. getView asks
 * the subclass for a holder, stores the item on it and then lets the subclass bind it. View types
 * come from an optional ItemViewTypeProvider; without one, items use type 1 and the footer type 0.
 */
package com.brarilin.middleware.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类
 *
 */
public abstract class BaseListAdapter<T, H extends ViewHolder> extends
        BaseAdapter {

    protected static final String TAG = BaseListAdapter.class.getSimpleName();
    protected final List<T> items;
    protected final Context context;
    protected int layoutId;
    protected boolean hasFooter = false;
    protected ItemViewTypeProvider<T> typeProvider;


    public BaseListAdapter(Context aContext, int aLayoutId,
                           List<T> initItems) {
        if (initItems == null) {
            items = new ArrayList<T>();
        } else {
            // Copies the list so later changes to the caller's list do not reach the adapter; a
            // null list starts empty.
            this.items = new ArrayList<T>(initItems);
        }
        this.context = aContext;
        this.layoutId = aLayoutId;
    }


    protected abstract H createViewHolder(int position, View convertView,
                                          ViewGroup parent);

    protected abstract void bindView(H holder, T item);


    @Override
    public int getCount() {
        int count = 0;
        if (hasFooter) {
            count += 1;
        }
        count += items.size();
        return count;
    }

    @Override
    public T getItem(int position) {
        if (position >= items.size()) {
            return null;
        } else {
            return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Without a provider there are two types, 0 for the footer and 1 for items; with one, the
        // provider's count plus one for the footer.
        int viewTypeCount = 2;
        if (typeProvider != null) {
            viewTypeCount = typeProvider.getViewTypeCount2() + 1;
        }
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With a footer, positions at or past items.size() get type 0, so 3 items send positions 0
        // to 2 to the provider and give position 3 type 0; without a footer every position goes to
        // the provider.
        if (hasFooter) {
            if (typeProvider != null) {
                if (position >= items.size()) {
                    return 0;
                } else {
                    return typeProvider.getItemViewType2(position,
                            items.get(position));
                }
            }
        } else {
            if (typeProvider != null) {
                return typeProvider.getItemViewType2(position,
                        items.get(position));
            }
        }

        return position < items.size() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is made before the item is read, so at a footer position the holder gets null
        // data and bindView receives a null item.
        H holder = createViewHolder(position, convertView, parent);
        T item = getItem(position);
        holder.setData(item);
        bindView(holder, item);
        return holder.getConvertView();
    }

    @Override
    public boolean isEnabled(int position) {
        if (position >= items.size()) {
            return false;
        } else {
            return true;
        }
    }


    public void addAll(List<T> list) {
        // Appends in place and notifies so the list redraws; a null list makes ArrayList.addAll
        // throw.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
