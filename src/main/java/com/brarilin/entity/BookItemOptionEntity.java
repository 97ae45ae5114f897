/*
 * Holds, read-only, the person groups a person may choose from and the single extra items on
 * offer, and wraps it in the nested reply type. hasCjOptionList is a stored flag and is not
 * computed from cjOptionList.
 */
package com.brarilin.entity;

import java.util.List;

/**
 * The groups and extra packages a person can book.
 */
public class BookItemOptionEntity {
    private String sglcheckId;
    private boolean personGroupOnly;
    private List<BookPersonGroupEntity> personGroupList;
    private boolean hasCjOptionList;
    private List<BookExtraPackageEntity.BookExtraPackageItemEntity> cjOptionList;

    public String getSglcheckId() {
        return sglcheckId;
    }

    public boolean isPersonGroupOnly() {
        return personGroupOnly;
    }

    public List<BookPersonGroupEntity> getPersonGroupList() {
        return personGroupList;
    }

    public boolean isHasCjOptionList() {
        return hasCjOptionList;
    }

    public List<BookExtraPackageEntity.BookExtraPackageItemEntity> getCjOptionList() {
        return cjOptionList;
    }

    /**
     * Reply carrying one option object in jjk_result, which has no setter here.
     */
    public static class BookItemOptionResult extends BaseCommonResult {
        private BookItemOptionEntity jjk_result;

        public BookItemOptionEntity getJjk_result() {
            return jjk_result;
        }
    }
}
