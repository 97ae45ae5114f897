/*
 * Wraps one inflated row view and tags the view with itself, so a recycled convertView leads back
 * to its holder. get reuses that holder when its layout id matches and otherwise inflates a new
 * one. findView looks up the child through convertView on every call and also records it in a
 * SparseArray keyed by position plus view id. setText2 and setVisible return the holder so calls
 * can be chained.
 */
package com.brarilin.middleware.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 列表项View辅助类
 *
 */
public class ViewHolder {

    private final SparseArray<View> views;
    private final Context context;
    private View convertView;
    private int position;

    public int layoutId;

    /**
     * Row item set through setData by the adapter's getView; null for a footer row.
     */
    Object data;

    protected ViewHolder(Context context, ViewGroup parent, int layoutId,
                         int position) {
        this.context = context;
        this.position = position;
        this.layoutId = layoutId;
        this.views = new SparseArray<View>();
        convertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // This tag is how get finds the holder again from a recycled convertView.
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    static ViewHolder get(Context context, View convertView,
                          ViewGroup parent, int layoutId, int position) {

        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder(context, parent, layoutId, position);

        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled view from another layout cannot be reused, so a new holder and view are
            // built; with the same layout only the position is updated.
            if (holder.layoutId != layoutId) {
                holder = new ViewHolder(context, parent, layoutId, position);
            } else {
                holder.position = position;
            }
        }
        return holder;
    }


    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int viewId) {
        T view = null;
        if (view == null) {
            view = (T) convertView.findViewById(viewId);
            views.put(position + viewId, view);
        }

        return view;
    }


    public ViewHolder setText2(int viewId, String text) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }


    public ViewHolder setVisible(int viewId, boolean visible) {
        // Hidden views are set to INVISIBLE, so they still take up their layout space.
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }


    public View getConvertView() {
        return convertView;
    }


    public void setData(Object data) {
        this.data = data;
    }

}
