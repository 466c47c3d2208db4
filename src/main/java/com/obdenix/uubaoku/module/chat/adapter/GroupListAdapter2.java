/*
 * Binds a list of chat-group categories to an expandable list with a pinned header. Each
 * MyGroupListBean is a category row with a count, and each entry of its chat-group list is a child
 * row. A child row shows the chat group's name, its remark, a tag for type 2, and an avatar. For
 * type 1 the avatar is one of two fixed images chosen by name; otherwise up to four head images
 * are combined into one bitmap. The image view's tag holds the URL array of its latest request,
 * and a result is shown only while the tag still holds that array, so a recycled row keeps no
 * stale avatar.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.MyGroupListBean;
import com.obdenix.uubaoku.module.chat.view.PinnedHeaderExpandableListView;
import com.obdenix.uubaoku.module.group.model.AppConfig;

import java.util.List;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

/**
 * 群组列表适配器
 *
 */
public class GroupListAdapter2 extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.PinnedHeaderAdapter {

	/**
	 * Shared with the caller by reference and indexed directly by category and child position.
	 */
	private List<MyGroupListBean> groups;
	private Context context;
	private LayoutInflater inflater;
	private PinnedHeaderExpandableListView pinnedHeaderList;

	/**
	 * Header state per category position, filled only through setGroupState.
	 */
	private SparseIntArray groupStates = new SparseIntArray();
	/**
	 * Read on every child bind to show or hide the selection mark.
	 */
	private boolean actionsVisible = false;

	private GroupActionListener actionListener = null;

	/**
	 * 构造器
	 *
	 * @param groups
	 *            　群组列表分组
	 * @param context
	 *            上下文
	 */
	public GroupListAdapter2(List<MyGroupListBean> groups, Context context, PinnedHeaderExpandableListView pinnedHeaderList) {
		this.groups = groups;
		this.context = context;
		this.pinnedHeaderList = pinnedHeaderList;
		this.inflater = LayoutInflater.from(this.context);
	}

	public void setActionsVisible(boolean visible) {
		this.actionsVisible = visible;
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
		return this.groups.get(groupPosition).getGroupName();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.groups.get(groupPosition).getChatGroupList().get(childPosition).getGroupName();
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this.groups.get(groupPosition).getChatGroupList().size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Category ids are positions, so under hasStableIds a category keeps its id only while it
		// stays at the same index; child ids come from getChatGroupID.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return this.groups.get(groupPosition).getChatGroupList().get(childPosition).getChatGroupID();
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
							 ViewGroup parent) {

		// Rows are recycled, so each bound widget is set on every call.
		if (convertView == null) {
			convertView = this.inflateHeaderView();
		}

		TextView tv_name = (TextView) convertView.findViewById(R.id.tet_groupname);
		ImageView img_group_flag = (ImageView) convertView.findViewById(R.id.img_group_flag);
		TextView tv_num = (TextView) convertView.findViewById(R.id.tet_groupnum);
		final TextView tv_update_name = (TextView) convertView.findViewById(R.id.tet_update_name);
		final TextView tv_delete_name = (TextView) convertView.findViewById(R.id.tet_delete_name);
		ImageView img_update_groupname = (ImageView) convertView.findViewById(R.id.img_update_groupname);

		if (isExpanded) {
			img_group_flag.setImageResource(R.drawable.img_zhenyu_buttom_jiantou);
		} else {
			img_group_flag.setImageResource(R.drawable.img_zhenyu_right_jiantou);
		}

		tv_name.setText(this.groups.get(groupPosition).getGroupName());
		// A category holding 5 chat groups shows (5); an empty one shows (0) and its name is drawn
		// in the lighter gray below.
		tv_num.setText("(" + groups.get(groupPosition).getChatGroupList().size() + ")");

		if (this.groups.get(groupPosition).getChatGroupList().size() > 0) {
			tv_name.setTextColor(android.graphics.Color.parseColor("#333333"));
		} else {
			tv_name.setTextColor(android.graphics.Color.parseColor("#999999"));
		}

		// The rename control is hidden on every category header, and the rename and delete text
		// views are not bound here, so they keep their layout state.
		img_update_groupname.setVisibility(View.GONE);

		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
							 View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = this.inflateUserView();
		}

		ImageView img_select = (ImageView) convertView.findViewById(R.id.img_select);
		TextView tv_groupname = (TextView) convertView.findViewById(R.id.tet_username);
		TextView tet_chatmessagelist_xiuketag = (TextView) convertView.findViewById(R.id.tet_chatmessagelist_xiuketag);
		ImageView img_user = (ImageView) convertView.findViewById(R.id.img_user);
		TextView tet_qianming = (TextView) convertView.findViewById(R.id.tet_qianming);

		// The icon and its visibility are both set on each bind so a recycled row never shows
		// another group's selection.
		if (this.groups.get(groupPosition).getChatGroupList().get(childPosition).isSelected()) {
			img_select.setImageResource(R.drawable.img_select_jx_y);
		} else {
			img_select.setImageResource(R.drawable.img_select_jx_n);
		}

		img_select.setVisibility(this.actionsVisible ? View.VISIBLE : View.GONE);

		tv_groupname.setText(this.groups.get(groupPosition).getChatGroupList().get(childPosition).getGroupName());

		// Only type 2 shows the tag; any other type hides it again, because the row may have been
		// recycled from a type 2 group.
		if (this.groups.get(groupPosition).getChatGroupList().get(childPosition).getChatGroupType() == 2) {
			tet_chatmessagelist_xiuketag.setVisibility(View.VISIBLE);
		} else {
			tet_chatmessagelist_xiuketag.setVisibility(View.GONE);
		}

		// An empty or null remark hides the line instead of leaving another group's remark in a
		// recycled row.
		if (TextUtils.isEmpty(this.groups.get(groupPosition).getChatGroupList().get(childPosition).getRemark())) {
			tet_qianming.setVisibility(View.GONE);
		} else {
			tet_qianming.setVisibility(View.VISIBLE);
			tet_qianming.setText(this.groups.get(groupPosition).getChatGroupList().get(childPosition).getRemark());
		}



		//根据群类型设置头像
		if (this.groups.get(groupPosition).getChatGroupList().get(childPosition).getChatGroupType() == 1) {

			// Type 1 groups are bold and use one image built from the path prefix and a file name
			// picked by exact name match; other types reset to normal weight since rows are
			// recycled.
			tv_groupname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			String[] strings = new String[1];
			if (this.groups.get(groupPosition).getChatGroupList().get(childPosition).getGroupName().equals("我的蜂巢")) {
				strings[0] = AppConfig.img_path + "img_beecao_mygroup.png";
			} else {
				strings[0] = AppConfig.img_path + "img_beecao_biggroup.png";
			}
			loadCombinedImage(strings, img_user);
		} else {
			tv_groupname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			if (this.groups.get(groupPosition).getChatGroupList().get(childPosition).getGroupHeadImage() != null &&
					this.groups.get(groupPosition).getChatGroupList().get(childPosition).getGroupHeadImage().size() > 0) {
				// The array has one slot per head image, and null or empty entries become the
				// literal "404" so no slot is null; loadCombinedImage then keeps only the first
				// four.
				String[] strings = new String[this.groups.get(groupPosition).getChatGroupList().get(childPosition).getGroupHeadImage().size()];

				for (int i = 0; i < this.groups.get(groupPosition).getChatGroupList().get(childPosition).getGroupHeadImage().size(); i++) {
					if (!TextUtils.isEmpty(this.groups.get(groupPosition).getChatGroupList().get(childPosition).getGroupHeadImage().get(i))) {
						strings[i] = this.groups.get(groupPosition).getChatGroupList().get(childPosition).getGroupHeadImage().get(i);
					} else {
						strings[i] = "404";
					}
				}

				loadCombinedImage(strings, img_user);
			} else {
				// Clearing the tag makes any load still running for this view discard its result,
				// so the default avatar set next is not overwritten.
				img_user.setTag(R.id.img_user, null);
				img_user.setImageResource(R.drawable.img_touxiang_zanwei);
			}
		}

		return convertView;
	}

	private View inflateUserView() {
		return this.inflater.inflate(R.layout.item_chat_groupandlist_user, null);
	}

	private View inflateHeaderView() {
		return this.inflater.inflate(R.layout.item_chatl_groupandfriendslist_head, null);
	}

	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		// Returns 2 for the category's last child, 0 for childPosition -1 on a collapsed category,
		// and 1 otherwise. For an empty category childCount - 1 is -1, so childPosition -1 gives
		// 2.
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

		// groupPosition -1 leaves the header text as it was; childPosition and alpha are ignored.
		if (groupPosition > -1) {
			String groupData = this.groups.get(groupPosition).getGroupName();
			TextView ag_tv_shenfenone = (TextView) header.findViewById(R.id.tet_groupname);
			ag_tv_shenfenone.setText(groupData);
		}
	}

	@Override
	public void setGroupState(int groupPosition, int state) {
		// Keyed by position, so stored states follow indexes, not categories.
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

	//加载聊天图像（最多合成前 4 张）
	private void loadCombinedImage(String[] strings,final ImageView imageview2){
		// Only the first four URLs are kept: from six entries a to f, only a, b, c and d are
		// combined. A null array loads nothing.
		if (strings != null && strings.length>4){
			String[] strings2 = new String[4];
			for(int i=0;i<4;i++){
				strings2[i] = strings[i];
			}
			strings = strings2;
		}

		if (strings!=null) {
			// This array object is the request token. A later call on the same view stores a
			// different array, and onComplete compares by reference, so an older request never
			// matches even when its URLs are equal.
			final String[] requestUrls = strings;
			imageview2.setTag(R.id.img_user, requestUrls);
			// The combined bitmap is built with size 50, gap 2 and the default avatar as
			// placeholder, and is delivered through onComplete.
			CombineBitmap.init(context)
					.setLayoutManager(new WechatLayoutManager())
					.setSize(50)
					.setGap(2)
					.setPlaceholder(R.drawable.img_touxiang_zanwei)
					.setUrls(strings)
					.setOnProgressListener(new OnProgressListener() {
						@Override
						public void onStart() {
						}

						@Override
						public void onComplete(Bitmap bitmap) {
							// imageview2 is final so this anonymous callback can capture it. The
							// bitmap is set on it only while the row still shows this load's group.
							if (imageview2.getTag(R.id.img_user) == requestUrls) {
								imageview2.setImageBitmap(bitmap);
							}
						}
					}).build();
		}
	}

	public interface GroupActionListener {
	}
}
