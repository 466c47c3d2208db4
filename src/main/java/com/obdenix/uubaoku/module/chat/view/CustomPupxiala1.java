/*
 * Works the same way as CustomPupxiala but inflates item_custom_pupxiala1: a drop-down popup with
 * four rows. Each tap dismisses the popup, then passes the matching default ActionItem and its
 * index, 0 to 3, to an ItemClickListener. The constructor wires the rows, sizes and styles the
 * popup, adds the defaults in row order, and makes the host window opaque on creation and on every
 * dismissal. showAtAnchor opens the popup below an anchor, or closes it if it is already open.
 */
package com.obdenix.uubaoku.module.chat.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.xinlan.imageeditlibrary.editimage.utils.DensityUtil;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.item.ActionItem;

import java.util.ArrayList;

/**
 * 自定义可拓展的PopupWindow
 */
public class CustomPupxiala1 extends PopupWindow implements View.OnClickListener {

    /**
     * setWindowAlpha casts this to Activity, so it must be an Activity or a ClassCastException
     * follows.
     */
    private Context context;
    /** 目标View的坐标位置 */
    private Rect anchorRect = new Rect();
    /** 目标View的坐标位置 */
    private final int location[] = new int[2];
    /** 保存元素数据 */
    private ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
    /**
     * Called without a null check in onClick, so set it before the popup is shown.
     */
    private ItemClickListener itemClickListener;
    private LinearLayout qunliaoLayout;
    private LinearLayout addFriendLayout;
    private LinearLayout saoyisaoLayout;
    private LinearLayout nearbyLayout;
    public CustomPupxiala1(Context context) {
        this.context=context;
        View view= LayoutInflater.from(context).inflate(R.layout.item_custom_pupxiala1,null);
        qunliaoLayout= (LinearLayout) view.findViewById(R.id.lay_zhenyu_qunliao);
        addFriendLayout= (LinearLayout) view.findViewById(R.id.lay_zhenyu_addfriend);
        saoyisaoLayout= (LinearLayout) view.findViewById(R.id.lay_zhenyu_saoyisao);
        nearbyLayout= (LinearLayout) view.findViewById(R.id.lay_zhenyu_nearby);
        qunliaoLayout.setOnClickListener(this);
        addFriendLayout.setOnClickListener(this);
        saoyisaoLayout.setOnClickListener(this);
        nearbyLayout.setOnClickListener(this);
        setContentView(view);
        // 167 by 200 dp, converted to pixels by DensityUtil for the current screen density.
        setWidth(DensityUtil.dip2px(context,167.0F));
        setHeight(DensityUtil.dip2px(context,200.0F));
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setWindowAlpha(1.0f);
        // A transparent ColorDrawable gives the popup the background that some platform versions
        // need before outside touches dismiss it, without painting over the layout.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        setAnimationStyle(R.style.xialapopwindow_anim_style); // 设置动画
        // Order matters: onClick maps the four rows to indices 0, 1, 2 and 3 of actionItems.
        addDefaultItems();
        //popupWindow消失屏幕变为不透明：1.0f
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes any dimming a caller applied with setWindowAlpha while the popup was
                // open.
                setWindowAlpha(1.0f);
            }
        });
    }
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp =((Activity)context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity)context).getWindow().setAttributes(lp);
    }
    /**
     * 添加弹窗条目。
     */
    private void addDefaultItems() {
        addActionItem(new ActionItem("发起群聊"));
        addActionItem(new ActionItem("添加朋友"));
        addActionItem(new ActionItem("扫一扫"));
        addActionItem(new ActionItem("附近的人"));
    }
    /**
     * 添加单个条目。
     * @param actionItem
     */
    public void addActionItem(ActionItem actionItem) {
        // Items beyond the four defaults land at index 4 or later; the rows only ever pass indices
        // 0 to 3.
        if (actionItem != null) {
            actionItems.add(actionItem);
        }
    }
    /**
     *  显示
     * @param anchor
     */
    public void showAtAnchor(View anchor) {
        // 获取目标View的坐标位置
        anchor.getLocationOnScreen(location);
        // Example: an anchor at (0, 56) on screen with size 1080 by 48 yields the rect (0, 56,
        // 1080, 104).
        anchorRect.set(location[0], location[1], location[0]
                + anchor.getWidth(), location[1] + anchor.getHeight());
        // Toggle: a second call while the popup is visible closes it instead of showing it again.
        if (!isShowing()) {
            showAsDropDown(anchor, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The popup closes, and its dismiss listener restores opacity, before the item listener
        // runs, so a listener that opens another screen starts from an opaque window.
        dismiss();
        switch (v.getId()) {
            case R.id.lay_zhenyu_qunliao:
                itemClickListener.onItemClick(actionItems.get(0), 0);
                break;
            case R.id.lay_zhenyu_addfriend:
                itemClickListener.onItemClick(actionItems.get(1), 1);
                break;
            case R.id.lay_zhenyu_saoyisao:
                itemClickListener.onItemClick(actionItems.get(2), 2);
                break;
            case R.id.lay_zhenyu_nearby:
                itemClickListener.onItemClick(actionItems.get(3), 3);
                break;
        }
    }
    public interface ItemClickListener {
        void onItemClick(ActionItem item, int itemid);
    }
}
