/*
 * Lets the user choose a branch unit for a check booking and hands the choice back to the calling
 * screen. A caller builds the intent with createIntentWithList (a ready list) or
 * createIntentWithCity (a city id), and both pass the unit to preselect. onCreate reads those
 * extras, makes the adapter, and then shows the list it was given or asks ApiSender for one. The
 * request shows a loading dialog, and BookSelectUnitCallback receives the reply. Tapping confirm
 * puts the selected entity and the list into the result, then closes the screen.
 */
package com.brarilin.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.adapter.BookSelectUnitAdapter;
import com.brarilin.entity.CheckUnitEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.BaseActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 预约检查，选择分院Activity <br>
 */
public class BookSelectUnitActivity extends BaseActivity {

    @Bind(R.id.tv_topview_title)
    protected TextView mTitleView;
    @Bind(R.id.confirm_tv)
    TextView confirm_tv;
    @Bind(R.id.listView)
    ListView listView;


    /**
     * unitList comes from the "key_data" extra and goes back out under "key_list". checkUnitId
     * comes from "check_unit_id" and is given to the adapter with the list.
     */
    BookSelectUnitAdapter adapter;
    List<CheckUnitEntity> unitList;
    String checkUnitId;

    /**
     * Only loadUnits reads this. It stays null when the screen was opened through
     * createIntentWithList.
     */
    private String cityId;

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_topview_title_ex)
    TextView tvTopviewTitleEx;
    @Bind(R.id.img_title_indication)
    ImageView imgTitleIndication;
    @Bind(R.id.img_tv_ll)
    LinearLayout imgTvLl;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    @Bind(R.id.iv_share_button)
    ImageView ivShareButton;
    @Bind(R.id.iv_more_infor)
    ImageView ivMoreInfor;
    @Bind(R.id.iv_genes_filter)
    ImageView ivGenesFilter;
    @Bind(R.id.iv_collect_button)
    ImageView ivCollectButton;
    @Bind(R.id.imgs_rl)
    RelativeLayout imgsRl;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    public static Intent createIntentWithList(Context context, List<CheckUnitEntity> unitList,
                                              String checkUnitId) {
        Intent intent = new Intent(context, BookSelectUnitActivity.class);
        // The cast needs the list's runtime class to be Serializable, or it throws
        // ClassCastException. A null list passes the cast without error.
        intent.putExtra("key_data", (Serializable) unitList);
        intent.putExtra("check_unit_id", checkUnitId);
        return intent;
    }

    public static Intent createIntentWithCity(Context context, String cityId, String checkUnitId) {
        Intent intent = new Intent(context, BookSelectUnitActivity.class);
        // No "key_data" extra is set here, so onCreate finds a null list and loads the units from
        // the network.
        intent.putExtra("city_id", cityId);
        intent.putExtra("check_unit_id", checkUnitId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_book_select_unit);
        ButterKnife.bind(this);
        // This cast is unchecked, and the value is null when the intent carries no "key_data".
        unitList = (List<CheckUnitEntity>) getIntent().getSerializableExtra("key_data");
        cityId = getIntent().getStringExtra("city_id");
        checkUnitId = getIntent().getStringExtra("check_unit_id");
        // initView has to run first because it creates adapter, and refreshUnitList uses adapter
        // straight away.
        initView();
        refreshUnitList();
    }

    private void refreshUnitList() {
        // An empty list counts the same as a missing one. With size 0, the screen calls loadUnits.
        if (unitList != null && unitList.size() > 0) {
            adapter.setData(unitList,checkUnitId);
            adapter.notifyDataSetChanged();
        } else {
            loadUnits();
        }
    }

    private void initView() {
        mTitleView.setText("选择分院");
        adapter = new BookSelectUnitAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * load 分院list
     */
    private void loadUnits() {
        AppUtils.showLoadingDialog(this, "");
        // A list intent holding an empty list also ends up here, and then cityId is passed as
        // null.
        ApiSender.getInstance().getUnitList(UserEntity.getInstance().getUserId(), cityId, new BookSelectUnitCallback(this));
    }

    @OnClick(R.id.confirm_tv)
    public void onClick() {
        // adapter is created in initView, so after onCreate this check always passes.
        if (adapter != null) {
            CheckUnitEntity selectedEntity = adapter.getSelectedEntity();
            // When nothing is selected, no result is set before finish. The caller then gets
            // Activity's default result, RESULT_CANCELED.
            if (selectedEntity != null) {
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_entity", selectedEntity);
                data.putExtras(bundle);

                // The list goes back as it now stands, next to the entity under "key_entity". The
                // same Serializable cast rule applies.
                data.putExtra("key_list", (Serializable) unitList);
                setResult(RESULT_OK, data);
            }
            finish();
        }
    }
}
