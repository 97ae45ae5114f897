/*
 * A card that shows one micro class (title, start–end time range and an image) and opens its group
 * chat when tapped. The constructors inflate the layout and bind the views. setEntity fills the
 * views and keeps the entity, and onClick reads that stored entity. Until setEntity has been given
 * a non-null entity with group info, taps do nothing.
 */
package com.brarilin.ui.customviews.health;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.health.HealthMicroClassEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ConnectivityMonitor;
import com.brarilin.middleware.utils.DateUtils;
import com.brarilin.ui.im.ChatManager;

public class HealthMicroClassView extends FrameLayout {
    @Bind(R.id.tv_micro_class_time)
    TextView tvClassTime;
    @Bind(R.id.iv_micro_class)
    ImageView ivClass;
    @Bind(R.id.tv_micro_class_title)
    TextView tvClassTitle;

    private Context context;

    private HealthMicroClassEntity entity;

    public HealthMicroClassView(Context context) {
        this(context, null);
    }

    public HealthMicroClassView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HealthMicroClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children to this FrameLayout, so
        // ButterKnife.bind on the next line can find their ids.
        LayoutInflater.from(context).inflate(R.layout.health_micro_class, this);
        ButterKnife.bind(this);
    }

    /**
     * A null entity is stored but the views are left unchanged, so text from an earlier entity
     * stays on screen.
     */
    public void setEntity(HealthMicroClassEntity entity) {
        this.entity = entity;
        if (entity != null) {
            tvClassTitle.setText(entity.getSubject());
            tvClassTime.setText(formatTimeRange(entity));
            // The default image is set first, so an empty URL or a load still in progress never
            // shows a picture from an earlier entity.
            ivClass.setImageResource(R.drawable.health_micro_class_default);
            if (!TextUtils.isEmpty(entity.getImageUrl())) {
                ImageLoaderHelper.displayImageWithListener(entity.getImageUrl(), ivClass, new MicroClassImageListener(this));
            }
        }
    }

    /**
     * Times are multiplied from seconds to milliseconds; the 1000L literal makes the product a
     * long, so 1500000000 seconds becomes 1500000000000 ms without int overflow.
     */
    private String formatTimeRange(HealthMicroClassEntity entity) {
        String start = DateUtils.formatTime(entity.getStartTime() * 1000L);
        String end = DateUtils.formatTime(entity.getEndTime() * 1000L);
        // The resource string takes the start and end times as its two format arguments, in that
        // order.
        return getResources().getString(R.string.health_micro_class_tip, start, end);
    }

    @OnClick(R.id.ll_health_micro_class)
    public void onClick() {
        if (entity != null && entity.getGroupInfo() != null) {
            // The connectivity check runs before the analytics event, so offline taps only show a
            // toast and are not logged.
            if (!ConnectivityMonitor.getInstance().isConnected()) {
                AppUtils.showToastResource(context, R.string.rc_notice_network_unavailable);
                return;
            }
            AnalyticsUtils.onEventKeyValue(context, "health_home", "action", "micro_class");
            // Only connection state 8 opens the group chat; every other state shows the network
            // exception toast instead.
            if (ChatManager.getConnectionState() == 8) {
                ChatManager.startGroupChat2(context, entity.getGroupInfo().groupRongId, entity.getGroupInfo().groupRongName);
            } else {
                AppUtils.showToastResource(context, R.string.usercenter_net_exception);
            }
        }
    }

}
