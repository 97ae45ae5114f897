/*
 * Screen that shows the health_main title and places a new DataCollectionFragment into
 * R.id.container. The fragment supplies the screen's content.
 */
package com.brarilin.ui.health;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.ui.BaseActivity;

public class DataCollectionActivity extends BaseActivity {

    @Bind( R.id.tv_topview_title )
    protected TextView mTopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_data_collection );
        ButterKnife.bind( this );
        mTopTitle.setText( R.string.health_main );
        DataCollectionFragment fragment = new DataCollectionFragment();
        // replace swaps out any fragment already in the container, so each onCreate, including one
        // after recreation, ends up with a fresh fragment.
        getSupportFragmentManager().beginTransaction().replace( R.id.container, fragment ).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind( this );
    }
}
