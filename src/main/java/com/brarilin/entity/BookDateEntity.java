package com.brarilin.entity;

import java.util.List;

/**
 * The days of a branch that can be booked, in ascending order.
 */
public class BookDateEntity {
    private List<DateEntity> dateList;

    public List<DateEntity> getDateList() {
        return dateList;
    }

    public static class BookDateResult extends BaseCommonResult {
        private BookDateEntity jjk_result;

        public BookDateEntity getJjk_result() {
            return jjk_result;
        }
    }
}
