/*
 * Reply wrapping a list of checkup reports in jjk_result, which has no setter here.
 */
package com.brarilin.entity;

import java.util.List;

public class CheckupReportResultEntity extends BaseCommonResult {
    private List<CheckupReportEntity> jjk_result;

    public List<CheckupReportEntity> getJjk_result() {
        return jjk_result;
    }
}
