/*
 * Orders ISO date strings newest first, for the card map built in CheckCardLoader.
 */
package com.brarilin.ui.health;

import com.brarilin.middleware.utils.DateUtils;

import java.util.Comparator;

class DateDescComparator implements Comparator {
    final CheckCardLoader owner;

    DateDescComparator(CheckCardLoader owner) {
        this.owner = owner;
    }

     @Override
    public int compare(Object oldObj, Object newObj) {
        String lValue = (String) oldObj;
        String rValue = (String) newObj;
        return compareDates(lValue, rValue);
    }

    /**
     * Parses both strings with DateUtils.parseIsoDate and returns -1 when the first is later,
     * otherwise 1, so 0 is never returned; if parsing gives 200 and 100 the result is -1, while
     * 100 and 100 give 1.
     */
    public int compareDates(String oldDate, String newDate) {
        long date1 = DateUtils.parseIsoDate(oldDate);
        long date2 = DateUtils.parseIsoDate(newDate);
        int compareResult = 0;
        if (date1 > date2) {
            //按照日期降序排，返回 -1
            compareResult = -1;
        } else {
            compareResult = 1;
        }
        return compareResult;
    }
}
