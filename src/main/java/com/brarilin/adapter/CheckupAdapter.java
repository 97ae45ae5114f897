/*
 * Shows a user's checkup orders as list rows and turns clicks on them into navigation or cancel
 * requests. setItems supplies the list, getView binds each row from the entity's status code, and
 * three per-row listener classes call back into onActionClick, openDetail or confirmCancel with
 * the row position. The isRebook field is shared state: it is set before the confirm dialog opens,
 * chooses the dialog message, and is read again by CancelOrderCallback after a successful cancel
 * to decide whether to reopen booking.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.BookCheckupEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.book.BookByIdNumActivity;
import com.brarilin.ui.book.BookDetailActivity;
import com.brarilin.ui.book.BookSelectDateActivity;
import com.brarilin.ui.dialog.PopTipsDialog;
import com.brarilin.ui.usercenterex.UCenterOwnerReportsActivity;
import com.brarilin.ui.zxing.ZxingLauncher;

import java.util.List;

public class CheckupAdapter extends BaseAdapter {
    private static final String TAG = CheckupAdapter.class.getSimpleName();
    /**
     * Used to inflate rows, start activities and show the dialog; showConfirmDialog also casts it
     * to FragmentActivity.
     */
    Context context = null;
    /**
     * Null until setItems is called; getCount reports zero for null, so no rows are bound from it.
     */
    private List<BookCheckupEntity> items = null;
    /**
     * True when the pending confirm is for cancel-then-rebook, false for a plain cancel;
     * package-visible so CancelOrderCallback can read it.
     */
    boolean isRebook = false;

    // Lets the confirm callback reach the private cancel request
    static void accessCancelOrder(CheckupAdapter adapter, BookCheckupEntity entity) {
        adapter.cancelOrder(entity);
    }

    // Lets the cancel button listener reach the private confirm step
    static void accessConfirmCancel(CheckupAdapter adapter, int position) {
        adapter.confirmCancel(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public CheckupAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<BookCheckupEntity> items) {
        // Keeps the caller's list by reference and does not notify, so rows refresh only after
        // notifyDataSetChanged.
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        if (items == null || items.size() <= 0) {
            return 0;
        }

        return items.size();
    }

    public BookCheckupEntity getItemAt(int position) {
        // No bounds check; position must be below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckupViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new CheckupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_book_checkup_list, null);
            viewHolder.actionView = (TextView) convertView.findViewById(R.id.action_tv);
            viewHolder.statusDescView = (TextView) convertView.findViewById(R.id.status_des_tv);
            viewHolder.dateDescView = (TextView) convertView.findViewById(R.id.date_des_tv);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.date_tv);
            viewHolder.actionLeftView = (TextView) convertView.findViewById(R.id.action_left_tv);
            viewHolder.branchView = (TextView) convertView.findViewById(R.id.branch_tv);
            viewHolder.checkupDescView = (TextView) convertView.findViewById(R.id.checkup_des_tv);
            viewHolder.nameLayout = (LinearLayout) convertView.findViewById(R.id.name_ll);
            viewHolder.branchLayout = (LinearLayout) convertView.findViewById(R.id.branch_ll);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
            viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.arraw_iv);
            viewHolder.dividingLine = convertView.findViewById(R.id.dividing_line);
            viewHolder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.action_ll);
            // The holder is kept as the tag so a recycled view skips the findViewById calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CheckupViewHolder) convertView.getTag();
        }

        BookCheckupEntity item = getItemAt(position);

        // Visibility is set in both branches because a recycled row may still carry the previous
        // item's state.
        if (TextUtils.isEmpty(item.getCheckUserName())) {
            viewHolder.nameLayout.setVisibility(View.GONE);
        } else {
            viewHolder.nameLayout.setVisibility(View.VISIBLE);
            viewHolder.nameView.setText(item.getCheckUserName());
        }

        if (TextUtils.isEmpty(item.getCheckUnitName())) {
            viewHolder.branchLayout.setVisibility(View.GONE);
        } else {
            viewHolder.branchLayout.setVisibility(View.VISIBLE);
        }
        viewHolder.checkupDescView.setText(item.getItemName());
        // Resets the shared defaults on every bind; the status switch below then hides or shows
        // parts, so a recycled row does not keep another status's layout.
        viewHolder.dividingLine.setVisibility(View.VISIBLE);
        viewHolder.actionLayout.setVisibility(View.VISIBLE);
        viewHolder.arrowView.setVisibility(View.VISIBLE);
        viewHolder.actionLeftView.setVisibility(View.INVISIBLE);

        viewHolder.branchView.setText(item.getCheckUnitName());

        // Status is switched on as a String, so it must not be null; codes outside 0 to 7 fall to
        // default and keep the defaults set above.
        switch (item.getStatus()) {
            /**0 未预约 1 已预约 2 已体检 3 已出报告*/
            case "0":
                viewHolder.statusDescView.setText("未预约");
                viewHolder.actionView.setText("去预约");
                viewHolder.dateDescView.setText("购买时间:");
                viewHolder.dateView.setText(item.getOrderDate());
                viewHolder.imageView.setImageResource(R.drawable.header_yellow);
                viewHolder.arrowView.setVisibility(View.INVISIBLE);
                viewHolder.nameLayout.setVisibility(View.GONE);
                viewHolder.branchLayout.setVisibility(View.GONE);
                break;
            case "1":
                viewHolder.statusDescView.setText("已预约");
                viewHolder.actionView.setText("修改预约");
                viewHolder.dateDescView.setText("预约时间:");
                viewHolder.dateView.setText(item.getBookDate());
                viewHolder.imageView.setImageResource(R.drawable.header_yellow);
                // Only status 1 shows the left cancel action; every other bind starts with it
                // invisible.
                viewHolder.actionLeftView.setVisibility(View.VISIBLE);
                viewHolder.actionLeftView.setText("取消预约");
                break;
            case "2":
                viewHolder.statusDescView.setText("已体检");
                viewHolder.actionView.setText("查看详情");
                viewHolder.dateDescView.setText("体检时间:");
                viewHolder.dateView.setText(item.getCheckDate());
                viewHolder.imageView.setImageResource(R.drawable.header_blue);
                break;
            case "3":
                viewHolder.statusDescView.setText("已出报告");
                viewHolder.actionView.setText("查看报告");
                viewHolder.dateDescView.setText("体检时间:");
                viewHolder.dateView.setText(item.getCheckDate());
                viewHolder.imageView.setImageResource(R.drawable.header_blue);
                break;
            // Statuses 4 and 5 remove the whole action row and set no action text.
            case "4":
                viewHolder.statusDescView.setText("退款中");
                viewHolder.dateDescView.setText("购买时间:");
                viewHolder.dateView.setText(item.getOrderDate());
                viewHolder.dividingLine.setVisibility(View.INVISIBLE);
                viewHolder.actionLayout.setVisibility(View.GONE);
                viewHolder.arrowView.setVisibility(View.INVISIBLE);
                viewHolder.imageView.setImageResource(R.drawable.header_yellow);
                break;
            case "5":
                viewHolder.statusDescView.setText("已退款");
                viewHolder.dateDescView.setText("购买时间:");
                viewHolder.dateView.setText(item.getOrderDate());
                viewHolder.dividingLine.setVisibility(View.INVISIBLE);
                viewHolder.actionLayout.setVisibility(View.GONE);
                viewHolder.arrowView.setVisibility(View.INVISIBLE);
                viewHolder.imageView.setImageResource(R.drawable.header_blue);
                break;
            case "6":
                viewHolder.statusDescView.setText("预约失败");
                viewHolder.actionView.setText("重新预约");
                viewHolder.dateDescView.setText("预约时间:");
                viewHolder.dateView.setText(item.getBookDate());
                viewHolder.imageView.setImageResource(R.drawable.header_red);
                viewHolder.actionLeftView.setVisibility(View.INVISIBLE);
                break;
            case "7":
                viewHolder.statusDescView.setText("预约中");
                viewHolder.dateDescView.setText("预约时间:");
                viewHolder.dateView.setText(item.getBookDate());
                viewHolder.imageView.setImageResource(R.drawable.header_yellow);
                viewHolder.actionLeftView.setVisibility(View.INVISIBLE);
                viewHolder.actionLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Listeners are rebuilt on each bind so they carry this row's position, not the one the
        // recycled view last showed.
        viewHolder.actionView.setOnClickListener(new CheckupActionClickListener(this, position));
        convertView.setOnClickListener(new CheckupItemClickListener(this, position));
        viewHolder.actionLeftView.setOnClickListener(new CheckupCancelClickListener(this, position));
        return convertView;
    }


    private class CheckupViewHolder {
        TextView nameView;
        LinearLayout nameLayout;

        LinearLayout branchLayout;
        TextView branchView;

        TextView checkupDescView;
        ImageView imageView;
        TextView statusDescView;
        RelativeLayout actionLayout;
        TextView actionView;
        TextView dateDescView;
        TextView dateView;
        TextView actionLeftView;
        ImageView arrowView;
        View dividingLine;
    }


    /**
     * Dispatches on the item's current status and order type. For example, status 1 with order
     * type 6 opens date selection, status 1 with any other type sets isRebook and asks to cancel
     * and rebook, and status 7 asks for a plain cancel. Statuses 4 and 5, any unknown code, and
     * status 0 with order type 6 do nothing.
     */
    void onActionClick(int position) {
        BookCheckupEntity item = items.get(position);
        switch (item.getStatus()) {
        /**0 未预约 1 已预约 2 已体检 3 已出报告*/
            case "0":
                // 未预约
                if (!"6".equals(item.getOrderType())) {
                    Intent intent = BookByIdNumActivity.newIntent(context, item);
                    context.startActivity(intent);
                }
                break;
            case "1":
                // 已预约
                if ("6".equalsIgnoreCase(item.getOrderType())) {//预约
                    Intent intent = BookSelectDateActivity.createIntentWithCheckup(context, item);
                    context.startActivity(intent);
                } else {//重新预约
                    // Set before showing the dialog because showConfirmDialog reads it for the
                    // message and CancelOrderCallback reads it after the request succeeds.
                    isRebook = true;
                    showConfirmDialog(item);
                }
                break;
            case "2":
                // 已体检
                BookDetailActivity.start(context, item.getRecordId());
                break;
            case "3":
                context.startActivity(new Intent(context, UCenterOwnerReportsActivity.class));
                break;
            case "4":
                break;
            case "5":
                // 已退款
                break;
            case "6":
                // 预约失败
                if ("6".equalsIgnoreCase(item.getOrderType())) {
                    // Order type 6 launches the scanner here instead of the ID-number booking
                    // page.
                    ZxingLauncher.launch(context);
                } else {//预约
                    Intent intent = BookByIdNumActivity.newIntent(context, item);
                    context.startActivity(intent);
                }
                break;
            case "7":
                //取消预约
                isRebook = false;
                showConfirmDialog(item);
                break;
        }
    }

    /**
     * Handles a whole-row click. An unbooked order whose type is not 6 opens booking, statuses 4
     * and 5 do nothing, and every other case, including status 0 with type 6, opens the detail
     * page by record id.
     */
    void openDetail(int position) {
        BookCheckupEntity item = items.get(position);
        if ("0".equals(item.getStatus()) && !"6".equals(item.getOrderType())) {
            Intent intent = BookByIdNumActivity.newIntent(context, item);
            context.startActivity(intent);
        } else if (!"4".equals(item.getStatus()) && !"5".equals(item.getStatus())) {
            BookDetailActivity.start(context, item.getRecordId());
        }
    }

    private void confirmCancel(int position) {
        BookCheckupEntity item = items.get(position);
        // Always a plain cancel, so the flag is cleared before the dialog reads it.
        isRebook = false;
        showConfirmDialog(item);
    }

    /**
     * The message is chosen from isRebook here, but CancelOrderCallback later reads the live
     * field, not a copy taken at this point.
     */
    private void showConfirmDialog(BookCheckupEntity entity) {
        PopTipsDialog confirmDialog = PopTipsDialog.newConfirmDialog();
        if (isRebook) {
            confirmDialog.setMessage(context.getString(R.string.book_again));
        } else {
            confirmDialog.setMessage(context.getString(R.string.book_cancel_alert));
        }
        confirmDialog.setConfirmText("是");
        confirmDialog.setCancelText("否");
        confirmDialog.setConfirmListener(new CancelConfirmCallback(this, entity));
        // The cast requires a FragmentActivity context; any other Context throws
        // ClassCastException here.
        confirmDialog.show((FragmentActivity) context);
    }

    private void cancelOrder(BookCheckupEntity entity) {
        // Every CancelOrderCallback outcome dismisses the loading dialog opened here.
        AppUtils.showLoadingDialog(context, "取消中");
        // The same cancel request serves both cancel and rebook; whether booking reopens is
        // decided only on success.
        ApiSender.getInstance().cancelBook(UserEntity.getInstance().getUserId(), entity.getRecordId(), new CancelOrderCallback(this, entity));
    }

}
