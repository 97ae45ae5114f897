package com.brarilin.entity;

import java.util.List;

/**
 * Holds the reply type of the checkup list.
 */
public class BookCheckupItem {
    public static class BookCheckupItemResult extends BaseCommonResult {
        private List<BookCheckupEntity> jjk_result;

        public List<BookCheckupEntity> getJjk_result() {
            return jjk_result;
        }
    }
}
