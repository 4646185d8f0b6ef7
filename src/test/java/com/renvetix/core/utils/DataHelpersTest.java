/*
 * Checks the small data helpers without Robolectric: JSON reading, the empty-text test, the byte
 * ring buffer and the order friends are sorted in.
 */
package com.renvetix.core.utils;

import com.renvetix.y.bean.FriendAuthBean;
import com.renvetix.y.bean.LockBean;
import com.renvetix.y.bean.UserBean;
import com.renvetix.y.view.FriendAuthComparator;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DataHelpersTest {

    @Test
    public void gsonReadsBeansAndListsAndSwallowsBadLists() {
        assertEquals("li", GsonUtils.fromJson("{\"userName\":\"li\",\"uStatus\":2}", UserBean.class).getUserName());
        // Empty input yields null rather than an exception.
        assertNull(GsonUtils.fromJson("", UserBean.class));
        // The number has 20 digits, beyond the range of long, yet the String field keeps every
        // digit.
        assertEquals("11805174516653500001", GsonUtils.fromJson("{\"alarm\":11805174516653500001}", LockBean.class).getAlarm());
        List<FriendAuthBean> friends = GsonUtils.parseList("[{\"name\":\"a\",\"isAuth\":1},{\"name\":\"b\"}]", FriendAuthBean.class);
        assertEquals(2, friends.size());
        assertEquals(Integer.valueOf(1), friends.get(0).getIsAuth());
        assertNull(friends.get(1).getIsAuth());
        // A JSON object where a list is expected gives an empty list instead of throwing.
        assertTrue(GsonUtils.parseList("{\"name\":\"a\"}", FriendAuthBean.class).isEmpty());
    }

    @Test
    public void anyEmptyFindsNullOrEmptyText() {
        // Only null and "" count as empty: a blank " " and the non-string 1 both pass.
        assertFalse(DateFormats.isAnyEmpty("a", 1, " "));
        assertTrue(DateFormats.isAnyEmpty("a", null));
        assertTrue(DateFormats.isAnyEmpty("", "b"));
    }

    @Test
    public void ringBufferOverwritesWhenFullAndPopsAllOrNothing() {
        RingBuffer buffer = new RingBuffer(3);
        // Four bytes go into room for three, so the oldest byte, 1, is overwritten, leaving 2, 3
        // and 4.
        buffer.pushAll(new byte[]{1, 2, 3, 4}, 4);
        assertEquals(3, buffer.size());
        byte[] out = new byte[4];
        // Asking for 4 bytes when 3 are held fails with 0 and leaves out untouched. Asking for
        // exactly 3 returns 1, a success flag rather than a count, and fills out[0..2].
        assertEquals(0, buffer.popInto(out, 4));
        assertArrayEquals(new byte[4], out);
        assertEquals(1, buffer.popInto(out, 3));
        assertArrayEquals(new byte[]{2, 3, 4, 0}, out);
        assertEquals(0, buffer.size());
        // An empty buffer answers 0 to both peek and discard.
        assertEquals(0, buffer.peek());
        assertEquals(0, buffer.discard());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void friendsSortByThePinyinOfTheirNames() {
        List<FriendAuthBean> friends = new ArrayList<>();
        for (String name : new String[]{"张三", "王五", "李四", "阿明"}) {
            FriendAuthBean friend = new FriendAuthBean();
            friend.setName(name);
            friends.add(friend);
        }
        // By raw char value the order would be exactly reversed, since 张 < 李 < 王 < 阿. The
        // comparator's pinyin keys put 阿明 first and 张三 last.
        Collections.sort(friends, new FriendAuthComparator());
        List<String> names = new ArrayList<>();
        for (FriendAuthBean friend : friends) {
            names.add(friend.getName());
        }
        assertEquals(Arrays.asList("阿明", "李四", "王五", "张三"), names);
    }
}
