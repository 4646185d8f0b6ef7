/*
 * Orders FriendAuthBean objects by the pinyin form of their names, compared with String.compareTo,
 * so the order follows character codes and is case-sensitive; any other object type fails the
 * cast.
 */
package com.renvetix.y.view;

import com.renvetix.y.bean.FriendAuthBean;

import java.util.Comparator;

public class FriendAuthComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        FriendAuthBean my = (FriendAuthBean)lhs;
        FriendAuthBean your = (FriendAuthBean)rhs;
        return compareNames(my, your);
    }

    public int compareNames(FriendAuthBean my, FriendAuthBean your) {
        PinyinConverter pinYin = PinyinConverter.getInstance();
        String nickname1 = pinYin.toPinyin(my.getName());
        String nickname2 = pinYin.toPinyin(your.getName());
        return nickname1.compareTo(nickname2);
    }

}
