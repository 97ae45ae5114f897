/*
 * Backs a list of photo paths: each row shows the image loaded by Universal Image Loader and a
 * delete icon that reports the row's path and view to an optional PhotoDeleteCallback. Callers
 * replace the data with setPhotos and read it with getPhotos; row views are recycled through a
 * view holder kept in each view's tag.
 */
package com.brarilin.ui.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brarilin.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotoListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> photos = new ArrayList<>();
    /**
     * Package-visible so PhotoDeleteClickListener can read it at click time; while null, delete
     * taps do nothing.
     */
    PhotoDeleteCallback callback;

    public interface PhotoDeleteCallback {
        void onPhotoDelete(String path, View view);
    }

    public PhotoListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list keeps the current one but listeners are still notified; a non-null list is kept
     * by reference, so later changes to it show after the next notify.
     */
    public void setPhotos(List<String> photos) {
        if (photos != null) {
            this.photos = photos;
        }
        this.notifyDataSetChanged();
    }

    public List<String> getPhotos() {
        return photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when earlier rows are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String path = photos.get(position);
        PhotoViewHolder holder;

        if (convertView == null) {
            holder = new PhotoViewHolder();
            convertView = inflater.inflate(R.layout.photo_view, parent, false);
            holder.image = (ImageView)convertView.findViewById(R.id.iv_img);
            holder.deleteButton = (ImageView)convertView.findViewById(R.id.iv_del);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }

        holder.deleteButton.setVisibility(View.VISIBLE);
        // A new listener is attached on every bind so a recycled row reports its current path, not
        // the one it first showed.
        holder.deleteButton.setOnClickListener(new PhotoDeleteClickListener(this, path, convertView));
        ImageLoader.getInstance().displayImage(path, holder.image);

        return convertView;
    }

    public void setOnDeleteCallback(PhotoDeleteCallback callback) {
        this.callback = callback;
    }

    class PhotoViewHolder {
        ImageView image;
        ImageView deleteButton;
    }
}
