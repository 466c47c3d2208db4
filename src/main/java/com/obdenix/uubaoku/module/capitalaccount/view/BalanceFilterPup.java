/*
 * Shows a filter popup with a period row of four tabs and a share row of six tabs, and reports the
 * tapped tab to a listener as a position from 0 to 9. The constructor inflates the layout, wires
 * each tab to onClick, sizes the window and highlights the selected tab in each row from two index
 * strings. initItems fills a ten-entry list, and onClick passes the listener the entry at the
 * reported position. toggleAt opens the popup below an anchor or closes it.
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

public class BalanceFilterPup extends PopupWindow implements View.OnClickListener {

    private FilterSelectListener filterListener;
    /**
     * Entries are looked up by the position onClick reports: the period tabs use 0 to 3 and the
     * share tabs use 4 to 9.
     */
    private ArrayList<ActionItem> items = new ArrayList<>();
    private TextView allPeriodTab;
    private TextView weekPeriodTab;
    private TextView monthPeriodTab;
    private TextView totalPeriodTab;
    private TextView sAllTab;
    private TextView sDayTab;
    private TextView s3Tab;
    private TextView s7Tab;
    private TextView s15Tab;
    private TextView s60Tab;

    /**
     * periodIndex and shareIndex must be decimal integer strings, because Integer.parseInt throws
     * NumberFormatException for null, empty or non-numeric text and construction then fails.
     */
    public BalanceFilterPup(Context context, String periodIndex, String shareIndex, int width, int height) {
        View layout_pup = LayoutInflater.from(context).inflate(R.layout.pup_balance_tixian,null);
        View hideView=(View) layout_pup.findViewById(R.id.view);

        allPeriodTab=(TextView) layout_pup.findViewById(R.id.tet_z_all) ;
        weekPeriodTab=(TextView) layout_pup.findViewById(R.id.tet_z_s) ;
        monthPeriodTab=(TextView) layout_pup.findViewById(R.id.tet_z_f) ;
        totalPeriodTab=(TextView) layout_pup.findViewById(R.id.tet_z_i) ;
        sAllTab=(TextView) layout_pup.findViewById(R.id.tet_s_all) ;

        allPeriodTab.setOnClickListener(this);
        weekPeriodTab.setOnClickListener(this);
        monthPeriodTab.setOnClickListener(this);
        totalPeriodTab.setOnClickListener(this);
        sAllTab.setOnClickListener(this);
        sDayTab=(TextView) layout_pup.findViewById(R.id.tet_s_d) ;
        s3Tab=(TextView) layout_pup.findViewById(R.id.tet_s_3) ;
        s7Tab=(TextView) layout_pup.findViewById(R.id.tet_s_7) ;
        s15Tab=(TextView) layout_pup.findViewById(R.id.tet_s_15) ;
        s60Tab=(TextView) layout_pup.findViewById(R.id.tet_s_60) ;
        sDayTab.setOnClickListener(this);
        s3Tab.setOnClickListener(this);
        s7Tab.setOnClickListener(this);
        s15Tab.setOnClickListener(this);
        s60Tab.setOnClickListener(this);

        setContentView(layout_pup);
        setWidth(width);
        setHeight(height);
        // The popup is neither focusable nor outside-touchable, so touches outside it do not close
        // it; it closes through a tab, the hideView area or toggleAt.
        setFocusable(false);
        setOutsideTouchable(false);
        update();
        //实例化一个全透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        setBackgroundDrawable(dw);

        // Only 0, 1 and 2 pick a specific period tab; any other number, negative or large, falls
        // to the last branch and highlights totalPeriodTab.
        if (Integer.parseInt(periodIndex)==0){
            allPeriodTab.setTextColor(Color.parseColor("#ffffff"));
            allPeriodTab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }else  if (Integer.parseInt(periodIndex)==1){
            weekPeriodTab.setTextColor(Color.parseColor("#ffffff"));
            weekPeriodTab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }else  if (Integer.parseInt(periodIndex)==2){
            monthPeriodTab.setTextColor(Color.parseColor("#ffffff"));
            monthPeriodTab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }else {
            totalPeriodTab.setTextColor(Color.parseColor("#ffffff"));
            totalPeriodTab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }


        // Share tabs are offset by four from their click positions: shareIndex 0 highlights
        // sAllTab, which reports position 4, and shareIndex 2 highlights s3Tab, which reports 6.
        // Numbers outside 0 to 4 highlight s60Tab.
        if (Integer.parseInt(shareIndex)==0){
            sAllTab.setTextColor(Color.parseColor("#ffffff"));
            sAllTab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }else  if (Integer.parseInt(shareIndex)==1){
            sDayTab.setTextColor(Color.parseColor("#ffffff"));
            sDayTab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }else  if (Integer.parseInt(shareIndex)==2){
            s3Tab.setTextColor(Color.parseColor("#ffffff"));
            s3Tab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        } else  if (Integer.parseInt(shareIndex)==3){
            s7Tab.setTextColor(Color.parseColor("#ffffff"));
            s7Tab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        } else  if (Integer.parseInt(shareIndex)==4){
            s15Tab.setTextColor(Color.parseColor("#ffffff"));
            s15Tab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }else {
            s60Tab.setTextColor(Color.parseColor("#ffffff"));
            s60Tab.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }
        // This has to run before any tap reaches onClick, which indexes straight into items; with
        // fewer than ten entries, a tap on s60Tab would throw IndexOutOfBoundsException.
        initItems();
        //点击该视图时关闭弹窗
        hideView.setOnClickListener( new  View.OnClickListener() {
            // Tapping the hide area only dismisses the popup; the filter listener is not called.
            public void onClick(View v) { dismiss();


            }});
    }

    /**
     * Set this before the user can tap a tab, because onClick calls the listener without a null
     * check.
     */
    public void setFilterListener(FilterSelectListener listener) {
        this.filterListener = listener;
    }

    /**
     * Adds exactly ten entries, and their order is what ties each position in onClick to an item,
     * so inserting or removing one shifts every later position.
     */
    private void initItems() {
        addItem(new ActionItem("筛选"));
        addItem(new ActionItem("最近一周收益"));
        addItem(new ActionItem("最近一月收益"));
        addItem(new ActionItem("全部收益"));
        addItem(new ActionItem("筛选"));
        addItem(new ActionItem("最近一周收益"));
        addItem(new ActionItem("最近一月收益"));
        addItem(new ActionItem("全部收益"));
        addItem(new ActionItem("筛选"));
        addItem(new ActionItem("最近一周收益"));

    }

    /**
     * Shows the popup just below the anchor when it is hidden and dismisses it otherwise, so
     * repeated calls alternate between the two.
     */
    public void toggleAt(View anchor) {
        if (!isShowing()) {
            showAsDropDown(anchor);
        } else {
            dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        // The popup is dismissed before the listener is notified, and a view id not handled by the
        // switch closes it without any callback.
        dismiss();
        switch (v.getId()){
            // The order of the cases does not matter; the position passed for each id must agree
            // with the constructor's highlighting, for example tet_s_15 reports 8 and is
            // highlighted by shareIndex 4.
            case R.id.tet_s_15:
                filterListener.onFilterSelected(items.get(8), 8);
                break;
            case R.id.tet_s_3:
                filterListener.onFilterSelected(items.get(6), 6);
                break;
            case R.id.tet_s_60:
                filterListener.onFilterSelected(items.get(9), 9);
                break;
            case R.id.tet_s_7:
                filterListener.onFilterSelected(items.get(7), 7);
                break;
            case R.id.tet_s_all:
                filterListener.onFilterSelected(items.get(4), 4);
                break;
            case R.id.tet_s_d:
                filterListener.onFilterSelected(items.get(5), 5);
                break;
            case R.id.tet_z_all:
                filterListener.onFilterSelected(items.get(0), 0);
                break;
            case R.id.tet_z_f:
                filterListener.onFilterSelected(items.get(2), 2);
                break;
            case R.id.tet_z_i:
                filterListener.onFilterSelected(items.get(3), 3);
                break;
            case R.id.tet_z_s:
                filterListener.onFilterSelected(items.get(1), 1);
                break;
        }
    }

    public interface FilterSelectListener {
        void onFilterSelected(ActionItem item, int position);
    }

    /**
     * Null items are dropped, which would leave the list shorter than onClick expects.
     */
    public void addItem(ActionItem item) {
        if (item != null) {
            items.add(item);
        }
    }

}
