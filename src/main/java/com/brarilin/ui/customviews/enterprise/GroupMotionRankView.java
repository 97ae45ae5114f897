/*
 * Shows which step ranking a group event uses and opens the group rank screen when tapped. setData
 * stores the activity id and sort type and sets the label. onClick later passes those stored
 * values to EnterpriseEventGroupRankActivity.newIntent. The constructors chain to the
 * three-argument one, which inflates the layout and binds the fields.
 */
package com.brarilin.ui.customviews.enterprise;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.enterprise.EnterPriseGroupRankEntity;
import com.brarilin.ui.enterprise.EnterpriseEventGroupRankActivity;

import java.util.List;

public class GroupMotionRankView extends FrameLayout {

    private Context context;

    public GroupMotionRankView(Context context) {
        this(context, null);
    }

    public GroupMotionRankView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GroupMotionRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_group_motion_rank, this);
        ButterKnife.bind(this);
    }

    @Bind(R.id.group_rank_tv)
    TextView groupRankTv;
    @Bind(R.id.rank_state_tv)
    TextView rankStateTv;

    private String sortType;

    private String groupId;

    public void setData(List<EnterPriseGroupRankEntity> rankEntities,
                        String activeId, String sortType) {
        // The activity id is kept in groupId and becomes newIntent's second argument.
        this.groupId = activeId;
        this.sortType = sortType;
        // Sort type "2", compared ignoring case, selects the average-step label. Any other value,
        // including null, selects the total-step label.
        if ("2".equalsIgnoreCase(sortType)) {
            rankStateTv.setText(context.getResources().getString(R.string.enterprise_group_rank_by_average_step));
        } else {
            rankStateTv.setText(context.getResources().getString(R.string.enterprise_group_rank_by_total_step));
        }
    }

    @OnClick(R.id.group_rank_ll)
    public void onClick() {
        // Before setData is called, groupId and sortType are still null and are passed to
        // newIntent as null.
        Intent intent = EnterpriseEventGroupRankActivity.newIntent(context, groupId, sortType);
        context.startActivity(intent);
    }
}
