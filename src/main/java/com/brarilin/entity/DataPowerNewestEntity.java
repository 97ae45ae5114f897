/*
 * Pairs the newest data report with a list of report kinds to browse, each with a title, an image
 * link and a time type; the nested result type carries the pair in jjk_result.
 */
package com.brarilin.entity;

import java.util.List;

/**
 * The newest data report and the report kinds to browse.
 */
public class DataPowerNewestEntity {
    private DataPowerEntity newestReport;
    private List<NewestItem> itemList;

    public DataPowerEntity getNewestReport() {
        return newestReport;
    }

    public List<NewestItem> getItemList() {
        return itemList;
    }

    /**
     * Public fields, read and written directly with no accessors.
     */
    public static class NewestItem {
        public String itemTitle;
        public String itemImageUrl;
        public String timeType;
    }

    public static class DataPowerNewestResultEntity extends BaseCommonResult {
        private DataPowerNewestEntity jjk_result;

        public DataPowerNewestEntity getJjk_result() {
            return jjk_result;
        }
    }
}
