/*
 * Feeds a spinner with text items and optional image resource ids. Rows use the custom layout when
 * one is set and medicalrecord_spiner_item_layout otherwise. setItems replaces both lists and
 * clamps the selected index, and getView fills each row's text and image, then calls any
 * registered item click listener with that row.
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

import java.util.ArrayList;
import java.util.List;

public class MedicalRecordSpinnerAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private List<String> items;
    /**
     * Image resource ids are matched to items by position, so when this list has more than one
     * entry it must be at least as long as items.
     */
    private List<Integer> images;
    private int selectedIndex;
    /**
     * -1 means no custom layout, and getView treats any value not above zero as unset.
     */
    private int itemLayout;
    private OnSpinnerItemClickListener itemClickListener;

    public MedicalRecordSpinnerAdapter(Context context){
        this.items = new ArrayList<>();
        this.images = new ArrayList<>();
        this.selectedIndex = 0;
        this.itemLayout = -1;
        initContext(context);
    }

    /**
     * Clamps selected into the list's range: with 5 items, -3 becomes 0 and 9 becomes 4. An empty
     * list leaves the index at -1, because size() - 1 is -1.
     */
    public void setItems(List<String> items,List<Integer> images,int selected){
        this.items =items;
        this.images = images;
        selectedIndex = selected < 0 ? 0 : selected;
        selectedIndex = selectedIndex >= this.items.size() ? (this.items.size() - 1) : selectedIndex;
    }

    private void initContext(Context context){
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItemLayout(int itemLayout){
        this.itemLayout = itemLayout;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public interface OnSpinnerItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnSpinnerItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public interface OnSpinnerSelectListener{
        void onSelect(int position);
    }

    /**
     * Returns the item string itself, since toString on a String gives the same value.
     */
    @Override
    public Object getItem(int i) {
        return items.get(i).toString();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rootView = null;
        SpinnerViewHolder holderView = null;
        if(view == null){
            if(itemLayout > 0){
                rootView = inflater.inflate(itemLayout, null);
            }else{
                rootView =  inflater.inflate(R.layout.medicalrecord_spiner_item_layout, null);
            }
            holderView = new SpinnerViewHolder();
            holderView.textView = (TextView)rootView.findViewById(R.id.textView);
            holderView.imageView = (ImageView)rootView.findViewById(R.id.imgview);
            rootView.setTag(holderView);
        }else{
            rootView = view;
            holderView = (SpinnerViewHolder)rootView.getTag();
        }

        String text = getItem(i).toString();
        holderView.textView.setText(text);
        // Images show only when the list holds two or more ids. With zero or one id, every row
        // hides its image.
        if(images != null && images.size() > 1){
            holderView.imageView.setVisibility(View.VISIBLE);
            holderView.imageView.setImageResource(images.get(i));
        }else{
            holderView.imageView.setVisibility(View.GONE);
        }

        // Called from getView for the row being built, so it runs each time that row is drawn.
        if(itemClickListener != null){
            itemClickListener.onItemClick(rootView, i);
        }
        return rootView;
    }

    public static class SpinnerViewHolder{
        public TextView textView;
        public ImageView imageView;
    }
}
