/*
 * Carries the codes and chosen whole packages for one group booking; every field has a setter and
 * none has a getter, so the object is only filled, never read, within this class.
 */
package com.brarilin.entity;

import java.util.List;

/**
 * Body of the group booking request.
 */
public class BookWriteGroupEntity {
    private String userId;
    private String sglcheckId;
    private String groupCode;
    private String personCode;
    private String checkCityId;
    /**
     * Holds full package objects, items and selection flags included, not just their codes.
     */
    private List<BookExtraPackageEntity> cmOptionList;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSglcheckId(String sglcheckId) {
        this.sglcheckId = sglcheckId;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }

    public void setCheckCityId(String checkCityId) {
        this.checkCityId = checkCityId;
    }

    public void setCmOptionList(List<BookExtraPackageEntity> cmOptionList) {
        this.cmOptionList = cmOptionList;
    }
}
