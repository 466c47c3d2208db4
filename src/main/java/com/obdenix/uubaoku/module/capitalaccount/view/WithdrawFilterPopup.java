/*
 * Shows a drop-down panel of six filter buttons, restyles all six so only the one matching a
 * numeric code looks selected, and reports a tap as an ActionItem with a position from 0 to 5. The
 * constructor inflates the layout, routes the buttons to onClick, sizes the window, applies the
 * selected/unselected styles and fills items. A FilterListener is then set, and toggle opens or
 * closes the panel. The highlight codes are 0, 1, 3, 7, 15 and 60, while taps report positions 0
 * to 5, so callers convert between the two.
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

/**
 * 筛选弹出菜单
 */
public class WithdrawFilterPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Buttons from the inflated layout in on-screen order; each one's view id selects the position
     * onClick reports.
     */
    private TextView tvAll,tvCurrent,tvDay3,tvDay7,tvDay15,tvDay60;
    private Context context;
    private FilterListener listener;
    /**
     * Read by index 0-5 in onClick and filled by loadItems at the end of the constructor.
     */
    private ArrayList<ActionItem> items ;

    /**
     * 点击条目的监听器
     */
    public interface FilterListener {
        /**
         * position is 0 for tvAll, 1 for tvCurrent, then 2-5 for tvDay3 to tvDay60.
         */
        void onFilterSelected(ActionItem item, int position);
    }
    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public WithdrawFilterPopup(Context context,String tTime,int width,int height) {
        this.context=context;
        items=new ArrayList<>();
        // This layout uses its own ids (tet_all, tet_dangqian, tet_day3 and so on), and onClick's
        // cases must use the same ids for taps to be reported.
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_redpicktixian, null);
        tvAll= (TextView) view.findViewById(R.id.tet_all);
        tvCurrent= (TextView) view.findViewById(R.id.tet_dangqian);
        tvDay3= (TextView) view.findViewById(R.id.tet_day3);
        tvDay7= (TextView) view.findViewById(R.id.tet_day7);
        tvDay15= (TextView) view.findViewById(R.id.tet_day15);
        tvDay60= (TextView) view.findViewById(R.id.tet_day60);
        // Each of the six buttons has this instance as its click handler, so every tap goes
        // through onClick.
        tvAll.setOnClickListener(this);
        tvCurrent.setOnClickListener(this);
        tvDay3.setOnClickListener(this);
        tvDay7.setOnClickListener(this);
        tvDay15.setOnClickListener(this);
        tvDay60.setOnClickListener(this);
        setContentView(view);
        setWidth(width);
        setHeight(height);
        setFocusable(false);
        setOutsideTouchable(true);
        update();
        // Alpha 0 leaves the background fully transparent, so only the inflated content shows.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 点back键和其他地方使其消失
        setBackgroundDrawable(dw);

        // 高亮当前选中的筛选项，其余恢复为灰色
        if (Integer.parseInt(tTime)==0){
            // Reached for tTime "0". Every branch sets all six buttons: the chosen one gets white
            // text on shape_yellow_tet4 and the other five get #666666 text on shape_gray_bian4,
            // so one branch fully sets each button's style. A non-numeric tTime throws
            // NumberFormatException from Integer.parseInt. A number outside 0, 1, 3, 7, 15 and 60,
            // such as 2 or 30, matches no branch and leaves all six buttons as the layout defines
            // them.
            tvAll.setTextColor(Color.parseColor("#ffffff"));
            tvAll.setBackgroundResource(R.drawable.shape_yellow_tet4);
            tvCurrent.setTextColor(Color.parseColor("#666666"));
            tvCurrent.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay3.setTextColor(Color.parseColor("#666666"));
            tvDay3.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay7.setTextColor(Color.parseColor("#666666"));
            tvDay7.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay15.setTextColor(Color.parseColor("#666666"));
            tvDay15.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay60.setTextColor(Color.parseColor("#666666"));
            tvDay60.setBackgroundResource(R.drawable.shape_gray_bian4);
        }else if (Integer.parseInt(tTime)==1){
            // Code "1" selects tvCurrent, whose tap also reports position 1; the other five go
            // grey.
            tvCurrent.setTextColor(Color.parseColor("#ffffff"));
            tvCurrent.setBackgroundResource(R.drawable.shape_yellow_tet4);
            tvAll.setTextColor(Color.parseColor("#666666"));
            tvAll.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay3.setTextColor(Color.parseColor("#666666"));
            tvDay3.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay7.setTextColor(Color.parseColor("#666666"));
            tvDay7.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay15.setTextColor(Color.parseColor("#666666"));
            tvDay15.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay60.setTextColor(Color.parseColor("#666666"));
            tvDay60.setBackgroundResource(R.drawable.shape_gray_bian4);
        }else if (Integer.parseInt(tTime)==3){
            tvCurrent.setTextColor(Color.parseColor("#666666"));
            tvCurrent.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvAll.setTextColor(Color.parseColor("#666666"));
            tvAll.setBackgroundResource(R.drawable.shape_gray_bian4);
            // Code "3" selects tvDay3, yet a tap on tvDay3 reports position 2, so the code passed
            // in and the position reported back differ from this button on.
            tvDay3.setTextColor(Color.parseColor("#ffffff"));
            tvDay3.setBackgroundResource(R.drawable.shape_yellow_tet4);
            tvDay7.setTextColor(Color.parseColor("#666666"));
            tvDay7.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay15.setTextColor(Color.parseColor("#666666"));
            tvDay15.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay60.setTextColor(Color.parseColor("#666666"));
            tvDay60.setBackgroundResource(R.drawable.shape_gray_bian4);
        }else if (Integer.parseInt(tTime)==7){
            tvCurrent.setTextColor(Color.parseColor("#666666"));
            tvCurrent.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvAll.setTextColor(Color.parseColor("#666666"));
            tvAll.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay3.setTextColor(Color.parseColor("#666666"));
            tvDay3.setBackgroundResource(R.drawable.shape_gray_bian4);
            // Code "7" selects tvDay7, whose tap reports position 3.
            tvDay7.setTextColor(Color.parseColor("#ffffff"));
            tvDay7.setBackgroundResource(R.drawable.shape_yellow_tet4);
            tvDay15.setTextColor(Color.parseColor("#666666"));
            tvDay15.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay60.setTextColor(Color.parseColor("#666666"));
            tvDay60.setBackgroundResource(R.drawable.shape_gray_bian4);
        }else if (Integer.parseInt(tTime)==15){
            tvCurrent.setTextColor(Color.parseColor("#666666"));
            tvCurrent.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvAll.setTextColor(Color.parseColor("#666666"));
            tvAll.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay3.setTextColor(Color.parseColor("#666666"));
            tvDay3.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay7.setTextColor(Color.parseColor("#666666"));
            tvDay7.setBackgroundResource(R.drawable.shape_gray_bian4);
            // Code "15" selects tvDay15, reported as position 4 when tapped.
            tvDay15.setTextColor(Color.parseColor("#ffffff"));
            tvDay15.setBackgroundResource(R.drawable.shape_yellow_tet4);
            tvDay60.setTextColor(Color.parseColor("#666666"));
            tvDay60.setBackgroundResource(R.drawable.shape_gray_bian4);
        }else if (Integer.parseInt(tTime)==60){
            tvCurrent.setTextColor(Color.parseColor("#666666"));
            tvCurrent.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvAll.setTextColor(Color.parseColor("#666666"));
            tvAll.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay3.setTextColor(Color.parseColor("#666666"));
            tvDay3.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay7.setTextColor(Color.parseColor("#666666"));
            tvDay7.setBackgroundResource(R.drawable.shape_gray_bian4);
            tvDay15.setTextColor(Color.parseColor("#666666"));
            tvDay15.setBackgroundResource(R.drawable.shape_gray_bian4);
            // Code "60" selects tvDay60, which reports position 5.
            tvDay60.setTextColor(Color.parseColor("#ffffff"));
            tvDay60.setBackgroundResource(R.drawable.shape_yellow_tet4);
        }

        // Fills the six entries onClick indexes; it runs last, but before the panel can be shown
        // or tapped.
        loadItems();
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
        // Six entries, the same count onClick reads; their order, not their text, decides which
        // item each button reports.
        addItem(new ActionItem("筛选"));
        addItem(new ActionItem("最近一周收益"));
        addItem(new ActionItem("最近一月收益"));
        addItem(new ActionItem("全部收益"));
        addItem(new ActionItem("最近一月收益"));
        addItem(new ActionItem("全部收益"));
    }

    /**
     * 切换显示
     */
    public void toggle(View view) {
        // Shows the panel below view when hidden and closes it when showing, so the same anchor
        // both opens and closes it.
        if (!isShowing()) {
            showAsDropDown(view);
        } else {
            dismiss();
        }
    }
    @Override
    public void onClick(View v) {
        // Closing before the switch means every tap closes the panel, even one whose id matches no
        // case.
        dismiss();
        switch (v.getId()) {
            case R.id.tet_all:
                // listener is called with no null check, so setListener must run before the panel
                // is tapped. Position 0 here pairs with highlight code 0.
                listener.onFilterSelected(items.get(0), 0);
                break;
            case R.id.tet_dangqian:
                // tvCurrent reports 1, matching its highlight code.
                listener.onFilterSelected(items.get(1), 1);
                break;
            case R.id.tet_day3:
                // tvDay3 reports 2, while its highlight code is 3.
                listener.onFilterSelected(items.get(2), 2);
                break;
            case R.id.tet_day7:
                // tvDay7 reports 3, while its highlight code is 7.
                listener.onFilterSelected(items.get(3), 3);
                break;
            case R.id.tet_day15:
                // tvDay15 reports 4, while its highlight code is 15.
                listener.onFilterSelected(items.get(4), 4);
                break;
            case R.id.tet_day60:
                // tvDay60 reports 5, while its highlight code is 60.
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
        // Null is ignored; entries appended after the six from loadItems fall beyond index 5,
        // which is the highest index onClick reads.
        if (actionItem != null) {
            items.add(actionItem);
        }
    }
}
