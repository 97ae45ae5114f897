/*
 * Models an extra package with its rule, bounds and item list, plus selection state held in the
 * checked flag of the package and the expand and select flags of each item. Rule, payWay and both
 * bounds are kept as text, so code comparing them with a count must parse minVal and maxVal
 * itself. getCheckNum counts selected items by walking itemList, so the list must be set before it
 * is called.
 */
package com.brarilin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An extra package of a checkup group. rule "1" limits the item count, "2" the amount, "3" takes
 * all items; minVal and maxVal are numbers as text.
 */
public class BookExtraPackageEntity implements Serializable {
    private String optionCode;
    private String itemOptionCode;
    private String optionName;
    private String rule;
    private String payWay;
    private String maxVal;
    private String minVal;
    private List<BookExtraPackageItemEntity> itemList;
    /**
     * Whether the whole package is chosen; it is kept apart from the select flags of its items and
     * is not derived from them.
     */
    private boolean checked;

    public String getOptionCode() {
        return optionCode;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }

    public void setItemOptionCode(String itemOptionCode) {
        this.itemOptionCode = itemOptionCode;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(String maxVal) {
        this.maxVal = maxVal;
    }

    public String getMinVal() {
        return minVal;
    }

    public void setMinVal(String minVal) {
        this.minVal = minVal;
    }

    public List<BookExtraPackageItemEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<BookExtraPackageItemEntity> itemList) {
        this.itemList = itemList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The number of selected items.
     */
    public int getCheckNum() {
        int count = 0;
        // A null itemList throws NullPointerException here, and an empty one leaves count at 0;
        // items with select true, false, true give 2.
        for (BookExtraPackageItemEntity item : itemList) {
            if (item.isSelect()) {
                count++;
            }
        }
        return count;
    }

    /**
     * One item of a package. Only expand and select have setters, so those two are the only values
     * changed after the item is built; isCheck is a read-only text flag, separate from select.
     */
    public static class BookExtraPackageItemEntity implements Serializable {
        private String itemName;
        private String itemDesc;
        /**
         * Price is text, so any sum of prices must parse it first.
         */
        private String itemPrice;
        private String isCheck;
        private boolean expand;
        private boolean select;

        public String getItemName() {
            return itemName;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
