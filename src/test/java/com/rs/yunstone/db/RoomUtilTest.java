/*
 * Exercises the Room-backed stores of saved accounts, search history and area-file versions. The
 * database is opened through RoomUtil.init before each test. Each test writes through the model
 * classes' static helpers and reads back through the same helpers or through RoomUtil's DAO.
 */
package com.rs.yunstone.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.model.AreaVersionData;
import com.rs.yunstone.model.HistoryUser;
import com.rs.yunstone.model.SearchHistory;
import com.rs.yunstone.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomUtilTest {

    @Before
    public void openDatabase() {
        RoomUtil.init(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void historyUserIsSavedUnderItsAccount() {
        User user = new User();
        user.id = 7;
        user.userName = "stone";
        // The account string is the lookup key, so querying by the same string must return the
        // user's id and name copied into the HistoryUser row.
        HistoryUser.insert("13800000000", user);

        HistoryUser saved = RoomUtil.userDao().query("13800000000");
        assertEquals(7, saved.userId);
        assertEquals("stone", saved.userName);
    }

    @Test
    public void searchHistoryListsNewestFirstWithoutDuplicatesAndClears() throws InterruptedException {
        SearchHistory.saveHistory("marble", "All");
        // The pauses place each save at a later time, so which save is newest is never a tie.
        Thread.sleep(5);
        SearchHistory.saveHistory("granite", "All");
        Thread.sleep(5);
        SearchHistory.saveHistory("marble", "All");

        List<SearchHistory> list = SearchHistory.readHistory("All");
        // Three saves of two words give two entries. Re-saving "marble" replaces its earlier entry
        // and puts it on top, giving marble, then granite.
        assertEquals(2, list.size());
        assertEquals("marble", list.get(0).searchText);

        SearchHistory.deleteHistory("All");
        assertTrue(SearchHistory.readHistory("All").isEmpty());
    }

    @Test
    public void areaFileIsReusedUntilANewerVersion() {
        // With nothing saved, any version needs an update. After saving version 2, version 2 does
        // not and version 3 does.
        assertTrue(AreaVersionData.needUpdate("156", 1));
        AreaVersionData.save("156", 2, "/data/area_156.json");
        assertFalse(AreaVersionData.needUpdate("156", 2));
        assertTrue(AreaVersionData.needUpdate("156", 3));
        assertEquals("/data/area_156.json", AreaVersionData.get("156").getLocalPath());
    }
}
