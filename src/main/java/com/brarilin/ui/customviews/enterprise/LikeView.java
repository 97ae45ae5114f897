/*
 * Shows a like counter with an icon whose image reflects whether the item is already liked.
 * bindData must run first: it stores the count, the status and an enable flag and draws them. The
 * click handler then reads the stored status and flag to decide whether to notify the registered
 * listener and play a short grow animation on the icon.
 */
package com.brarilin.ui.customviews.enterprise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;

public class LikeView extends FrameLayout {


    @Bind(R.id.imageView)
    ImageView mImageView;
    @Bind(R.id.num_tv)
    TextView mNumTV;
    private Context context;
    private OnImageViewClickListener imageClickListener;

    private int favourCount;
    /**
     * Any value above zero counts as liked, and zero or less as not liked, both for the icon and
     * for whether a tap is acted on.
     */
    private int favourStatus;
    private boolean clickEnabled;

    /**
     * Listener for clicks on the image view.
     */
    public interface OnImageViewClickListener {
        /**
         * On image view click.
         */
        void onImageViewClick();
    }

    /**
     * Sets on image view click listener.
     *
     * @param onImageViewClickListener the on click listener
     */
    public void setOnImageViewClickListener(OnImageViewClickListener onImageViewClickListener) {
        imageClickListener = onImageViewClickListener;
    }

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LikeView(Context context, AttributeSet attrs, int defaultstyle) {
        super(context, attrs, defaultstyle);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.view_like, this);
        ButterKnife.bind(this);
    }

    public void bindData(int count, int status, boolean enabled) {
        this.favourCount = count;
        this.favourStatus = status;
        this.clickEnabled = enabled;
        mNumTV.setText(count + "");

        if (status > 0) {
            mImageView.setImageResource(R.drawable.ic_favour);
        } else {
            mImageView.setImageResource(R.drawable.ic_unfavour);
        }
    }

    /**
     * Taps do nothing until bindData sets clickEnabled to true, and nothing once the status is
     * positive. The status is not changed here, so the listener fires on every tap until bindData
     * is called again with a positive status.
     */
    @OnClick(R.id.imageView)
    public void onClick() {
        if (clickEnabled) {
            if (favourStatus <= 0) {
                if (imageClickListener != null) {
                    imageClickListener.onImageViewClick();
                }

                playScaleAnimation(mImageView);
            }

        }
    }

    private void playScaleAnimation(View view) {
        // Grows the view from normal size to 1.5 times around its own centre (pivot type 1 at 0.5,
        // 0.5). With no fill-after set, it snaps back to normal size when the 300 ms run ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 1.5F, 1.0F, 1.5F, 1, 0.5F, 1, 0.5F);
        scaleAnimation.setDuration(300L);
        view.startAnimation(scaleAnimation);
    }

    public void setTextColor(int color) {
        mNumTV.setTextColor(color);
    }
}
