/*
 * Read-only: a person group's name and code plus its list of checkup sets; groupItemOnly is a
 * stored flag that nothing here derives from groupItemList.
 */
package com.brarilin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A person group and the checkup sets it may choose from.
 */
public class BookPersonGroupEntity implements Serializable {
    private String personGroupName;
    private String personGroupCode;
    /**
     * Each entry is a set with its own base items and extra packages.
     */
    private List<BookGroupItemEntity> groupItemList;
    private boolean groupItemOnly;

    public String getPersonGroupName() {
        return personGroupName;
    }

    public String getPersonGroupCode() {
        return personGroupCode;
    }

    public List<BookGroupItemEntity> getGroupItemList() {
        return groupItemList;
    }

    public boolean isGroupItemOnly() {
        return groupItemOnly;
    }
}
