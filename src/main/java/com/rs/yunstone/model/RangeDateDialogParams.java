/*
 * Parameters for a date-range dialog, with a check on them before use.
 */
package com.rs.yunstone.model;

import android.text.TextUtils;

public class RangeDateDialogParams {

    public String callback;
    public String title;
    public int minYear;
    public int maxYear;
    public String startDate; // yyyy-MM-dd
    public String endDate; // yyyy-MM-dd

    /**
     * Returns true when either date's year part fails to parse or falls outside minYear..maxYear;
     * the year part is the text before the first "-". For example, "1999-05-01" with minYear 2000
     * gives true. The year checks run only when both dates are non-empty. If they pass or are
     * skipped, the result is just whether callback is empty.
     */
    public boolean containsError() {
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            try {
                Integer year = Integer.valueOf(startDate.split("-")[0]);
                if (year < minYear || year > maxYear) {
                    return true;
                }

                year = Integer.valueOf(endDate.split("-")[0]);
                if (year < minYear || year > maxYear) {
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
        }
        return TextUtils.isEmpty(callback);
    }
}
