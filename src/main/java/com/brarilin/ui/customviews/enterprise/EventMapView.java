/*
 * Card that shows an activity's map image and a location name, and opens an event-map web page
 * when tapped. All constructors chain to the three-argument one, which stores the context,
 * inflates the layout into this view and binds the fields. setData keeps the activity data that
 * onClick reads later. A tap therefore does nothing until activity data has been set.
 */
package com.brarilin.ui.customviews.enterprise;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.enterprise.EnterPriseEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.common.CommonWebviewActivity;

  public class EventMapView extends FrameLayout {

    private Context context;

    public EventMapView(Context context) {
        this(context, null);
    }

    public EventMapView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EventMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_event_map, this);
        ButterKnife.bind(this);
    }

    @Bind(R.id.enterprise_event_location_tv)
    TextView enterpriseEventLocationTv;
    @Bind(R.id.enterprise_event_map_iv)
    ImageView enterpriseEventMapIv;
    @Bind(R.id.enterprise_event_map_ll)
    LinearLayout enterpriseEventMapLl;

    private EnterPriseEntity.ActivityData activityData;

    /**
     * Either argument may be null. Each part is updated only when its data is present, so a null
     * argument leaves the earlier image or text in place.
     */
    public void setData(EnterPriseEntity.ActivityData activityData, EnterPriseEntity.PointData pointData) {
        this.activityData = activityData;
        if (activityData != null) {
            // The map image is requested from activityData's map URL, passing a 4 dp pixel size
            // and the default banner drawable to the loader.
            ImageLoaderHelper.displayRounded(activityData.getMapUrl(),
                    AppUtils.dpToPx(4.0F), 12, R.drawable.homepage_bannar_default,
                    enterpriseEventMapIv);
        }
        if (pointData != null) {
            enterpriseEventLocationTv.setText(pointData.getName());
        }
    }

    @OnClick(R.id.enterprise_event_map_ll)
    public void onClick() {
        // activityData is null before setData is called and after setData(null, ...), and in both
        // cases the tap is ignored.
        if (activityData == null) {
            return;
        }
        // Opens the activity's app URL in the common web view, starting it from the context given
        // at construction.
        Intent intent = CommonWebviewActivity.createEnteroriseEventMapIntent(context, activityData.getAppUrl());
        context.startActivity(intent);
    }
}
