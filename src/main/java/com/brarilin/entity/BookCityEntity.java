/*
 * Describes one bookable city as read-only values, and wraps a list of them in the nested result
 * type for the city list reply.
 */
package com.brarilin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A city where checkups can be booked. spelling is its lower-case pinyin.
 */
public class BookCityEntity implements Serializable {
    private String checkCityId;
    private String checkCityName;
    private String spelling;

    public String getCheckCityId() {
        return checkCityId;
    }

    public String getCheckCityName() {
        return checkCityName;
    }

    public String getSpelling() {
        return spelling;
    }

    /**
     * Reply for the city list; jjk_result has no setter, so this class never writes it and it
     * stays null unless something outside fills it.
     */
    public static class BookCityResult extends BaseCommonResult {
        private List<BookCityEntity> jjk_result;

        public List<BookCityEntity> getJjk_result() {
            return jjk_result;
        }
    }
}
