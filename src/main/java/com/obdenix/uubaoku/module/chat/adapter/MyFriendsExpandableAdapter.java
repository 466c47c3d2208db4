/*
 * Feeds a PinnedHeaderExpandableListView with friend groups as expandable rows and their friends
 * as child rows. Each child row shows a selection mark, an avatar, a display name and a signature.
 * Group and child counts, ids and views all index into the same list of groups and each group's
 * friend list, so those lists must match what the list view was last told. Besides the standard
 * expandable-adapter methods, it implements the pinned-header callbacks: getHeaderState derives a
 * state code from the positions, configureHeader writes the group name into the header view, and
 * setGroupState and getGroupState keep one integer per group.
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

public class MyFriendsExpandableAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.PinnedHeaderAdapter {
  private List<MyAllFriendsListBean> groups;
  private Context context;
  private PinnedHeaderExpandableListView headerListView;
  private LayoutInflater inflater;
  /**
   * Holds the per-group state saved by the list view through setGroupState; a position that was
   * never saved reads back as 0.
   */
  private SparseIntArray groupStates = new SparseIntArray();

  public MyFriendsExpandableAdapter(List<MyAllFriendsListBean> groups, Context context, PinnedHeaderExpandableListView headerListView) {
    this.groups = groups;
    this.context = context;
    this.headerListView = headerListView;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public Object getGroup(int gp) {
    // Returns the group name rather than the group bean.
    return groups.get(gp).getGroupName();
  }

  @Override
  public Object getChild(int gp, int cp) {
    return groups.get(gp).getFriendUserList().get(cp).getNickName();
  }

  @Override
  public int getGroupCount() {
    return groups.size();
  }

  @Override
  public int getChildrenCount(int gp) {
    return groups.get(gp).getFriendUserList().size();
  }

  @Override
  public long getGroupId(int gp) {
    return groups.get(gp).getGroupID();
  }

  @Override
  public long getChildId(int gp, int cp) {
    return groups.get(gp).getFriendUserList().get(cp).getUserId();
  }

  @Override
  public boolean hasStableIds() {
    // Returning true is backed by real ids, getGroupID for groups and getUserId for friends, so
    // the list view can track rows by those ids across data changes.
    return true;
  }

  //Group
  @Override
  public View getGroupView(int gp, boolean isExpanded, View convertView, ViewGroup parent) {
    // Child views are looked up by id on every call rather than cached, and both the arrow and the
    // name are set each time because convertView may be a recycled row.
    if (convertView == null)
      convertView = createGroupView();
    TextView tv = (TextView) convertView.findViewById(R.id.tet_groupname);
    ImageView imageView = (ImageView) convertView.findViewById(R.id.img_group_flag);
    if (isExpanded)
      imageView.setImageResource(R.drawable.img_zhenyu_buttom_jiantou);
    else
      imageView.setImageResource(R.drawable.img_zhenyu_right_jiantou);
    tv.setText(groups.get(gp).getGroupName());
    return convertView;
  }

  //Child
  @Override
  public View getChildView(int gp, int cp, boolean isLastChild, View convertView, ViewGroup parent) {
    if (convertView == null)
      convertView = createChildView();
    TextView tet_username = (TextView) convertView.findViewById(R.id.tet_username);
    ImageView imgview = (ImageView) convertView.findViewById(R.id.img_user);
    ImageView img_select = (ImageView) convertView.findViewById(R.id.img_select);
    TextView tet_qianming = (TextView) convertView.findViewById(R.id.tet_qianming);
    // The check drawable is chosen from the friend's isSelected flag on every bind, so a recycled
    // row never keeps another friend's mark.
    if (groups.get(gp).getFriendUserList().get(cp).isSelected()){
      img_select.setImageResource(R.drawable.img_seleted_y);
    }else {
      img_select.setImageResource(R.drawable.img_seleted_n);
    }
    // With no nickname the mobile number is masked, e.g. "abcdefghijk" becomes "abc****hijk". If
    // the mobile is empty or shorter than 11 characters, the name text is not set.
    if (TextUtils.isEmpty(groups.get(gp).getFriendUserList().get(cp).getNickName())) {
      if (!TextUtils.isEmpty(groups.get(gp).getFriendUserList().get(cp).getMobile())
              && groups.get(gp).getFriendUserList().get(cp).getMobile().length() >= 11)
        tet_username.setText(groups.get(gp).getFriendUserList().get(cp).getMobile().substring(0, 3) +
                "****" + groups.get(gp).getFriendUserList().get(cp).getMobile().substring(7, 11));
    } else {
      tet_username.setText(groups.get(gp).getFriendUserList().get(cp).getNickName());
    }
    //设置签名
    if (TextUtils.isEmpty(groups.get(gp).getFriendUserList().get(cp).getSignature())){
      // An empty signature shows the placeholder "未设置" ("not set").
      tet_qianming.setText("未设置");
    }else {
      tet_qianming.setText(groups.get(gp).getFriendUserList().get(cp).getSignature());
    }
    // Glide shows the default avatar drawable if the face image fails to load.
    Glide.with(context).load(groups.get(gp).getFriendUserList().get(cp).getFaceImg()).error(R.drawable.img_touxiang_zanwei)
            .into(imgview);
    return convertView;
  }

  private View createChildView() {
    // Inflated with a null parent, so the inflater does not apply layout parameters from the
    // item's root element.
    return inflater.inflate(R.layout.item_myfriends_selected_user, null);
  }

  private View createGroupView() {
    return inflater.inflate(R.layout.item_myfriend_group_select, null);
  }

  @Override
  public boolean isChildSelectable(int arg0, int arg1) {
    return true;
  }

  @Override
  public int getHeaderState(int groupPosition, int childPosition) {
    // Worked example: for a group with 3 children, childPosition 2 (the last child) returns 2. For
    // the group row itself (childPosition -1), it returns 0 when the group is collapsed and 1 when
    // it is expanded. For an empty group, childCount - 1 is -1, so the group row returns 2 before
    // the collapsed check is reached.
    final int childCount = getChildrenCount(groupPosition);
    if (childPosition == childCount - 1) {
      return 2;
    } else if (childPosition == -1
            && !headerListView.isGroupExpanded(groupPosition)) {
      return 0;
    } else {
      return 1;
    }
  }

  @Override
  public void configureHeader(View header, int groupPosition, int childPosition,
                              int alpha) {
    // A negative group position leaves the header text as it was; the child position and alpha are
    // not used.
    if (groupPosition > -1) {
      String groupData = groups.get(groupPosition).getGroupName();
      ((TextView) header.findViewById(R.id.tet_groupname)).setText(groupData);
    }
  }

  @Override
  public void setGroupState(int groupPosition, int state) {
    groupStates.put(groupPosition, state);
  }

  @Override
  public int getGroupState(int groupPosition) {
    // indexOfKey tells an unsaved group apart from one saved with state 0, though both return 0.
    return (groupStates.indexOfKey(groupPosition) >= 0) ? groupStates
            .get(groupPosition) : 0;
  }
}
