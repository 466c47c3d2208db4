/*
 * Feeds an ExpandableListView from a fixed array of group names and a map from each name to its
 * list of friend entries. A group position indexes the array, and the name found there looks up
 * the child list in the map, so every group and child call goes through both structures. Group
 * rows show the name and an arrow icon that follows the expanded state. Child rows show a
 * nickname, a weekly count and, when present, a face image loaded with Glide. Each row view is
 * tagged with its group and child positions, so code that holds only the view can recover them.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.recommend.model.CircleFrendsBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;
import java.util.Map;

public class CircleFriendsAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Keyed by the strings in groupNames; a name with no entry gives null here.
     */
    private Map<String, List<CircleFrendsBean.ListBean>> childrenMap;
    private String[] groupNames;

    public CircleFriendsAdapter(Context context, String[] infos, Map<String, List<CircleFrendsBean.ListBean>> childrenMap) {
        this.context = context;
        this.groupNames = infos;
        this.childrenMap = childrenMap;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Resolves the name at groupPosition first and then indexes that name's list, so
        // childPosition must be below getChildrenCount for the same group.
        return childrenMap.get(groupNames[groupPosition]).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are bare positions, which is why hasStableIds reports false: an id moves to another
        // entry whenever a list changes.
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        // The count and the names both come from the array; a name with no entry in the map
        // simply has no children.
        if (childrenMap == null) {
            ToastUtils.showToast(App.getContext(), "dataset为空");
            return 0;
        }

        return groupNames.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A missing list shows a toast and counts as zero children instead of being indexed; the
        // toast appears each time the list view asks for this group's count.
        if (childrenMap.get(groupNames[groupPosition])==null){
            ToastUtils.showToast(App.getContext(), "你暂时还没有圈友哦-----小主！");

            return 0;
        }else {
            return childrenMap.get(groupNames[groupPosition]).size();

        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's child list, which may be null, rather than the group's name.
        return childrenMap.get(groupNames[groupPosition]);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(
                    R.layout.item_group_circlemanage_expandable, null);
        }
        // Layout ids serve as tag keys. The group key holds the group position and the child key
        // holds -1, which marks this view as a group row.
        convertView.setTag(
                R.layout.item_group_circlemanage_expandable, groupPosition);
        convertView.setTag(R.layout.item_chirdren_circlemanage_expandable, -1);
        TextView tt = (TextView) convertView.findViewById(R.id.text_group_quan);
        tt.setText(groupNames[groupPosition]);

        ImageView imageView = (ImageView) convertView.findViewById(R.id.img_group_quan_normal);
        if (isExpanded) {// true when the group is expanded
            imageView.setImageResource(R.drawable.img_group_down);
        } else {
            imageView.setImageResource(R.drawable.img_group_normal);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(
                    R.layout.item_chirdren_circlemanage_expandable, null);
        }
        convertView.setTag(
                R.layout.item_group_circlemanage_expandable, groupPosition);
        // Child rows store both positions under the same two keys, so a handler can tell a child
        // row from a group row by checking whether the child key is -1.
        convertView.setTag(R.layout.item_chirdren_circlemanage_expandable, childPosition);

        TextView tt = (TextView) convertView.findViewById(R.id.text_chidren_name_quan);
        tt.setText(childrenMap.get(groupNames[groupPosition]).get(childPosition).getNickName());
        TextView tt1 = (TextView) convertView.findViewById(R.id.text_chirdren_num_quan);
        // Appending an empty string turns the count into text, so setText receives a String.
        tt1.setText(childrenMap.get(groupNames[groupPosition]).get(childPosition).getRecommendNumInWeek() + "");
        // The image is loaded only when a face URL exists; otherwise a recycled view keeps the
        // picture it last showed.
        if (childrenMap.get(groupNames[groupPosition]).get(childPosition).getFaceImg() != null) {
            ImageView img_picture = (ImageView) convertView.findViewById(R.id.img_chirdren_quan);
            Glide.with(context).load(childrenMap.get(groupNames[groupPosition]).get(childPosition).getFaceImg()).into(img_picture);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click and selection events.
        return true;
    }

}
