/*
 * Shows a user's health records as a list whose rows expand to reveal an action bar. setRecords
 * copies entities into the records list, which the inner adapter shares. getView binds each row
 * through ViewHolder.bindEntity, which branches on the report type to a bind method. Those methods
 * pick the labels, icons and click listeners from the entity's status. ExpandItemClickListener
 * toggles the entities' expand flags and asks the adapter to redraw. The click listeners reach
 * back into this view for userId and familyId when a report is opened.
 */
package com.brarilin.ui.customviews.usercenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.CheckCardEntity;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.entity.GeneticCardEntity;
import com.brarilin.entity.HealthRecordEntity;

import java.util.ArrayList;

public class ReportExpandListView extends ListView {
    private final static String TAG = ReportExpandListView.class.getSimpleName();

    private Context context;
    /**
     * Shared by reference with the adapter and the item click listener, so it must never be
     * reassigned; it is only ever refilled in place.
     */
    ArrayList<HealthRecordEntity> records = new ArrayList<>();
    HealthRecordListAdapter adapter;
    /**
     * Read by the report-opening listeners at click time; stays null until its setter is called.
     */
    String userId;
    String familyId;
    String cardId;

    public ReportExpandListView(Context context) {
        super(context);

        this.context = context;
        init();
    }

    public ReportExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ReportExpandListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Every constructor calls this after super, so the adapter and item click listener exist
     * before any records arrive.
     */
    private void init(){
        // In normal transcript mode, the list scrolls to show new data only when the last item is
        // already visible.
        this.setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
        // The resource-id overload of setSelector, applied here with a transparent color so tapped
        // rows show no highlight.
        this.setSelector(R.color.transparent);
        adapter = new HealthRecordListAdapter(context, records);
        collapseAll();
        this.setAdapter(adapter);
        this.setOnItemClickListener(new ExpandItemClickListener(this));
    }

    /**
     * Clears the expand flag on every record. It is called before a row is expanded, which keeps
     * at most one row open.
     */
    final void collapseAll(){
        if(records != null) {
            for (HealthRecordEntity tmpEntity : records) {
                tmpEntity.setExpand(false);
            }
        }
    }

    public void setUserId(String pUserId) {
        this.userId = pUserId;
    }

    public void setFamilyId(String pFamilyId) {
        this.familyId = pFamilyId;
    }

    /**
     * Replaces the contents of records rather than the reference, because the adapter holds the
     * same list. If compose or context is null, nothing changes. Expand flags are kept as the
     * caller set them.
     */
    public void setRecords(ArrayList<HealthRecordEntity> compose) {

        if(null != context && null != compose){
            records.clear();
            records.addAll(compose);

            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds each row of the outer list from the shared entity list and attaches the click
     * listeners for the row's type and status. Its context is used to start activities.
     */
    public class HealthRecordListAdapter extends BaseAdapter {

        Context context;
        private LayoutInflater inflater;
        private ArrayList<HealthRecordEntity> entities;
        // Outer list view, read by the item click listeners
        final ReportExpandListView reportView = ReportExpandListView.this;

        public HealthRecordListAdapter(Context context, ArrayList<HealthRecordEntity> entities){
            this.context = context;
            this.entities = entities;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return entities.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycles rows. A new row is inflated and given a ViewHolder stored as its tag, and a
         * reused row takes its holder back from the tag. Either way, bindEntity rewrites the row
         * for the entity at this position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.ucenter_family_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            HealthRecordEntity expandEntity = entities.get(position);
            holder.bindEntity(holder, expandEntity);

            return convertView;
        }

        /**
         * Sets the default left and right listeners first, so a recycled row drops its old ones.
         * The status switch then overrides them. Status 1 shows the collect label and opens the
         * gene IVD binding. Status 2 shows the express label. Statuses 3 and 5 show the generating
         * label with no new listener. Status 4 turns the header blue, shows the right action and
         * sets both report listeners. Any other status blanks the label, icon and header.
         */
        private void bindGeneticCard(ViewHolder holder, HealthRecordEntity entity){
            // Callers must only pass entities of report type 3; any other object type makes this
            // cast throw a ClassCastException.
            final GeneticCardEntity geneticCardEntity = (GeneticCardEntity)entity.getObject();
            holder.llActionLeft.setOnClickListener(new DefaultLeftActionListener(this));
            holder.llActionRight.setOnClickListener(new DefaultRightActionListener(this));

            // Only status 4 makes the right action VISIBLE; every other branch hides it, so
            // recycled rows never show a stale right action.
            switch (geneticCardEntity.getStatus()){
                case 1:
                    holder.tvActionLeft.setText(context.getString(R.string.report_gene_collect));
                    setActionDrawable(holder.tvActionLeft, R.drawable.collecting);
                    holder.ivHead.setImageResource(R.drawable.header_yellow);
                    holder.llActionRight.setVisibility(View.INVISIBLE);
                    holder.llActionLeft.setOnClickListener(new OpenGeneIvdListener(this, geneticCardEntity));
                    break;
                case 2:
                    holder.tvActionLeft.setText(context.getString(R.string.see_express));
                    setActionDrawable(holder.tvActionLeft, R.drawable.check_express);
                    holder.ivHead.setImageResource(R.drawable.header_yellow);
                    holder.llActionRight.setVisibility(View.INVISIBLE);
                    holder.llActionLeft.setOnClickListener(new GeneExpressClickListener(this, geneticCardEntity));
                    break;
                case 3:
                case 5:
                    holder.tvActionLeft.setText(context.getString(R.string.report_gene_generating));
                    setActionDrawable(holder.tvActionLeft, R.drawable.report_icon);
                    holder.ivHead.setImageResource(R.drawable.header_yellow);
                    holder.llActionRight.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    holder.tvActionLeft.setText(context.getString(R.string.check_report));
                    setActionDrawable(holder.tvActionLeft, R.drawable.report_icon);
                    holder.ivHead.setImageResource(R.drawable.header_blue);
                    holder.llActionLeft.setOnClickListener(new GeneReportClickListener(this, geneticCardEntity));
                    holder.llActionRight.setVisibility(View.VISIBLE);
                    holder.llActionRight.setOnClickListener(new GeneReportDownloadClickListener(this, geneticCardEntity));
                    break;
                default:
                    holder.tvActionLeft.setText("");
                    holder.tvActionLeft.setCompoundDrawables(null, null, null, null);
                    holder.ivHead.setImageDrawable(null);
                    holder.llActionRight.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        /**
         * Works like bindGeneticCard, but for the report-type 1 statuses. Status 1030 shows the
         * appointment label and sets BookReservationClickListener. Status 1040 shows the
         * generating label. Statuses 1110 and 1111 turn the header blue and open the check card's
         * web report. Every branch hides the right action.
         */
        private void bindCheckCard(ViewHolder holder, HealthRecordEntity entity){
            final CheckCardEntity mCheckCardEntity = (CheckCardEntity)entity.getObject();
            holder.llActionLeft.setOnClickListener(new NoOpClickListener(this));
            holder.llActionRight.setOnClickListener(new PlaceholderClickListener(this));

            switch (mCheckCardEntity.getStatus()){
                case 1030:
                    holder.tvActionLeft.setText(context.getString(R.string.checkup_appoint));
                    setActionDrawable(holder.tvActionLeft, R.drawable.check_appoint);
                    holder.ivHead.setImageResource(R.drawable.header_yellow);
                    holder.llActionRight.setVisibility(View.INVISIBLE);
                    holder.llActionLeft.setOnClickListener(new BookReservationClickListener(this));
                    break;
                case 1040:
                    holder.tvActionLeft.setText(context.getString(R.string.report_gene_generating));
                    setActionDrawable(holder.tvActionLeft, R.drawable.collecting);
                    holder.ivHead.setImageResource(R.drawable.header_yellow);
                    holder.llActionRight.setVisibility(View.INVISIBLE);
                    break;
                case 1110:
                case 1111:
                    holder.tvActionLeft.setText(context.getString(R.string.check_report));
                    setActionDrawable(holder.tvActionLeft, R.drawable.report_icon);
                    holder.ivHead.setImageResource(R.drawable.header_blue);
                    holder.llActionRight.setVisibility(View.INVISIBLE);
                    holder.llActionLeft.setOnClickListener(new OpenCheckCardListener(this, mCheckCardEntity));
                    break;
                default:
                    holder.tvActionLeft.setText("");
                    holder.tvActionLeft.setCompoundDrawables(null, null, null, null);
                    holder.ivHead.setImageDrawable(null);
                    holder.llActionRight.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        /**
         * Every report-type 0 row gets the same look: the check-report label, a blue header and a
         * hidden right action. The left action opens this checkup report.
         */
        private void bindCheckupReport(ViewHolder holder, HealthRecordEntity entity){
            CheckupReportEntity checkupReport = (CheckupReportEntity)entity.getObject();

            holder.tvActionLeft.setText(context.getString(R.string.check_report));
            setActionDrawable(holder.tvActionLeft, R.drawable.report_icon);
            holder.ivHead.setImageResource(R.drawable.header_blue);
            holder.llActionRight.setVisibility(View.INVISIBLE);

            holder.llActionLeft.setOnClickListener(new OpenCheckupReportListener(this, checkupReport));
            holder.llActionRight.setOnClickListener(new CheckupRightActionListener(this));
        }

        /**
         * setCompoundDrawables draws with the drawable's existing bounds, so the bounds are set
         * first to its minimum size. Without setBounds the icon would not appear. It uses the
         * outer view's resources.
         */
        private void setActionDrawable(TextView imageView, int img) {
            Drawable drawable = getResources().getDrawable(img);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            imageView.setCompoundDrawables(drawable, null, null, null);
        }


        /**
         * Field references are filled by ButterKnife.bind through the matching $$ViewBinder class;
         * each field is non-null from construction until unbind.
         */
        class ViewHolder {
            @Bind(R.id.ll_action)
            LinearLayout llAction;
            @Bind(R.id.ll_action_blank)
            LinearLayout llActionBlank;
            @Bind(R.id.tv_action_left)
            TextView tvActionLeft;
            @Bind(R.id.tv_action_right)
            TextView tvActionRight;
            @Bind(R.id.ll_action_left)
            LinearLayout llActionLeft;
            @Bind(R.id.ll_action_right)
            LinearLayout llActionRight;
            @Bind(R.id.iv_head)
            ImageView ivHead;
            @Bind(R.id.report_type)
            TextView tvReportType;
            @Bind(R.id.subtitle)
            TextView tvSubtitle;
            @Bind(R.id.report_time)
            TextView tvReportTime;

            public ViewHolder(View view){
                ButterKnife.bind(this, view);
            }

            /**
             * Resets every shared field on every bind, because rows are recycled. Expanded rows
             * show the action bar and hide the blank spacer, and collapsed rows do the reverse. An
             * empty or null subtitle hides the subtitle view. Report types 0, 1 and 3 then bind
             * their action bar. Any other type leaves the action views as the last bind set them.
             */
            private void bindEntity(ViewHolder holder, HealthRecordEntity entity){
                if(entity.isExpand()) {
                    llAction.setVisibility(View.VISIBLE);
                    llActionBlank.setVisibility(View.GONE);
                }else{
                    llAction.setVisibility(View.GONE);
                    llActionBlank.setVisibility(View.VISIBLE);
                }
                tvReportTime.setText(entity.getDateStr());
                tvReportType.setText(entity.getReportTitle());
                if(TextUtils.isEmpty(entity.getSubTitle())){
                    tvSubtitle.setVisibility(View.GONE);
                } else {
                    tvSubtitle.setVisibility(View.VISIBLE);
                    tvSubtitle.setText(entity.getSubTitle());
                }
                switch (entity.getReportType()){
                    case 0:
                        bindCheckupReport(holder, entity);
                        break;
                    case 1:
                        bindCheckCard(holder, entity);
                        break;
                    case 3:
                        bindGeneticCard(holder, entity);
                        break;
                    default:
                        break;
                }
            }
        }

    }

}
