/*
 * Shows the abnormal checkup items for one person, who is identified by an ID number and an ID
 * type passed as intent extras. newIntent stores the two values under the keys that onCreate reads
 * back. When both arrive empty, onCreate uses the current UserEntity's values instead and then
 * calls loadData. loadData has ExceptionDao fill a list and converts it with
 * ExceptionEntity.convertData. It then shows the converted item count in the header and gives the
 * summary to AllItemsAdapter, which draws each entry through a reused ViewHolder and attaches a
 * click listener to every row.
 */
package com.brarilin.ui.medicalrecord;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.ExceptionEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.database.ExceptionDao;
import com.brarilin.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常列表
 */
public class CheckupExceptionListActivity extends BaseActivity {

    @Bind(R.id.tv_topview_title) TextView titleView;

    @Bind(R.id.tv_title_total) TextView tvTitleTotal;

    @Bind(R.id.lv_items) ListView lvItem;


    /**
     * ID number whose abnormal items are listed; it is read from the intent or falls back to the
     * current user in onCreate.
     */
    private String idNo;

    private String idType;

    /**
     * 打开异常列表Activity
     */
    public static Intent newIntent(Context context, String idNo, String idType) {
        Intent intent = new Intent();
        intent.setClass(context, CheckupExceptionListActivity.class);
        // These extra keys must match the strings onCreate reads, or both values arrive null and
        // the screen falls back to the current user.
        intent.putExtra("key_id_no", idNo);
        intent.putExtra("key_id_type", idType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkup_exception_list);
        ButterKnife.bind(this);
        idNo = getIntent().getStringExtra("key_id_no");
        idType = getIntent().getStringExtra("key_id_type");
        //未传入证件信息时，显示当前用户自己的异常列表
        if(TextUtils.isEmpty(idNo) && TextUtils.isEmpty(idType)){
            // The fallback applies only when both extras are empty; if just one was passed, the
            // pair is used as received.
            idNo = UserEntity.getInstance().getIdNo();
            idType = UserEntity.getInstance().getUserIdtype();
        }
        loadData();
    }

    /**
     * 加载异常列表
     */
    private void loadData() {
        titleView.setText(R.string.recent_year_exception_title);
        ArrayList<ExceptionEntity.ExceptionResult> items = new ArrayList<ExceptionEntity.ExceptionResult>();
        // The DAO is given the newly created empty list to fill, and its return value is not used,
        // so the list must exist before this call.
        ExceptionDao.getInstance().loadResults(idNo, idType, items);
        ExceptionEntity itemSummary = ExceptionEntity.convertData(items);
        // The count comes from the converted entries in getAllItems, not from the raw results
        // list; for example, three converted entries show as "3项".
        tvTitleTotal.setText(itemSummary.getAllItems().size() + "项");
        AllItemsAdapter adapter = new AllItemsAdapter(this, itemSummary);
        // A transparent selector means pressed rows show no highlight.
        lvItem.setSelector(new ColorDrawable(getResources().getColor(
                R.color.transparent)));
        lvItem.setAdapter(adapter);

    }

    /**
     * 异常列表加载数据适配器
     */
    class AllItemsAdapter extends BaseAdapter {

        private List<ExceptionEntity.AllItemsEntity> items;

        ExceptionEntity exceptionEntity;

        private LayoutInflater inflater;

        public AllItemsAdapter(Context context, ExceptionEntity itemSummary) {
            this.exceptionEntity = itemSummary;
            // The adapter reads and indexes this list directly, so getCount and getView always see
            // the same entries.
            this.items = itemSummary.getAllItems();
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated with attachToRoot false so the parent supplies layout params
            // without adding the view; the holder is stored as the tag so recycled rows skip the
            // view lookup.
            if (null == convertView) {
                convertView = inflater.inflate(
                        R.layout.item_checkup_exception_item,
                        parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ExceptionEntity.AllItemsEntity entity = items.get(position);
            viewHolder.setItem(entity);
            // A new listener is set on every call because a recycled row may previously have shown
            // a different entity.
            convertView.setOnClickListener(new ExceptionItemClickListener(this, entity));
            return convertView;
        }
    }

    /**
     * Holds the row's title view, bound once when the row is first inflated.
     */
    class ViewHolder {
        @Bind(R.id.tv_title) TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setItem(ExceptionEntity.AllItemsEntity entity) {
            tvTitle.setText(entity.getItemName());
        }
    }
}
