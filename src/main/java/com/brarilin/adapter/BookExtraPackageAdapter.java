/*
 * Backs a two-level list of extra packages, where each group is a package with a rule and its
 * child rows are the items it offers. Group selection and item changes write straight into the
 * entity flags, then call notifyDataSetChanged so that getGroupView and getChildView redraw their
 * icons from those flags. Title clicks reach toggleGroup through GroupSelectClickListener, while
 * toggleItemExpand and toggleItemSelect handle per-item changes. Limits apply at two levels: a
 * per-group rule (item count, total price, or all items together) and a cap across groups on how
 * many packages may be checked. A group's checked flag is derived from its items, true when any
 * item is selected, and the constructor recomputes it for every group before the first draw.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.BookExtraPackageEntity;
import com.brarilin.middleware.utils.AppUtils;

import java.util.List;

/**
 * Description:选择加项包
 */
public class BookExtraPackageAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<BookExtraPackageEntity> groups;
    /**
     * Only the value "2" turns on group check icons, group toggling from the title and the
     * maxSelectCount cap; any other value, null included, leaves them off.
     */
    private String selectMode;
    /**
     * Maximum number of groups that may be checked at once. It is parsed as an int only in mode
     * "2" and only when non-empty, and a non-numeric value makes Integer.parseInt throw
     * NumberFormatException there.
     */
    private String maxSelectCount;
    private String title;

    // lets the group click listener toggle a group
    static void toggleGroupOf(BookExtraPackageAdapter adapter, int groupPosition) {
        adapter.toggleGroup(groupPosition);
    }

    /**
     * Returns the live list, so callers read the selection flags that the toggle methods set.
     */
    public List<BookExtraPackageEntity> getGroups() {
        return groups;
    }

    /**
     * Keeps the caller's list itself, so selection changes land in those entities. Every group
     * needs a non-null item list here, because refreshAllGroups walks each one to derive its
     * checked flag.
     */
    public BookExtraPackageAdapter(Context context, List<BookExtraPackageEntity> groups, String selectMode, String maxSelectCount, String title) {
        this.context = context;
        this.groups = groups;
        this.selectMode = selectMode;
        this.maxSelectCount = maxSelectCount;
        this.title = title;
        refreshAllGroups(groups);
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null item list reports no children.
        return groups.get(groupPosition).getItemList() == null ? 0 : groups.get(groupPosition).getItemList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getItemList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A recycled view may have shown another group, so every widget state and listener below
        // is set again on each call.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_parent_extra_package, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.parent_tv);
            holder.ruleView = (TextView) convertView.findViewById(R.id.rule_tv);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow_iv);
            holder.selectView = (ImageView) convertView.findViewById(R.id.iv_select);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.arrowView.setVisibility(View.VISIBLE);
        //设置标题
        holder.titleView.setText(groups.get(groupPosition).getOptionName());
        // When collapsed, the rule text is made INVISIBLE rather than GONE, so its space stays in
        // the layout.
        if (isExpanded) {
            holder.arrowView.setImageResource(R.drawable.grey_up_arrow);
            holder.ruleView.setVisibility(View.VISIBLE);
        } else {
            holder.arrowView.setImageResource(R.drawable.grey_down_arrow);
            holder.ruleView.setVisibility(View.INVISIBLE);
        }

        // The icon mirrors the group's checked flag, which toggleGroup and refreshGroupChecked
        // maintain.
        if (groups.get(groupPosition).isChecked()) {
            holder.selectView.setImageResource(R.drawable.blue_checked_icon);
        } else {
            holder.selectView.setImageResource(R.drawable.grey_uncheck_icon);
        }

        if (groups.get(groupPosition).isChecked()) {
            holder.selectView.setImageResource(R.drawable.blue_checked_icon);
        } else {
            holder.selectView.setImageResource(R.drawable.grey_uncheck_icon);
        }
        // In mode "2" a title tap routes to toggleGroup through GroupSelectClickListener, and the
        // check icon gets its own listener.
        if ("2".equalsIgnoreCase(selectMode)) {
            holder.selectView.setVisibility(View.VISIBLE);
            holder.titleView.setOnClickListener(new GroupSelectClickListener(this, groupPosition));
            holder.selectView.setOnClickListener(new AddExtraPackageClickListener1(this, groupPosition));
        } else {
            holder.selectView.setVisibility(View.GONE);
        }

        // Built from rule and payWay. An unrecognised rule leaves only the payment text.
        String ruleString = "";
        //加项包规则
        if (groups.get(groupPosition).getRule().equals("1")) {
            if (TextUtils.isEmpty(groups.get(groupPosition).getMinVal()) || groups.get(groupPosition).getMinVal().equals("0")) {
                ruleString = String.format(context.getString(R.string.book_extal_package_rule_project_max), groups.get(groupPosition).getMaxVal());
            } else {
                ruleString = String.format(context.getString(R.string.book_extal_package_rule_project), groups.get(groupPosition).getMinVal(), groups.get(groupPosition).getMaxVal());
            }
        } else if (groups.get(groupPosition).getRule().equals("2")) {
            // Rule "2" is a price cap. A maxVal equal to String.valueOf(Integer.MAX_VALUE),
            // "2147483647", selects the text with no amount.
            if (groups.get(groupPosition).getMaxVal().equals(String.valueOf(Integer.MAX_VALUE))) {
                ruleString = context.getString(R.string.book_extal_package_rule_money2);
            } else {
                ruleString = String.format(context.getString(R.string.book_extal_package_rule_money), groups.get(groupPosition).getMaxVal());
            }
        } else if (groups.get(groupPosition).getRule().equals("3")) {
            // Rule "3" groups have their items toggled together in toggleItemSelect, so a fixed
            // text is used.
            ruleString = context.getString(R.string.book_extal_package_rule_item);
        }

        //支付方式
        if (groups.get(groupPosition).getPayWay().equals("2")) {
            ruleString += context.getString(R.string.book_extal_package_pay_by_person);
        } else {
            ruleString += context.getString(R.string.book_extal_package_pay_by_company);
        }
        holder.ruleView.setText(ruleString);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Holder reuse works as in getGroupView, so each text, margin, icon and listener below is
        // reset on every call.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_extra_package, null);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.arraw_iv);
            holder.selectView = (ImageView) convertView.findViewById(R.id.iv_select);
            holder.descLayout = (LinearLayout) convertView.findViewById(R.id.ll_desc);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_package_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.checkLayout = (RelativeLayout) convertView.findViewById(R.id.rl_check);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        final BookExtraPackageEntity.BookExtraPackageItemEntity childBean = groups.get(groupPosition).getItemList().get(childPosition);
        holder.descView.setText(childBean.getItemDesc());
        holder.nameView.setText(childBean.getItemName());
        // The price is shown as given after a yuan sign, so "128" becomes "¥128".
        holder.priceView.setText(String.format("¥%s", "" + childBean.getItemPrice()));

        // Only the first child's check area is pulled up by 12dp. The else branch resets the
        // margin, because a recycled first-row view would otherwise keep the negative offset.
        if (childPosition == 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.checkLayout.getLayoutParams();
            params.setMargins(0, AppUtils.dpToPx(-12f), 0, 0);
            holder.checkLayout.requestLayout();
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.checkLayout.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            holder.checkLayout.requestLayout();
        }

        //是否展开
        if (childBean.isExpand()) {
            holder.descLayout.setVisibility(View.VISIBLE);
        } else {
            holder.descLayout.setVisibility(View.GONE);
        }

        //是否选中
        if (childBean.getIsCheck().equals("1")) {
            holder.selectView.setImageResource(R.drawable.book_grey_check_icon);
        } else {
            holder.selectView.setImageResource(R.drawable.book_grey_uncheck_icon);
        }

        //是否展开 箭头方向
        if (childBean.isExpand()) {
            holder.arrowView.setImageResource(R.drawable.grey_up_arrow);
        } else {
            holder.arrowView.setImageResource(R.drawable.grey_down_arrow);
        }

        // Listeners are rebuilt on each bind with the current positions, so a recycled view never
        // acts on the item it showed before.
        holder.arrowView.setOnClickListener(new AddExtraPackageClickListener2(this, groupPosition, childPosition));
        holder.checkLayout.setOnClickListener(new AddExtraPackageClickListener3(this, groupPosition, childPosition));
        return convertView;
    }

    static class GroupViewHolder {
        TextView titleView;
        TextView ruleView;
        ImageView arrowView;
        ImageView selectView;
    }

    static class ChildViewHolder {
        ImageView arrowView;
        ImageView selectView;
        TextView descView;
        TextView nameView;
        TextView priceView;
        LinearLayout descLayout;
        RelativeLayout checkLayout;
    }

    /**
     * Flips the group's checked flag, then undoes it and returns early if the cap across groups is
     * exceeded, leaving the items untouched and the list not redrawn. For example, with
     * maxSelectCount "2" and two groups checked, checking a third counts 3 > 2, so it is reverted
     * and a toast shows. Otherwise every item takes the new state, so checking a group selects all
     * its items without consulting the group's count or price rule.
     */
    private void toggleGroup(int groupPosition) {
        boolean isChecked = false;
        if (!groups.get(groupPosition).isChecked()) {
            isChecked = true;
        }

        groups.get(groupPosition).setChecked(isChecked);

        if (isOverSelectLimit()) {
            groups.get(groupPosition).setChecked(false);
            return;
        }
        for (int i = 0; i < groups.get(groupPosition).getItemList().size(); i++) {
            groups.get(groupPosition).getItemList().get(i).setSelect(isChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Flips only the tapped item's expand flag; the redraw then shows or hides its description.
     */
    final void toggleItemExpand(int groupPosition, int childPosition) {
        groups.get(groupPosition).getItemList().get(childPosition).setExpand(!groups.get(groupPosition).getItemList().get(childPosition).isExpand());
        notifyDataSetChanged();
    }

    /**
     * Applies the group's rule to a tap on an item. Under rules "1" and "2", deselecting is always
     * allowed, while selecting is refused with a toast when the limit would be passed. With any
     * other rule value the items stay as they are, but the group flag is still recomputed.
     */
    final void toggleItemSelect(int groupPosition, int childPosition) {
        BookExtraPackageEntity.BookExtraPackageItemEntity childBean = groups.get(groupPosition).getItemList().get(childPosition);
        //只能选择一项
        if (groups.get(groupPosition).getRule().equals("1")) {
            if (childBean.isSelect()) {
                childBean.setSelect(!childBean.isSelect());
            } else {
                if (isMaxCountReached(groupPosition, childPosition)) {
                    AppUtils.showToast(context, "已超出最大可选项");
                } else {
                    childBean.setSelect(!childBean.isSelect());
                }
            }

        } else if (groups.get(groupPosition).getRule().equals("2")) {//只能选价格
            if (childBean.isSelect()) {
                childBean.setSelect(!childBean.isSelect());
            } else {
                if (isMaxPriceReached(groupPosition, childPosition)) {
                    AppUtils.showToast(context, "已超出最大可选金额");
                } else {
                    childBean.setSelect(!childBean.isSelect());
                }
            }

        } else if (groups.get(groupPosition).getRule().equals("3")) {//全选
            // Every item takes the opposite of the tapped item's state. Tapping an unselected item
            // therefore selects the whole group, and tapping a selected one clears it, even if the
            // others differed.
            boolean isSelect = childBean.isSelect();
            for (int i = 0; i < groups.get(groupPosition).getItemList().size(); i++) {
                groups.get(groupPosition).getItemList().get(i).setSelect(!isSelect);
            }
        }
        //刷新父类的状态
        refreshGroupChecked(groupPosition);
        // Redraws after refreshGroupChecked, which may already have cleared every item in the
        // group if checking it went past the cap across groups.
        notifyDataSetChanged();
    }

    /**
     * Sets the group checked when any item is selected. If that puts the number of checked groups
     * over maxSelectCount, the group is rolled back: all its items are deselected, it is
     * unchecked, and isOverSelectLimit shows its toast. Because the constructor calls this too, an
     * over-limit starting state can show the toast when the adapter is created.
     */
    private void refreshGroupChecked(int groupPosition) {
        boolean isChecked = false;
        for (int i = 0; i < groups.get(groupPosition).getItemList().size(); i++) {
            if (groups.get(groupPosition).getItemList().get(i).isSelect()) {
                isChecked = true;
                break;
            }
        }
        groups.get(groupPosition).setChecked(isChecked);
        if (isOverSelectLimit()) {
            for (BookExtraPackageEntity.BookExtraPackageItemEntity child : groups.get(groupPosition).getItemList()) {
                child.setSelect(false);
            }
            groups.get(groupPosition).setChecked(false);
        }
    }

    //是否超出最大可选数量
    private boolean isMaxCountReached(int groupPosition, int childPosition) {
        // Counts the selected items and reports true once the count has reached maxVal. With
        // maxVal "3" and three items selected, a fourth pick is refused. maxVal must parse as an
        // int, or parseInt throws.
        boolean isReached = false;
        List<BookExtraPackageEntity.BookExtraPackageItemEntity> itemList = groups.get(groupPosition).getItemList();
        int count = 0;
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).isSelect()) {
                count++;
            }
        }

        if (count >= Integer.parseInt(groups.get(groupPosition).getMaxVal())) {
            isReached = true;
        }

        return isReached;
    }

    //是否超出最大可选金额
    private boolean isMaxPriceReached(int groupPosition, int childPosition) {
        // Adds the candidate's price to the sum of the already selected prices and reports true
        // only when the total exceeds maxVal, so reaching it exactly is allowed. With maxVal "100"
        // and 60 selected, adding 40 gives 100 and passes, while adding 50 gives 110 and is
        // refused. Values are parsed as float, so the Integer.MAX_VALUE maxVal acts as a cap of
        // about 2.15e9.
        boolean isReached = false;
        List<BookExtraPackageEntity.BookExtraPackageItemEntity> itemList = groups.get(groupPosition).getItemList();
        Float toAmount = 0f;
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).isSelect()) {
                toAmount += Float.parseFloat(itemList.get(i).getItemPrice());
            }
        }

        toAmount += Float.parseFloat(groups.get(groupPosition).getItemList().get(childPosition).getItemPrice());
        if (toAmount <= Float.parseFloat(groups.get(groupPosition).getMaxVal())) {
            isReached = false;
        } else {
            isReached = true;
        }

        return isReached;
    }

    //加项包选择数量
    private boolean isOverSelectLimit() {
        // Counts checked groups across the whole list and reports true only when the count is
        // above maxSelectCount, so reaching the cap is allowed. Outside mode "2", or with an empty
        // maxSelectCount, there is no cap. The toast is shown here, so callers only need to roll
        // back.
        boolean isOverLimit = false;
        if ("2".equalsIgnoreCase(selectMode) && !TextUtils.isEmpty(maxSelectCount)) {
            int checkedNum = 0;
            for (BookExtraPackageEntity bean : groups) {
                if (bean.isChecked()) {
                    checkedNum++;
                }
            }
            if (checkedNum > Integer.parseInt(maxSelectCount))
                isOverLimit = true;
        }

        if (isOverLimit) {
            AppUtils.showToast(context, "您最多只能选择" + maxSelectCount + "个" + "加项包");
        }
        return isOverLimit;
    }

    private void refreshAllGroups(List<BookExtraPackageEntity> grantList) {
        // A null list has nothing to derive. The loop indexes the groups field, which is this same
        // list when called from the constructor.
        if (grantList == null)
            return;
        for (int i = 0; i < grantList.size(); i++) {
            refreshGroupChecked(i);
        }
    }
}
