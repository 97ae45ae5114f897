/*
 * A health data report with title, creation time, summary and link, read through getters only; the
 * nested result type wraps a list of these reports in jjk_result on a common result.
 */
package com.brarilin.entity;

import java.util.List;

/**
 * A health data report.
 */
public class DataPowerEntity {
    private String title;
    private String createTime;
    private String summary;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }

    public static class DataPowerListResultEntity extends BaseCommonResult {
        /**
         * Has no setter, so only reflection can fill it; it stays null until then.
         */
        private List<DataPowerEntity> jjk_result;

        public List<DataPowerEntity> getJjk_result() {
            return jjk_result;
        }
    }
}
