/*
 * Binds friend groups to a two-level expandable list with a pinned header. Each
 * MyAllFriendsListBean is one group row, and each entry of its friend list is one child row. The
 * list view asks for counts, ids and row views through the BaseExpandableListAdapter methods. It
 * asks for header state and header text through the PinnedHeaderAdapter methods, which read the
 * same groups list passed to the constructor. Group rows carry rename and delete buttons that
 * report to a FriendActionListener, and child rows show name, signature, avatar and, when actions
 * are visible, a selection mark.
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
 * 我的好友列表分组
 *
 */

public class FriendManageAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.PinnedHeaderAdapter {

	/**
	 * Shared with the caller by reference, not copied; every lookup indexes it directly by group
	 * and child position, so it must match what the list view was last told.
	 */
	private List<MyAllFriendsListBean> groups;

	private Context context;
	private LayoutInflater inflater;
	private PinnedHeaderExpandableListView pinnedHeaderList;

	/**
	 * Header state per group position, written and read through setGroupState and getGroupState
	 * for the pinned-header list.
	 */
	private SparseIntArray groupStates = new SparseIntArray();
	/**
	 * Read on every child bind; when true each child row shows its selection mark.
	 */
	private boolean actionsVisible = false;

	/**
	 * May stay null, in which case the rename and delete buttons do nothing when tapped.
	 */
	private FriendActionListener actionListener = null;

	/**
	 * 构造器
	 *
	 * @param groups
	 *            　好友列表分组
	 * @param context
	 *            上下文
	 */
	public FriendManageAdapter(List<MyAllFriendsListBean> groups, Context context, PinnedHeaderExpandableListView pinnedHeaderList) {
		this.groups = groups;
		this.context = context;
		this.pinnedHeaderList = pinnedHeaderList;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Only rows bound after this call change, so the caller must refresh the list (for example
	 * with notifyDataSetChanged) for visible rows to update.
	 */
	public void setActionsVisible(boolean visible) {
		this.actionsVisible = visible;
	}

	public void setActionListener(FriendActionListener listener) {
		this.actionListener = listener;
	}

	/**
	 * Ids come from getGroupID and each friend's getUserId, so this promise depends on those
	 * values being unique within their level.
	 */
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
		// Returns the group's name rather than the bean, so callers get a String.
		return this.groups.get(groupPosition).getGroupName();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Likewise returns the friend's nickname, not the friend object.
		return this.groups.get(groupPosition).getFriendUserList().get(childPosition).getNickName();
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this.groups.get(groupPosition).getFriendUserList().size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return this.groups.get(groupPosition).getGroupID();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return this.groups.get(groupPosition).getFriendUserList().get(childPosition).getUserId();
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
							 ViewGroup parent) {

		// Rows are recycled, so a reused view still carries the last bind's state; every widget
		// below is set or reset explicitly for that reason.
		if (convertView == null) {
			convertView = this.inflateHeaderView();
		}

		TextView tv_name = (TextView) convertView.findViewById(R.id.tet_groupname);
		ImageView img_group_flag = (ImageView) convertView.findViewById(R.id.img_group_flag);
		TextView tv_num = (TextView) convertView.findViewById(R.id.tet_groupnum);
		final TextView tv_update_name = (TextView) convertView.findViewById(R.id.tet_update_name);
		final TextView tv_delete_name = (TextView) convertView.findViewById(R.id.tet_delete_name);
		final ImageView img_update_groupname = (ImageView) convertView.findViewById(R.id.img_update_groupname);

		if (isExpanded) {
			img_group_flag.setImageResource(R.drawable.img_zhenyu_buttom_jiantou);
		} else {
			img_group_flag.setImageResource(R.drawable.img_zhenyu_right_jiantou);
		}

		tv_name.setText(this.groups.get(groupPosition).getGroupName());
		// A group of 3 friends shows (3); an empty group shows (0) and its name is drawn in the
		// lighter gray below.
		tv_num.setText("(" + this.groups.get(groupPosition).getFriendUserList().size() + ")");

		if (this.groups.get(groupPosition).getFriendUserList().size() > 0) {
			tv_name.setTextColor(android.graphics.Color.parseColor("#333333"));
		} else {
			tv_name.setTextColor(android.graphics.Color.parseColor("#999999"));
		}

		//分组 ID 为 0 或 -1 时不显示修改按钮
		if (this.groups.get(groupPosition).getGroupID()==0||this.groups.get(groupPosition).getGroupID()==-1) {
			img_update_groupname.setVisibility(View.GONE);
		}else{
			img_update_groupname.setVisibility(View.VISIBLE);
		}
		// The open rename/delete state lives only in these views, so each bind closes it again;
		// otherwise a recycled header could show buttons opened for another group.
		tv_update_name.setVisibility(View.GONE);
		tv_delete_name.setVisibility(View.GONE);
		img_update_groupname.setImageResource(R.drawable.img_update_groupname_gray);

		// Listeners are replaced on every bind so they capture this row's groupPosition and this
		// convertView's widgets.
		img_update_groupname.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The rename button's visibility doubles as the open flag: visible means open, so
				// a tap closes both buttons and grays the icon, otherwise it opens them and
				// darkens the icon.
				if (tv_update_name.getVisibility()==View.VISIBLE) {
					tv_update_name.setVisibility(View.GONE);
					tv_delete_name.setVisibility(View.GONE);
					img_update_groupname.setImageResource(R.drawable.img_update_groupname_gray);
				}else{
					tv_update_name.setVisibility(View.VISIBLE);
					tv_delete_name.setVisibility(View.VISIBLE);
					img_update_groupname.setImageResource(R.drawable.img_update_groupname_black);
				}
			}
		});

		tv_update_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (actionListener != null) {
					// itemPosition passed on is the group position; no child position is involved.
					actionListener.onActionClick(view, groupPosition, 0);
				}
			}
		});

		tv_delete_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (actionListener != null) {
					actionListener.onActionClick(view, groupPosition, 1);
				}
			}
		});

		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
							 View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = this.inflateUserView();
		}

		ImageView img_select = (ImageView) convertView.findViewById(R.id.img_select);
		TextView tet_username = (TextView) convertView.findViewById(R.id.tet_username);
		ImageView img_user = (ImageView) convertView.findViewById(R.id.img_user);
		TextView tet_qianming = (TextView) convertView.findViewById(R.id.tet_qianming);

		// The name falls back in order: remark, then nickname, then masked mobile, then an empty
		// string; a value counts as missing when null or empty.
		if (TextUtils.isEmpty(this.groups.get(groupPosition).getFriendUserList().get(childPosition).getRemark())) {
			if (TextUtils.isEmpty(this.groups.get(groupPosition).getFriendUserList().get(childPosition).getNickName())) {
				if (!TextUtils.isEmpty(this.groups.get(groupPosition).getFriendUserList().get(childPosition).getMobile())) {
					// A mobile of at least 11 characters shows as 123****8901 for 12345678901. A
					// shorter mobile is shown as it is.
					if (this.groups.get(groupPosition).getFriendUserList().get(childPosition).getMobile().length() >= 11) {
						// Characters after the eleventh are dropped, so 123456789012 also shows as
						// 123****8901.
						tet_username.setText(this.groups.get(groupPosition).getFriendUserList().get(childPosition).getMobile().substring(0, 3) + "****" + this.groups.get(groupPosition).getFriendUserList().get(childPosition).getMobile().substring(7, 11));
					} else {
						tet_username.setText(this.groups.get(groupPosition).getFriendUserList().get(childPosition).getMobile());
					}
				} else {
					tet_username.setText("");
				}
			}else {
				tet_username.setText(this.groups.get(groupPosition).getFriendUserList().get(childPosition).getNickName());
			}
		} else {
			tet_username.setText(this.groups.get(groupPosition).getFriendUserList().get(childPosition).getRemark());
		}
		if (TextUtils.isEmpty(this.groups.get(groupPosition).getFriendUserList().get(childPosition).getSignature())) {
			// The fixed placeholder text is set explicitly so a recycled row never keeps another
			// friend's signature.
			tet_qianming.setText("未设置");
		} else {
			tet_qianming.setText(this.groups.get(groupPosition).getFriendUserList().get(childPosition).getSignature());
		}

		// Glide loads the avatar asynchronously into img_user and shows the default avatar
		// drawable if the load fails.
		Glide.with(this.context).load(this.groups.get(groupPosition).getFriendUserList().get(childPosition).getFaceImg())
				.error(R.drawable.img_touxiang_zanwei)
				.into(img_user);

		// Both visibility and icon are set on each bind so a recycled row never shows another
		// friend's selection.
		img_select.setVisibility(this.actionsVisible ? View.VISIBLE : View.GONE);

		if (this.groups.get(groupPosition).getFriendUserList().get(childPosition).isSelected()) {
			img_select.setImageResource(R.drawable.img_select_jx_y);
		} else {
			img_select.setImageResource(R.drawable.img_select_jx_n);
		}

		return convertView;
	}

	private View inflateUserView() {
		return this.inflater.inflate(R.layout.item_chat_groupandfriendslist_user, null);
	}

	private View inflateHeaderView() {
		return this.inflater.inflate(R.layout.item_chatl_groupandfriendslist_head, null);
	}

	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		// Returns 2 when childPosition is the group's last child, 0 when childPosition is -1 and
		// the group is collapsed, otherwise 1. For a group of 3 friends, child 2 gives 2 and child
		// 0 gives 1. For an empty group childCount - 1 is -1, so childPosition -1 gives 2 whether
		// or not the group is expanded.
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

		// With groupPosition -1 the header keeps its current text; childPosition and alpha are not
		// used.
		if (groupPosition > -1) {
			String groupData = this.groups.get(groupPosition).getGroupName();
			TextView ag_tv_shenfenone = (TextView) header.findViewById(R.id.tet_groupname);
			ag_tv_shenfenone.setText(groupData);
		}
	}

	@Override
	public void setGroupState(int groupPosition, int state) {
		// Keys are positions, not group ids, so a stored state stays with the index if the groups
		// list is reordered.
		this.groupStates.put(groupPosition, state);
	}

	@Override
	public int getGroupState(int groupPosition) {
		// A group with no stored state reads as 0.
		if (this.groupStates.indexOfKey(groupPosition) >= 0) {
			return this.groupStates.get(groupPosition);
		} else {
			return 0;
		}
	}


	// 处理控件点击事件（type: 0 修改, 1 删除）
	public interface FriendActionListener {
		/**
		 * Called by the group header's rename and delete buttons with the tapped view, the group
		 * position and the type.
		 */
		void onActionClick(View view, int itemPosition, int type);
	}
}
