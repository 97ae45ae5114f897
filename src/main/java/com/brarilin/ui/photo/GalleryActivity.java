/*
 * Shows a swipeable gallery of images whose paths arrive in the launching intent, lets the user
 * delete images through a confirmation dialog, and returns the remaining paths as the result.
 * createIntent packs the path list, the selected path and a delete-button flag, and onCreate
 * unpacks them. onCreate then builds one PhotoEntry per path, each with its own ImageView, in the
 * shared photoEntries list. GalleryAdapter pages over that same list, and the title shows the
 * current position against the list size. Finishing and pressing back both return RESULT_OK with
 * the list as it stands.
 */
package com.brarilin.ui.photo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarilin.R;
import com.brarilin.ui.StatusBarActivity;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends StatusBarActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.view_pager)
    protected ViewPager mViewPager;
    @Bind(R.id.tv_album_title)
    protected TextView mTitleView;
    @Bind(R.id.fl_empty)
    protected View mEmptyView;

    protected GalleryAdapter adapter;
    /**
     * Index of the entry whose path equals the selected path. It stays 0 when nothing matches, and
     * the last match wins when a path repeats.
     */
    private int currentPosition;

    /**
     * A new dialog is created and stored here on every delete click.
     */
    Dialog deleteDialog;

    /**
     * The ImageView is created once per path and reused as that entry's pager page.
     */
    public class PhotoEntry {
        public String path;
        public ImageView imageView;

        public PhotoEntry(String path, ImageView imageView) {
            this.path = path;
            this.imageView = imageView;
        }
    }

    public class GalleryAdapter extends PagerAdapter {
        /**
         * Counts how many upcoming getItemPosition calls must still answer POSITION_NONE.
         */
        private int pendingRefreshCount;

        @Override
        public void notifyDataSetChanged() {
            // Set before super so the getItemPosition calls it triggers each return POSITION_NONE,
            // one per page the pager holds, the removed one included.
            pendingRefreshCount = mViewPager.getChildCount();
            super.notifyDataSetChanged();
            updateTitle(mViewPager.getCurrentItem());
        }

        @Override
        public int getCount() {
            return photoEntries.size();
        }

        // After a data change, report every page as gone once so the pager re-creates them.
        @Override
        public int getItemPosition(Object object) {
            if (pendingRefreshCount > 0) {
                pendingRefreshCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Each page object is the entry's ImageView itself, as returned by instantiateItem.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After entries are removed a stale position may point at another entry, so the page's
            // own view is removed instead.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the entry's single ImageView, which destroyItem has already detached, so it
            // can be added to the container again. It switches from the CENTER scale set in
            // addPhotoEntries to FIT_CENTER and loads the image from the path stored in the view's
            // tag.
            PhotoEntry entry = photoEntries.get(position);
            ImageView imageView = entry.imageView;
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.getInstance().displayImage(imageView.getTag().toString(), imageView);
            container.addView(imageView);

            return imageView;
        }
    }

    /**
     * Shared by the adapter, the title and the result. Its order is the page order.
     */
    List<PhotoEntry> photoEntries;

    private static final String IMG_PATH = "Photo_entity_selected";
    /**
     * The same key carries the input list and the returned list.
     */
    private static final String IMG_LIST = "photo_entities";
    private static final String IMG_DETETE = "show_delete_bt";

    /**
     * Shows the delete button by default.
     */
    public static Intent createIntent(Context context, String selectImg, ArrayList<String> imagePathList) {
        return createIntent(context, selectImg, imagePathList, true);
    }

    public static Intent createIntent(Context context, String selectImg, ArrayList<String> imagePathList, boolean showDeleteBt) {
        Intent intent = new Intent();
        intent.setClass(context, GalleryActivity.class);
        intent.putExtra(IMG_PATH, selectImg);
        intent.putStringArrayListExtra(IMG_LIST, imagePathList);
        intent.putExtra(IMG_DETETE, showDeleteBt);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        adapter = new GalleryAdapter();
        photoEntries = new ArrayList<>();
        // Any failure here leads to the empty state and an early return, so the pager never gets
        // its adapter. For example, missing extras or a null selected path cause a null
        // dereference, the second at the equals call in addPhotoEntries. An empty list does not
        // fail and yields zero pages with the title "0".
        try {
            List<String> imagePathList = getIntent().getExtras().getStringArrayList(IMG_LIST);
            String selectedImage = getIntent().getExtras().getString(IMG_PATH);
            // Reads with a default of true, so an intent without the flag shows the delete button.
            boolean mIsDelete = getIntent().getBooleanExtra(IMG_DETETE, true);
            if (!mIsDelete) {
                ((RelativeLayout) findViewById(R.id.iv_delete)).setVisibility(View.GONE);
            }
            addPhotoEntries(imagePathList, selectedImage);
        } catch (Exception e) {
            showEmptyState();
            return;
        }

        // The adapter is set only after all entries exist. The following notify call also sets the
        // title for the first time.
        mViewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The listener is registered before setCurrentItem, so moving to a non-zero start page
        // fires onPageSelected and retitles the page.
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setCurrentItem(currentPosition);
    }

    /**
     * Tags each view with its path, and instantiateItem later loads the image from that tag.
     */
    private void addPhotoEntries(List<String> paths, String selectImg) {
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            if (selectImg.equals(path)) {
                currentPosition = i;
            }
            imageView.setTag(path);
            photoEntries.add(new PhotoEntry(path, imageView));
        }
    }

    @OnClick(R.id.iv_delete)
    protected void onDeleteClick() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.other_record_delete_dialog, null);
        TextView textView = (TextView) contentView.findViewById(R.id.delete_title);
        textView.setText(R.string.photo_report_pic_delete_confim);
        // The confirm and dismiss controls get listeners holding this activity.
        contentView.findViewById(R.id.confirm_delete_tv).setOnClickListener(new GalleryRemoveClickListener(this));
        contentView.findViewById(R.id.dismiss_dialog_iv).setOnClickListener(new GalleryDismissClickListener(this));
        deleteDialog = new Dialog(this, R.style.MyDialog);
        // The dialog can also be closed by tapping outside it.
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.setContentView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        deleteDialog.show();
    }

    /**
     * Used when the intent data cannot be read. It hides the pager so only the empty view shows.
     */
    final void showEmptyState() {
        mEmptyView.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_album_finish)
    protected void onFinishedClick() {
        // Collects the remaining paths in page order. An empty list is still returned as
        // RESULT_OK.
        Intent intent = new Intent();
        ArrayList<String> imgPathLists = new ArrayList<>();
        for (PhotoEntry entity : photoEntries) {
            imgPathLists.add(entity.path);
        }
        intent.putStringArrayListExtra(IMG_LIST, imgPathLists);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back delivers the same result as finishing rather than cancelling.
        onFinishedClick();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Shows a one-based position over the total. Position 2 of five entries reads "3/5", and an
     * empty list reads "0".
     */
    private void updateTitle(int position) {
        if (photoEntries.size() == 0) {
            mTitleView.setText("0");
        } else {
            mTitleView.setText((position + 1) + "/" + photoEntries.size());
        }
    }

}
