/*
 * Checks PathUtil's URL helpers. Relative paths get BASE_URL or BASE_FRONT_URL put in front, while
 * http(s) and content URIs pass through unchanged. A URL splits into its path and its argument
 * part at whichever comes first of ? or #.
 */
package com.rs.yunstone.http;

import static org.junit.Assert.assertEquals;

import com.rs.yunstone.helper.URLConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** URL building that every request and page rests on. */
@RunWith(RobolectricTestRunner.class)
public class PathUtilTest {
    @Test
    public void relativePathsGetTheServerBaseAndAbsoluteOnesStay() {
        assertEquals(URLConstants.BASE_URL + "files/a.png", PathUtil.getUrl("files/a.png"));
        assertEquals("https://x.example/a", PathUtil.getUrl("https://x.example/a"));
        assertEquals("content://media/1", PathUtil.getUrl("content://media/1"));
        assertEquals(URLConstants.BASE_FRONT_URL + "/p.html", PathUtil.getHtmlUrl("/p.html"));
    }

    @Test
    public void argumentsSplitAtTheEarlierOfQueryAndFragment() {
        // Here "#" comes before "?", so the cut falls at "#" and "a" is left.
        assertEquals("a", PathUtil.getUrlWithoutArgs("a#b?c"));
        assertEquals("a", PathUtil.parseUrl("a?x=1#t"));
        assertEquals("?x=1#t", PathUtil.parseArgu("a?x=1#t"));
        // With neither sign present, the argument part is the empty string.
        assertEquals("", PathUtil.parseArgu("plain"));
    }
}
