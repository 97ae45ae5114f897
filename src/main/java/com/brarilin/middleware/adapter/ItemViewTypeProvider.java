/*
 * Lets a list adapter ask, for each row, its view type and layout resource.
 */
package com.brarilin.middleware.adapter;

/**
 * 多类型列表视图提供者
 *
 */
public interface ItemViewTypeProvider<T> {

    public int getViewTypeCount2();

    public int getItemViewType2(int position, T item);

    public int getLayoutId(int position, T item);

}
