/*
 * Shows a dropdown popup with two groups of options in one layout: six period options and four
 * share options, plus a view that closes the popup when tapped. The constructor routes every
 * option's taps to onClick, sizes the window and highlights the chosen option in each group, based
 * on the period and share strings. populateItems adds ten items, so the positions 0 to 9 that
 * onClick reports line up with items.get(position). Each tap closes the popup and then calls the
 * PeriodListener with one position. toggle shows the popup below an anchor or hides it.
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

public class PeriodSharePopup extends PopupWindow implements View.OnClickListener {
    private TextView allPeriodText;//全部期数
    private TextView oneDayText;
    private TextView threeDaysText;
    private TextView sevenDaysText;
    private TextView fifteenDaysText;
    private TextView sixtyDaysText;
    private TextView allShareText;//全部分享
    private TextView shareOneText;
    private PeriodListener listener;
    /**
     * Ten entries, indexes 0 to 9. The same few labels repeat across these indexes, so a listener
     * must tell choices apart by position, not by the item's text.
     */
    private ArrayList<ActionItem> items = new ArrayList<>();
    private TextView shareTwoText;
    private TextView shareThreeText;

    /**
     * period and share must parse as ints, or parseInt throws NumberFormatException. Only the
     * matching option is restyled; all the others keep their layout styling.
     */
    public PeriodSharePopup(Context context, String period,String share, int w, int h) {
        View view = LayoutInflater.from(context).inflate(R.layout.pup_beeyoudian_mingxi, null);
       // Tapping this view dismisses the popup. Because outside touches are not delivered
       // (setOutsideTouchable(false)), it is the layout's own way to close the popup from outside
       // the options.
       View  outside = view.findViewById(R.id.view);
        allPeriodText = (TextView) view.findViewById(R.id.tet_s_all);
        allPeriodText.setOnClickListener(this);
        oneDayText = (TextView) view.findViewById(R.id.tet_s_d);
        threeDaysText = (TextView) view.findViewById(R.id.tet_s_3);
        sevenDaysText = (TextView) view.findViewById(R.id.tet_s_7);
        fifteenDaysText = (TextView) view.findViewById(R.id.tet_s_15);
        sixtyDaysText = (TextView) view.findViewById(R.id.tet_s_60);
        oneDayText.setOnClickListener(this);
        threeDaysText.setOnClickListener(this);
        sevenDaysText.setOnClickListener(this);
        fifteenDaysText.setOnClickListener(this);
        sixtyDaysText.setOnClickListener(this);
        allShareText = (TextView) view.findViewById(R.id.tet_share_all);//全部分享
        shareOneText = (TextView) view.findViewById(R.id.tet_share_1);
        shareTwoText = (TextView) view.findViewById(R.id.tet_share_2);
        shareThreeText = (TextView) view.findViewById(R.id.tet_share_3);
        allShareText.setOnClickListener(this);
        shareOneText.setOnClickListener(this);
        shareTwoText.setOnClickListener(this);
        shareThreeText.setOnClickListener(this);
        setContentView(view);
        setWidth(w);
        setHeight(h);
        setFocusable(false);
        setOutsideTouchable(false);
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // period 0 to 4 picks a specific option, and any other integer falls to the last branch.
        // For example, "3" highlights sevenDaysText, while "7" or "-1" highlight sixtyDaysText.
        if (Integer.parseInt(period) == 0) {
            allPeriodText.setTextColor(Color.parseColor("#ffffff"));//全部期数
            allPeriodText.setBackgroundResource(R.drawable.shape_yellow_tet4);
        } else if (Integer.parseInt(period) == 1) {
            oneDayText.setTextColor(Color.parseColor("#ffffff"));//最近x天期数
            oneDayText.setBackgroundResource(R.drawable.shape_yellow_tet4);

        } else if (Integer.parseInt(period) == 2) {
            threeDaysText.setTextColor(Color.parseColor("#ffffff"));
            threeDaysText.setBackgroundResource(R.drawable.shape_yellow_tet4);
        } else if (Integer.parseInt(period) == 3) {
            sevenDaysText.setTextColor(Color.parseColor("#ffffff"));
            sevenDaysText.setBackgroundResource(R.drawable.shape_yellow_tet4);
        } else if (Integer.parseInt(period) == 4) {
            fifteenDaysText.setTextColor(Color.parseColor("#ffffff"));
            fifteenDaysText.setBackgroundResource(R.drawable.shape_yellow_tet4);
        } else {
            sixtyDaysText.setTextColor(Color.parseColor("#ffffff"));
            sixtyDaysText.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }

        // share 0 to 3 highlights one option; there is no else branch, so a value such as "5"
        // leaves every share option unhighlighted.
        if (Integer.parseInt(share) == 0) {
            allShareText.setTextColor(Color.parseColor("#ffffff"));//全部分享
            allShareText.setBackgroundResource(R.drawable.shape_yellow_tet4);
        } else if (Integer.parseInt(share) == 1) {
            shareOneText.setTextColor(Color.parseColor("#ffffff"));
            shareOneText.setBackgroundResource(R.drawable.shape_yellow_tet4);

        } else if (Integer.parseInt(share) == 2) {
            shareTwoText.setTextColor(Color.parseColor("#ffffff"));
            shareTwoText.setBackgroundResource(R.drawable.shape_yellow_tet4);

        } else if (Integer.parseInt(share) == 3) {
            shareThreeText.setTextColor(Color.parseColor("#ffffff"));
            shareThreeText.setBackgroundResource(R.drawable.shape_yellow_tet4);

        }
        populateItems();
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PeriodSharePopup.this.dismiss();
            }
        });
    }

    /**
     * 点击事件监听器
     */
    public void setOnItemSelectedListener(PeriodListener listener) {
        // Must be set before any option is tapped, because onClick calls the listener without
        // checking it.
        this.listener = listener;
    }

    /**
     * Exactly ten adds, giving the positions 0 to 9 used by onClick. Removing or reordering an add
     * shifts every later position and can make items.get throw.
     */
    private void populateItems() {
            addItem(new ActionItem("\u7b5b\u9009"));//0
            addItem(new ActionItem("\u6700\u8fd1\u4e00\u5468\u6536\u76ca"));//1
            addItem(new ActionItem("\u6700\u8fd1\u4e00\u6708\u6536\u76ca"));//2
            addItem(new ActionItem("\u5168\u90e8\u6536\u76ca"));//3
            addItem(new ActionItem("\u7b5b\u9009"));//4
            addItem(new ActionItem("\u6700\u8fd1\u4e00\u5468\u6536\u76ca"));//5
            addItem(new ActionItem("\u6700\u8fd1\u4e00\u6708\u6536\u76ca"));//6
            addItem(new ActionItem("\u5168\u90e8\u6536\u76ca"));//7
            addItem(new ActionItem("\u7b5b\u9009"));//8
            addItem(new ActionItem("\u6700\u8fd1\u4e00\u5468\u6536\u76ca"));//9


    }

    /**
     * 显示或隐藏ActionItem
     */
    public void toggle(View view) {
        // showAsDropDown anchors the popup below the given view; a second call while it is showing
        // hides it.
        if (!isShowing()) {
            showAsDropDown(view);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {

        // The popup is dismissed before dispatch, so the listener runs with it already closed.
        dismiss();
        // Period ids map to 0 to 5 in the order tet_s_all, tet_s_d, tet_s_3, tet_s_7, tet_s_15,
        // tet_s_60. Share ids map to 6 to 9 in the order tet_share_all, tet_share_1, tet_share_2,
        // tet_share_3. Other ids only dismiss.
        switch (v.getId()) {
            case R.id.tet_s_all://全部期数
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
            case R.id.tet_share_all://全部分享
                listener.onItemSelected(items.get(6), 6);
                break;
            case R.id.tet_share_1:
                listener.onItemSelected(items.get(7), 7);
                break;
            case R.id.tet_share_2:
                listener.onItemSelected(items.get(8), 8);
                break;
            case R.id.tet_share_3:
                listener.onItemSelected(items.get(9), 9);
                break;


        }
    }

    /**
     * 添加item
     */
    public void addItem(ActionItem item) {
        // Null items are ignored. Anything added after construction lands past index 9, which
        // onClick never reads.
        if (item != null) {
            items.add(item);
        }
    }

    /**
     * APP点击事件监听接口
     */
    public interface PeriodListener {
        void onItemSelected(ActionItem item, int position);//position 0-5 期数, 6-9 分享
    }
}
