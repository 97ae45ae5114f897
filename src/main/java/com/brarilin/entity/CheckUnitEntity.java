/*
 * Holds one branch as read-only values and wraps a list of them in the nested reply type for the
 * branch list.
 */
package com.brarilin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A checkup branch; the distance is in metres.
 */
public class CheckUnitEntity implements Serializable {
    private String checkUnitId;
    private String checkUnitName;
    private String checkUnitAddress;
    /**
     * A double, so fractions of a metre are kept; 1234.5 metres is 1.2345 km.
     */
    private double checkUnitDistance;

    public String getCheckUnitId() {
        return checkUnitId;
    }

    public String getCheckUnitName() {
        return checkUnitName;
    }

    public String getCheckUnitAddress() {
        return checkUnitAddress;
    }

    public double getCheckUnitDistance() {
        return checkUnitDistance;
    }

    public static class CheckUnitItemResult extends BaseCommonResult {
        private List<CheckUnitEntity> jjk_result;

        public List<CheckUnitEntity> getJjk_result() {
            return jjk_result;
        }
    }
}
