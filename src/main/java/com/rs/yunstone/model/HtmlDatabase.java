/*
 * ActiveAndroid table of HTML content records, identified by the content, operating user and
 * source page together. Saving a record that matches all three only refreshes the stored time in
 * milliseconds, held as a double.
 */
package com.rs.yunstone.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "HtmlDatabase")
public class HtmlDatabase extends Model {

    @Column
    String content;

    @Column
    String operatingUser;

    @Column
    String sourcePage;

    @Column
    public double operatingTime;

    public static void saveOrUpdate(HtmlDatabase htmlDatabase) {
        // When a row matches all three fields, only its operatingTime is updated and the passed
        // object is left unsaved, so repeated saves through this method keep a single row for each
        // triple.
        HtmlDatabase htmlDatabase1 = new Select().from(HtmlDatabase.class).where("content=? and operatingUser=? and sourcePage=?", htmlDatabase.content, htmlDatabase.operatingUser, htmlDatabase.sourcePage).executeSingle();
        if (htmlDatabase1 != null) {
            htmlDatabase1.operatingTime = System.currentTimeMillis();
            htmlDatabase1.save();
        } else {
            htmlDatabase.operatingTime = System.currentTimeMillis();
            htmlDatabase.save();
        }
    }
}
