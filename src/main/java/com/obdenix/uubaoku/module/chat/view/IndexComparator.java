package com.obdenix.uubaoku.module.chat.view;

import com.obdenix.uubaoku.module.chat.model.MyAllFriendsListBean;

import java.util.Comparator;

/**
 * Orders friends A to Z by their index letter; "#" (names that start with no letter) goes last.
 */
public class IndexComparator implements Comparator<MyAllFriendsListBean.FriendUserListBean> {
    @Override
    public int compare(MyAllFriendsListBean.FriendUserListBean a, MyAllFriendsListBean.FriendUserListBean b) {
        String x = a.getIndex() == null ? "#" : a.getIndex();
        String y = b.getIndex() == null ? "#" : b.getIndex();
        if (x.equals(y)) {
            return 0;
        }
        if ("#".equals(x)) {
            return 1;
        }
        if ("#".equals(y)) {
            return -1;
        }
        return x.compareTo(y);
    }
}
