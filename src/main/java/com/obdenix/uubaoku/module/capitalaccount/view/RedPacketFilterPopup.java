/*
 * Displays a drop-down panel of six filter buttons, highlights the one named by a numeric code and
 * reports a tap as an ActionItem with a position from 0 to 5. The constructor inflates the layout,
 * sends every button to onClick, sizes the window, marks one button and fills items. A
 * FilterListener is then attached, and toggle shows or hides the panel. Because onClick indexes
 * items directly, the six entries from loadItems must be present before any tap.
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

public class RedPacketFilterPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Buttons from the inflated layout; the id of the tapped button picks the reported position.
     */
    private TextView tvAll,tvDay1,tvDay3,tvDay7,tvDay15,tvDay60;
    private FilterListener listener;
    /**
     * Indexed 0-5 by onClick and filled by loadItems in the constructor.
     */
    private ArrayList<ActionItem> items ;

    /**
     * 点击条目的监听器
     */
    public interface FilterListener {
        /**
         * position goes from 0 for tvAll to 5 for tvDay60, in onClick's case order.
         */
        void onFilterSelected(ActionItem item, int position);
    }
    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public RedPacketFilterPopup(Context context,String tTime,int width,int height) {
        items=new ArrayList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.pup_redpack_mingxi, null);
        tvAll= (TextView) view.findViewById(R.id.tet_s_all);
        tvAll.setOnClickListener(this);
        tvDay1= (TextView) view.findViewById(R.id.tet_s_d);
        tvDay3= (TextView) view.findViewById(R.id.tet_s_3);
        tvDay7= (TextView) view.findViewById(R.id.tet_s_7);
        tvDay15= (TextView) view.findViewById(R.id.tet_s_15);
        tvDay60= (TextView) view.findViewById(R.id.tet_s_60);
        View viewMask = view.findViewById(R.id.view);
        tvDay1.setOnClickListener(this);
        tvDay3.setOnClickListener(this);
        tvDay7.setOnClickListener(this);
        tvDay15.setOnClickListener(this);
        tvDay60.setOnClickListener(this);
        setContentView(view);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Alpha 0 makes the window background fully transparent around the content.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 点back键和其他地方使其消失
        setBackgroundDrawable(dw);
        // 高亮当前选中的筛选项
        if (Integer.parseInt(tTime)==0){
            // Reached for tTime "0". Each condition re-parses tTime, and a non-numeric value
            // throws NumberFormatException from the constructor. Codes 1-4 select tvDay1 to
            // tvDay15 in order, so a code equals its button's reported position: "2" highlights
            // tvDay3, which reports 2. Buttons not chosen keep the layout's styling.
            tvAll.setTextColor(Color.parseColor("#ffffff"));
            tvAll.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }else if (Integer.parseInt(tTime)==1){
            tvDay1.setTextColor(Color.parseColor("#ffffff"));
            tvDay1.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }else if (Integer.parseInt(tTime)==2){
            tvDay3.setTextColor(Color.parseColor("#ffffff"));
            tvDay3.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }else if (Integer.parseInt(tTime)==3){
            tvDay7.setTextColor(Color.parseColor("#ffffff"));
            tvDay7.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }else if (Integer.parseInt(tTime)==4){
            tvDay15.setTextColor(Color.parseColor("#ffffff"));
            tvDay15.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }else{
            // Catch-all: 5 and any unlisted number, such as 30 or -1, highlight tvDay60.
            tvDay60.setTextColor(Color.parseColor("#ffffff"));
            tvDay60.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }

        // Runs in the constructor so indices 0-5 exist before onClick can read them.
        loadItems();

        // Tapping the view with id view closes the panel without a listener call.
        viewMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    /**
     * 设置监听器
     */
    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * 加载菜单
     */
    private void loadItems() {
        addItem(new ActionItem("筛选"));
        addItem(new ActionItem("最近一周收益"));
        addItem(new ActionItem("最近一月收益"));
        addItem(new ActionItem("全部收益"));
        addItem(new ActionItem("筛选"));
        addItem(new ActionItem("最近一周收益"));
    }

    /**
     * 切换显示
     */
    public void toggle(View view) {
        // Shows the panel under view if hidden and hides it if shown, so the anchor acts as an
        // open/close switch.
        if (!isShowing()) {
            showAsDropDown(view);
        } else {
            dismiss();
        }
    }
    @Override
    public void onClick(View v) {
        // Dismissing before the switch closes the panel for every tap, matched id or not.
        dismiss();
        switch (v.getId()) {
            case R.id.tet_s_all:
                // listener is used without a null check, so setListener must be called before any
                // tap.
                listener.onFilterSelected(items.get(0), 0);
                break;
            case R.id.tet_s_d:
                listener.onFilterSelected(items.get(1), 1);
                break;
            case R.id.tet_s_3:
                listener.onFilterSelected(items.get(2), 2);
                break;
            case R.id.tet_s_7:
                listener.onFilterSelected(items.get(3), 3);
                break;
            case R.id.tet_s_15:
                listener.onFilterSelected(items.get(4), 4);
                break;
            case R.id.tet_s_60:
                listener.onFilterSelected(items.get(5), 5);
                break;
            default:
                break;
        }
    }
    /**
     * 添加一个子菜单条目
     *
     * @param actionItem 子菜单条目实体
     */
    public void addItem(ActionItem actionItem) {
        // A null is ignored; extra entries after the first six sit beyond index 5 and onClick
        // never reads them.
        if (actionItem != null) {
            items.add(actionItem);
        }
    }
}
