/*
 * Describes one checkup set with its base items and the extra packages that can be added to it;
 * only checked can be changed here, the rest is read-only. The option bounds are text, so callers
 * parse them before comparing them with a chosen count.
 */
package com.brarilin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A checkup set of a person group. optionRule "2" limits how many extra packages are chosen,
 * between optionMinNum and optionMaxNum.
 */
public class BookGroupItemEntity implements Serializable {
    private String groupName;
    private String groupCode;
    private List<BookExtraPackageEntity.BookExtraPackageItemEntity> itemList;
    /**
     * Stored on its own and not computed from itemOptionList, so the flag and the list can
     * disagree.
     */
    private boolean existBookExtraPackage;
    private boolean checked;
    private List<BookExtraPackageEntity> itemOptionList;
    private String optionRule;
    private String optionMaxNum;
    private String optionMinNum;

    public String getGroupName() {
        return groupName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public List<BookExtraPackageEntity.BookExtraPackageItemEntity> getItemList() {
        return itemList;
    }

    public boolean isExistBookExtraPackage() {
        return existBookExtraPackage;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<BookExtraPackageEntity> getItemOptionList() {
        return itemOptionList;
    }

    public String getOptionRule() {
        return optionRule;
    }

    public String getOptionMaxNum() {
        return optionMaxNum;
    }

    public String getOptionMinNum() {
        return optionMinNum;
    }
}
