/*
 * Shows a dropdown popup with four tappable options and a label holding the cumulative amount
 * passed in. The constructor inflates the layout, routes every option's taps to this class's
 * onClick, sizes the window and highlights the option that matches datetype. populateItems then
 * fills items in a fixed order, so the index passed to the listener always matches
 * items.get(index). toggle opens the popup below an anchor or closes it. A tap on an option closes
 * the popup first and then reports that option's item and index to the FilterListener.
 */
package com.obdenix.uubaoku.module.capitalaccount.view;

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
    private TextView filterText;
    private TextView weekText;
    private TextView monthText;
    private TextView allText;
    private TextView earningsText;
    private FilterListener listener;
    /**
     * Indexes 0 to 3 are fixed by populateItems and read directly by onClick.
     */
    private ArrayList<ActionItem> items = new ArrayList<>();


    /**
     * datetype must parse as an int, or parseInt throws NumberFormatException: "0" highlights
     * allText, "1" highlights monthText, and any other number (for example "2" or "-5") highlights
     * weekText. w and h go straight to setWidth and setHeight.
     */
    public FilterPopupWindow(Context context, String datetype,String cumulative, int w, int h) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_welfare_mingxipup,null);
        earningsText = (TextView) view.findViewById(R.id.tet_money_shouyi);
        filterText = (TextView) view.findViewById(R.id.tet_saixuan);
        weekText = (TextView) view.findViewById(R.id.tet_work);
        monthText = (TextView) view.findViewById(R.id.tet_month);
        allText = (TextView) view.findViewById(R.id.tet_all);
        filterText.setOnClickListener(this);
        weekText.setOnClickListener(this);
        monthText.setOnClickListener(this);
        allText.setOnClickListener(this);
        setContentView(view);
        setWidth(w);
        setHeight(h);
        // With both flags false, touches outside are not delivered to the popup, so it closes only
        // through toggle or an option tap.
        setFocusable(false);
        setOutsideTouchable(false);
        update();
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        earningsText.setText(cumulative);
        // Exactly one of the three period options gets the highlight colour and yellow border
        // shape, and the other two are reset to grey; filterText keeps its layout styling in every
        // branch.
        if (Integer.parseInt(datetype) == 0) {
            allText.setTextColor(Color.parseColor("#ffa019"));//全部收益
            allText.setBackgroundResource(R.drawable.shape_tet_yellow_bianlin);
            monthText.setTextColor(Color.parseColor("#333333"));
            monthText.setBackgroundResource(R.drawable.shape_tet_gray_bianlin);
            weekText.setTextColor(Color.parseColor("#333333"));
            weekText.setBackgroundResource(R.drawable.shape_tet_gray_bianlin);
        } else if (Integer.parseInt(datetype) == 1){
            monthText.setTextColor(Color.parseColor("#ffa019"));//最近一个月收益
            monthText.setBackgroundResource(R.drawable.shape_tet_yellow_bianlin);
            allText.setTextColor(Color.parseColor("#333333"));
            allText.setBackgroundResource(R.drawable.shape_tet_gray_bianlin);
            weekText.setTextColor(Color.parseColor("#333333"));
            weekText.setBackgroundResource(R.drawable.shape_tet_gray_bianlin);
        } else {
            weekText.setTextColor(Color.parseColor("#ffa019"));//最近一周收益
            weekText.setBackgroundResource(R.drawable.shape_tet_yellow_bianlin);
            allText.setTextColor(Color.parseColor("#333333"));
            allText.setBackgroundResource(R.drawable.shape_tet_gray_bianlin);
            monthText.setTextColor(Color.parseColor("#333333"));
            monthText.setBackgroundResource(R.drawable.shape_tet_gray_bianlin);
        }
        // Runs last in the constructor; clicks can only arrive once the popup is shown, so items
        // is filled before onClick can read it.
        populateItems();
    }

    /**
     * 点击事件监听器
     */
    public void setOnFilterListener(FilterListener listener) {
        // Must be set before any option is tapped, because onClick calls the listener without
        // checking it.
        this.listener = listener;
    }

    /**
     * The order of these four adds fixes the indexes 0 to 3 that onClick passes out.
     */
    private void populateItems() {
            addItem(new ActionItem("\u7b5b\u9009"));//0
            addItem(new ActionItem("\u6700\u8fd1\u4e00\u5468\u6536\u76ca"));//1
            addItem(new ActionItem("\u6700\u8fd1\u4e00\u6708\u6536\u76ca"));//2
            addItem(new ActionItem("\u5168\u90e8\u6536\u76ca"));//3

    }

    /**
     * 显示或隐藏ActionItem
     */
    public void toggle(View view) {
        // showAsDropDown places the popup below the given anchor view.
        if (!isShowing()) {
            showAsDropDown(view);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {

        // The popup is dismissed before dispatch, so the listener sees it closed and can reopen it
        // through toggle.
        dismiss();
        // tet_all gives index 3, tet_work gives 1, tet_month gives 2 and tet_saixuan gives 0. The
        // same number is used for the item and the position. Any other id only dismisses.
        switch (v.getId()) {
            case R.id.tet_all://全部收益
                listener.onFilterSelected(items.get(3), 3);
                break;
            case R.id.tet_work://本周
                listener.onFilterSelected(items.get(1), 1);
                break;
            case R.id.tet_month://本月
                listener.onFilterSelected(items.get(2), 2);
                break;
            case R.id.tet_saixuan://筛选
                listener.onFilterSelected(items.get(0), 0);
                break;
        }
    }

    /**
     * 添加item
     */
    public void addItem(ActionItem item) {
        // Null items are skipped. Items added after construction go after index 3, which onClick
        // never reads.
        if (item != null) {
            items.add(item);
        }
    }

    /**
     * APP点击事件监听接口
     */
    public interface FilterListener {
        void onFilterSelected(ActionItem item, int position);//position返回0筛选 1周  2月   3全部
    }
}
