/*
 * Adapter base that takes each row's layout from the ItemViewTypeProvider when one is set,
 * otherwise the constructor's layout id, and gets the holder through ViewHolder.get; subclasses
 * still supply bindView.
 */
package com.brarilin.middleware.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 多类型列表适配器基类
 *
 */
public abstract class MultiTypeListAdapter<T> extends
        BaseListAdapter<T, ViewHolder> {

    public MultiTypeListAdapter(Context context, int layoutId,
                                List<T> initItems) {
        super(context, layoutId, initItems);
    }

    @Override
    protected ViewHolder createViewHolder(int position, View convertView,
                                          ViewGroup parent) {
        if (typeProvider != null) {
            // Handing the layout to ViewHolder.get lets it replace a recycled view that was
            // inflated from a different layout.
            int layoutId = typeProvider.getLayoutId(position, items.get(position));
            return ViewHolder.get(context, convertView, parent, layoutId,
                    position);
        } else {
            return ViewHolder.get(context, convertView, parent, layoutId,
                    position);
        }
    }

}
