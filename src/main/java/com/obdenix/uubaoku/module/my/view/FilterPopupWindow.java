/*
 * A drop-down popup with two groups of filter tabs, tet_z and tet_s, that reports each tap to
 * FilterListener as an ActionItem and its position. The constructor inflates the layout,
 * highlights the tabs that match the zValue and sValue codes, fills items with nine entries, and
 * wires every tab and view2 to click handlers. A tap dismisses the popup first and then calls the
 * listener. toggle shows the popup below an anchor view, or hides it if it is already showing.
 */
package com.obdenix.uubaoku.module.my.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.item.ActionItem;

import java.util.ArrayList;

public class FilterPopupWindow extends PopupWindow implements View.OnClickListener {
    private TextView zAllTab;
    private TextView zSTab;
    private TextView zFTab;
    private TextView sAllTab;
    private TextView sDayTab;
    private TextView s3Tab;
    private TextView s7Tab;
    private TextView s15Tab;
    private TextView s60Tab;
    private FilterListener listener;
    /**
     * Filled only by loadItems, with nine entries, so valid positions are 0 to 8. onClick and the
     * view2 handler index into this list directly.
     */
    private ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    public FilterPopupWindow(Context context, String zValue, String sValue, int width, int height) {
        View view = LayoutInflater.from(context).inflate(R.layout.pup_tuiguang_mingxi, null);
        View view2 = view.findViewById(R.id.view);
        zAllTab = (TextView) view.findViewById(R.id.tet_z_all);
        zSTab = (TextView) view.findViewById(R.id.tet_z_s);
        zFTab = (TextView) view.findViewById(R.id.tet_z_f);
        sAllTab = (TextView) view.findViewById(R.id.tet_s_all);
        zAllTab.setOnClickListener(this);
        zSTab.setOnClickListener(this);
        zFTab.setOnClickListener(this);
        sAllTab.setOnClickListener(this);
        sDayTab = (TextView) view.findViewById(R.id.tet_s_d);
        s3Tab = (TextView) view.findViewById(R.id.tet_s_3);
        s7Tab = (TextView) view.findViewById(R.id.tet_s_7);
        s15Tab = (TextView) view.findViewById(R.id.tet_s_15);
        s60Tab = (TextView) view.findViewById(R.id.tet_s_60);
        sDayTab.setOnClickListener(this);
        s3Tab.setOnClickListener(this);
        s7Tab.setOnClickListener(this);
        s15Tab.setOnClickListener(this);
        s60Tab.setOnClickListener(this);
        setContentView(view);
        setWidth(width);
        setHeight(height);
        // The popup is neither focusable nor outside-touchable, so taps outside it do not close
        // it. It closes through a tab, view2 or toggle.
        setFocusable(false);
        setOutsideTouchable(false);
        update();
        // A fully transparent colour (alpha 0) gives the popup a background drawable without
        // drawing anything over the content.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // zValue highlights one of the three tet_z tabs for 0, 1 or 2; any other number highlights
        // none. Highlighting means white text on the shape_yellow_tet4 background. Both codes go
        // through Integer.parseInt, so a null or non-numeric string throws NumberFormatException
        // and the popup is not built.
        if (Integer.parseInt(zValue) == 0) {
            zAllTab.setTextColor(Color.parseColor("#ffffff"));
            zAllTab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        } else if (Integer.parseInt(zValue) == 1) {
            zSTab.setTextColor(Color.parseColor("#ffffff"));
            zSTab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        } else if(Integer.parseInt(zValue) == 2){
            zFTab.setTextColor(Color.parseColor("#ffffff"));
            zFTab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }

        if (Integer.parseInt(sValue) == 0) {
            sAllTab.setTextColor(Color.parseColor("#ffffff"));
            sAllTab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        } else if (Integer.parseInt(sValue) == 1) {
            sDayTab.setTextColor(Color.parseColor("#ffffff"));
            sDayTab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }else if (Integer.parseInt(sValue) == 2) {
            s3Tab.setTextColor(Color.parseColor("#ffffff"));
            s3Tab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }else if (Integer.parseInt(sValue) == 3) {
            s7Tab.setTextColor(Color.parseColor("#ffffff"));
            s7Tab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        } else if(Integer.parseInt(sValue) == 4){
            s15Tab.setTextColor(Color.parseColor("#ffffff"));
            s15Tab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }else {
            s60Tab.setTextColor(Color.parseColor("#ffffff"));
            s60Tab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }

        // This runs in the constructor, before any click handler can fire, so items is full by the
        // time onClick indexes it.
        loadItems();

        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // view2 reports the same item and position as the tet_s_7 tab: position 3.
                dismiss();
                listener.onItemSelected(items.get(3), 3);
            }
        });
    }

    /**
     * 回调listener
     *
     * @param listener
     */
    public void setListener(FilterListener listener) {
        // Must be called before any tab or view2 is tapped. Every click handler calls listener
        // directly, so a tap with no listener set throws NullPointerException.
        this.listener = listener;
    }

    /**
     * 加载子选项
     */
    private void loadItems() {
        // Positions 4 to 7 repeat the labels of 0 to 3, and position 8 repeats position 0, so a
        // listener must tell the tabs apart by position, not by label.
        addItem(new ActionItem("\u7b5b\u9009"));
        addItem(new ActionItem("\u6700\u8fd1\u4e00\u5468\u6536\u76ca"));
        addItem(new ActionItem("\u6700\u8fd1\u4e00\u6708\u6536\u76ca"));
        addItem(new ActionItem("\u5168\u90e8\u6536\u76ca"));
        addItem(new ActionItem("\u7b5b\u9009"));
        addItem(new ActionItem("\u6700\u8fd1\u4e00\u5468\u6536\u76ca"));
        addItem(new ActionItem("\u6700\u8fd1\u4e00\u6708\u6536\u76ca"));
        addItem(new ActionItem("\u5168\u90e8\u6536\u76ca"));
        addItem(new ActionItem("\u7b5b\u9009"));
    }

    /**
     * popupWindow 显示的方式
     */
    public void toggle(View content) {
        if (!this.isShowing()) {
            // showAsDropDown anchors the popup below content, using the width and height set in
            // the constructor.
            this.showAsDropDown(content);
        } else {
            this.dismiss();
        }

    }

    /**
     * 选项点击的响应函数
     */
    @Override
    public void onClick(View v) {

        // Dismissal happens before the switch, so any view routed here closes the popup, even one
        // whose id matches no case.
        dismiss();

        // The three tet_z tabs map to positions 6, 7 and 8, and the six tet_s tabs map to 0 to 5
        // in order. For example, tet_z_s reports items.get(7) with position 7.
        switch (v.getId()) {
            case R.id.tet_z_all:
                listener.onItemSelected(items.get(6), 6);
                break;
            case R.id.tet_z_s:
                listener.onItemSelected(items.get(7), 7);
                break;
            case R.id.tet_z_f:
                listener.onItemSelected(items.get(8), 8);
                break;
            case R.id.tet_s_all:
                listener.onItemSelected(items.get(0), 0);
                break;
            case R.id.tet_s_d:
                listener.onItemSelected(items.get(1), 1);
                break;
            case R.id.tet_s_3:
                listener.onItemSelected(items.get(2), 2);
                break;
            case R.id.tet_s_7:
                listener.onItemSelected(items.get(3), 3);
                break;
            case R.id.tet_s_15:
                listener.onItemSelected(items.get(4), 4);
                break;
            case R.id.tet_s_60:
                listener.onItemSelected(items.get(5), 5);
                break;
        }

    }

    /**
     * 向选项列表添加成员
     *
     * @param action
     */
    public void addItem(ActionItem action) {
        // A null is skipped rather than added, so it takes no position in the list.
        if (action != null) {
            items.add(action);
        }
    }

    /**
     * 监听对象
     */

    public interface FilterListener {
        void onItemSelected(ActionItem actionItem, int position);
    }
}
