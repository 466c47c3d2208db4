/*
 * Backs an expandable friends list in which each element of groups is one group row and its friend
 * user list supplies the child rows. Group rows show the group name and an arrow that reflects
 * whether the group is expanded. Child rows pick a display name, a signature and an avatar for one
 * friend. The adapter also serves the pinned header of PinnedHeaderExpandableListView: it computes
 * a header state from group and child position, writes the group name into the header view, and
 * stores a per-group int state in a SparseIntArray. Ids come from the group ids and user ids and
 * are reported as stable.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.MyAllFriendsListBean;
import com.obdenix.uubaoku.module.chat.view.PinnedHeaderExpandableListView;

import java.util.List;

public class MyFriendsExpandableAdapter2 extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.PinnedHeaderAdapter {
    /**
     * The caller's list is kept by reference, so changes to it show up on the next query from the
     * list view.
     */
    private List<MyAllFriendsListBean> groups;
    private Context context;
    /**
     * Per-group header state keyed by group position; a position that was never set reads as 0.
     */
    private SparseIntArray groupStates = new SparseIntArray();
    private PinnedHeaderExpandableListView listView;

    private LayoutInflater inflater;
    public MyFriendsExpandableAdapter2(List<MyAllFriendsListBean> data, Context context,
                                       PinnedHeaderExpandableListView listView) {
        this.groups = data;
        this.context = context;
        this.listView = listView;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition).getGroupName();
    }

    /**
     * Returns the friend's nickname, not the friend bean.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getFriendUserList().get(childPosition).getNickName();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getFriendUserList().size();
    }

    /**
     * Because hasStableIds returns true, these group ids and the user ids from getChildId must
     * stay fixed for the same group and friend across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groups.get(groupPosition).getGroupID();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getFriendUserList().get(childPosition).getUserId();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are, so the arrow and the name below are set again on
        // every call.
        if (convertView == null) {
            convertView = createGroupView();
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tet_groupname);
        ImageView img_jiantou = (ImageView) convertView.findViewById(R.id.img_group_flag);
        if (isExpanded) {
            img_jiantou.setImageResource(R.drawable.img_zhenyu_buttom_jiantou);
        } else {
            img_jiantou.setImageResource(R.drawable.img_zhenyu_right_jiantou);
        }
        tv_name.setText(groups.get(groupPosition).getGroupName());
        return convertView;
    }
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createChildView();
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tet_username);
        ImageView imge = (ImageView) convertView.findViewById(R.id.img_user);
        TextView tv_qianming = (TextView) convertView.findViewById(R.id.tet_qianming);
        // The display name falls back in order: remark, then nickname, then the masked mobile,
        // then the fixed text.
        if (TextUtils.isEmpty(groups.get(groupPosition).getFriendUserList().get(childPosition).getRemark())) {
            if (TextUtils.isEmpty(groups.get(groupPosition).getFriendUserList().get(childPosition).getNickName())) {
                if (!TextUtils.isEmpty(groups.get(groupPosition).getFriendUserList().get(childPosition).getMobile())
                        && groups.get(groupPosition).getFriendUserList().get(childPosition).getMobile().length() >= 11) {
                    // Keeps the first three and the digits at 7–10, e.g. "13812345678" becomes
                    // "138****5678". A mobile shorter than 11 characters shows "未设置昵称".
                    tv_name.setText(groups.get(groupPosition).getFriendUserList().get(childPosition).getMobile().substring(0, 3) +
                            "****"
                            + groups.get(groupPosition).getFriendUserList().get(childPosition).getMobile().substring(7, 11));
                } else {
                    tv_name.setText("未设置昵称");
                }
            } else {
                tv_name.setText(groups.get(groupPosition).getFriendUserList().get(childPosition).getNickName());
            }
        } else {
            tv_name.setText(groups.get(groupPosition).getFriendUserList().get(childPosition).getRemark());
        }
        // The signature is set to empty explicitly so a recycled row does not keep the previous
        // friend's text.
        if (TextUtils.isEmpty(groups.get(groupPosition).getFriendUserList().get(childPosition).getSignature())) {
            tv_qianming.setText("");
        } else {
            tv_qianming.setText(groups.get(groupPosition).getFriendUserList().get(childPosition).getSignature());
        }
        Glide.with(context).load(groups.get(groupPosition).getFriendUserList().get(childPosition).getFaceImg())
                .error(R.drawable.img_touxiang_zanwei).into(imge);
        return convertView;
    }
    /**
     * Inflated without a parent, so the layout_ attributes on the XML root are not applied here.
     */
    private View createChildView() {
        return inflater.inflate(R.layout.item_myfriends_user, null);
    }
    private View createGroupView() {
        return inflater.inflate(R.layout.item_myfriend_group, null);
    }
    /**
     * Returns 2 when childPosition is the group's last child, 0 when childPosition is -1 and the
     * group is collapsed, and 1 otherwise. For an empty group, childCount - 1 is -1, so
     * childPosition -1 returns 2 before the expansion check. For a group of 3 children, child 2
     * gives 2 and child 0 gives 1.
     */
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        final int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1
                && !listView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        if (groupPosition > -1) {
            final String groupData = (String) groups.get(groupPosition).getGroupName();
            ((TextView) header.findViewById(R.id.tet_groupname)).setText(groupData);
        }
    }

    @Override
    public void setGroupState(int groupPosition, int state) {
        groupStates.put(groupPosition, state);
    }

    @Override
    public int getGroupState(int groupPosition) {
        // indexOfKey separates a stored state from a missing one, so groups with no stored state
        // return 0.
        if (groupStates.indexOfKey(groupPosition) >= 0) {
            return groupStates.get(groupPosition);
        } else {
            return 0;
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
