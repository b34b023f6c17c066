package com.rs.yunstone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * Address-book contacts are grouped by the first letter of the spelling and matched against every
 * spelling of a name.
 */
public class PinYinUtilTest {
    @Test
    public void spellsNamesInLowerCasePinyin() {
        assertEquals("zhangsan", PinYinUtil.converterToSpell("张三"));
        assertEquals("zs", PinYinUtil.converterToFirstSpell("张三"));
        assertEquals("li2b", PinYinUtil.converterToSpell("李2b"));
    }

    @Test
    public void polyphonicCharactersGiveEverySpelling() {
        assertTrue(Arrays.asList(PinYinUtil.converterToSpell("重庆").split(",")).containsAll(Arrays.asList("zhongqing", "chongqing")));
        assertTrue(Arrays.asList(PinYinUtil.converterToFirstSpell("重庆").split(",")).containsAll(Arrays.asList("zq", "cq")));
    }
}
