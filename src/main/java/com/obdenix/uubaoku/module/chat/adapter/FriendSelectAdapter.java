/*
 * Binds groups of friends to an expandable list with a pinned header, for picking friends. Each
 * MyAllFriendsListBean is a group row, and each friend in its list is a child row with a check
 * mark. Friends flagged isNoCheck are drawn dimmed with a gray checked mark; other friends show
 * checked or unchecked from isSelected. The adapter only reads those flags, so whatever changes
 * them must refresh the list to redraw. The pinned-header methods read the same list and keep a
 * header state per group position.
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

/**
 * 好友选择列表适配器
 * 
 */
public class FriendSelectAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.PinnedHeaderAdapter {

	/**
	 * Holds groups, not single friends; shared with the caller by reference and indexed directly
	 * by group and child position.
	 */
	private List<MyAllFriendsListBean> friends;
	private Context context;
	private LayoutInflater inflater;
	private PinnedHeaderExpandableListView pinnedHeaderList;

	/**
	 * Header state per group position, filled only through setGroupState.
	 */
	private SparseIntArray groupStates = new SparseIntArray();

	/**
	 * 构造器
	 * 
	 * @param groups
	 *            　好友列表分组
	 * @param context
	 *            上下文
	 */
	public FriendSelectAdapter(List<MyAllFriendsListBean> groups, Context context, PinnedHeaderExpandableListView pinnedHeaderList) {
		this.friends = groups;
		this.context = context;
		this.pinnedHeaderList = pinnedHeaderList;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns the group name and, in getChild, the friend's nickname, rather than the beans
		// themselves.
		return this.friends.get(groupPosition).getGroupName();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.friends.get(groupPosition).getFriendUserList().get(childPosition).getNickName();
	}

	@Override
	public int getGroupCount() {
		return this.friends.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this.friends.get(groupPosition).getFriendUserList().size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return this.friends.get(groupPosition).getGroupID();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return this.friends.get(groupPosition).getFriendUserList().get(childPosition).getUserId();
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {

		// Rows are recycled, so every widget bound below is overwritten on each call.
		if (convertView == null) {
			convertView = this.inflateHeaderView();
		}

		TextView tv_name = (TextView) convertView.findViewById(R.id.tet_groupname);
		ImageView img_group_flag = (ImageView) convertView.findViewById(R.id.img_group_flag);

		// The arrow follows the expanded flag the list passes in, so it stays correct for a
		// recycled header.
		if (isExpanded) {
			img_group_flag.setImageResource(R.drawable.img_zhenyu_buttom_jiantou);
		} else {
			img_group_flag.setImageResource(R.drawable.img_zhenyu_right_jiantou);
		}

		tv_name.setText(this.friends.get(groupPosition).getGroupName());

		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = this.inflateUserView();
		}

		TextView tv_username = (TextView) convertView.findViewById(R.id.tet_username);
		ImageView img_user = (ImageView) convertView.findViewById(R.id.img_user);
		ImageView img_select = (ImageView) convertView.findViewById(R.id.img_select);
		TextView tet_qianming = (TextView) convertView.findViewById(R.id.tet_qianming);

			// isNoCheck takes precedence over isSelected: the mark becomes the gray checked icon,
			// and name and avatar drop to half opacity.
			if (this.friends.get(groupPosition).getFriendUserList().get(childPosition).isNoCheck()) {
				img_select.setImageResource(R.drawable.img_select_jx_y_gray);
				tv_username.setAlpha(0.5f);
				img_user.setAlpha(0.5f);
			}else{
				// Full opacity is restored here because a recycled row may last have shown a
				// dimmed friend.
				tv_username.setAlpha(1f);
				img_user.setAlpha(1f);

				if (this.friends.get(groupPosition).getFriendUserList().get(childPosition).isSelected()) {
					img_select.setImageResource(R.drawable.img_select_jx_y);
				} else {
					img_select.setImageResource(R.drawable.img_select_jx_n);
				}
			}

		// The name falls back from nickname to masked mobile to an empty string; unlike the
		// management list, there is no remark step.
		if (TextUtils.isEmpty(this.friends.get(groupPosition).getFriendUserList().get(childPosition).getNickName())) {
			if (!TextUtils.isEmpty(this.friends.get(groupPosition).getFriendUserList().get(childPosition).getMobile())) {
				// A mobile of at least 11 characters has characters 4 to 7 hidden, so
				// 12345678901 shows as 123****8901. A shorter mobile is shown as it is.
				if (this.friends.get(groupPosition).getFriendUserList().get(childPosition).getMobile().length() >= 11) {
					// Characters after the eleventh are dropped, so 123456789012 also shows as
					// 123****8901.
					tv_username.setText(this.friends.get(groupPosition).getFriendUserList().get(childPosition).getMobile().substring(0, 3) + "****" + this.friends.get(groupPosition).getFriendUserList().get(childPosition).getMobile().substring(7, 11));
				} else {
					tv_username.setText(this.friends.get(groupPosition).getFriendUserList().get(childPosition).getMobile());
				}
			} else {
				tv_username.setText("");
			}
		} else {
			tv_username.setText(this.friends.get(groupPosition).getFriendUserList().get(childPosition).getNickName());
		}

		if (TextUtils.isEmpty(this.friends.get(groupPosition).getFriendUserList().get(childPosition).getSignature())) {
			// The placeholder is set explicitly so a recycled row never keeps another friend's
			// signature.
			tet_qianming.setText("未设置");
		} else {
			tet_qianming.setText(this.friends.get(groupPosition).getFriendUserList().get(childPosition).getSignature());
		}

		// Glide loads the avatar asynchronously and shows the default avatar drawable if the load
		// fails.
		Glide.with(this.context).load(this.friends.get(groupPosition).getFriendUserList().get(childPosition).getFaceImg())
				.error(R.drawable.img_touxiang_zanwei)
				.into(img_user);

		return convertView;
	}

	private View inflateUserView() {
		return this.inflater.inflate(R.layout.item_chatlist_addorselectfriend_user, null);
	}

	private View inflateHeaderView() {
		return this.inflater.inflate(R.layout.item_chatlist_addorselectfriend_head, null);
	}

	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		// Returns 2 for the group's last child, 0 for childPosition -1 on a collapsed group, and 1
		// otherwise. With 4 friends, child 3 gives 2; in an empty group, childPosition -1 already
		// equals childCount - 1 and gives 2.
		final int childCount = getChildrenCount(groupPosition);
		if (childPosition == childCount - 1) {
			return 2;
		} else if (childPosition == -1 && !this.pinnedHeaderList.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public void configureHeader(View header, int groupPosition, int childPosition,
			int alpha) {

		// groupPosition -1 leaves the header text unchanged; childPosition and alpha are ignored.
		if (groupPosition > -1) {
			String groupData = this.friends.get(groupPosition).getGroupName();
			TextView ag_tv_shenfenone = (TextView) header.findViewById(R.id.tet_groupname);
			ag_tv_shenfenone.setText(groupData);
		}
	}

	@Override
	public void setGroupState(int groupPosition, int state) {
		// Keyed by position, so a state belongs to an index rather than to a particular group.
		this.groupStates.put(groupPosition, state);
	}

	@Override
	public int getGroupState(int groupPosition) {
		// A position never stored reads as 0.
		if (this.groupStates.indexOfKey(groupPosition) >= 0) {
			return this.groupStates.get(groupPosition);
		} else {
			return 0;
		}
	}
}
