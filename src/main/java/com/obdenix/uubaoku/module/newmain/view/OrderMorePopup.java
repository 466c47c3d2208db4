/*
 * A small dropdown popup with three text buttons. Each click dismisses the popup and sends one of
 * the preset ActionItems to the listener: delete gives index 0, view gives 1 and service gives 2.
 * A type of 0 hides the view button. toggle shows the popup centred above an anchor, using the
 * content size measured in the constructor, or dismisses it if it is already showing. The host
 * window's alpha is reset to 1 on creation and on dismiss, so the context must be an Activity.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.item.ActionItem;

import java.util.ArrayList;

public class OrderMorePopup extends PopupWindow implements View.OnClickListener {
    private Context context;

    private TextView deleteButton;
    private TextView viewButton;
    private TextView serviceButton;

    private OnItemClickListener listener;

    private Rect rect = new Rect();
    private final int[] location = new int[2];

    private ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    /**
     * 0 hides the middle (view) button; any other value shows it.
     */
    private int type = 0;

    /**
     * Measured size of the inflated content, not the 145dp by 170dp window size set below; toggle
     * uses it to place the popup.
     */
    private int height;
    private int width;

    public OrderMorePopup(Context context, int type) {
        this.context = context;
        this.type = type;

        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_pupmore_order, null);

        deleteButton = (TextView) view.findViewById(R.id.tet_delete_more);
        viewButton = (TextView) view.findViewById(R.id.tet_chakan_more);
        serviceButton = (TextView) view.findViewById(R.id.tet_kefu_more);

        // 设置按钮监听
        deleteButton.setOnClickListener(this);
        viewButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);

        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(com.xinlan.imageeditlibrary.editimage.utils.DensityUtil.dip2px(context, 145.0F));
        // 设置弹出窗体的高
        this.setHeight(com.xinlan.imageeditlibrary.editimage.utils.DensityUtil.dip2px(context, 170.0F));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 点击外部可关闭
        this.setOutsideTouchable(true);
        // 更新popupWindow的状态
        this.update();
        // 设置背景颜色变化
        setBackgroundAlpha(1f);// 透明度
        // 实例化一个ColorDrawable颜色为全透明
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.xialapopwindow_anim_style);

        // onClick reads indices 0 to 2, so these defaults must exist before any button can be
        // clicked.
        addDefaultItems();

        // 关闭时恢复背景透明度
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });


        if (type == 0) {
            viewButton.setVisibility(View.GONE);
        } else {
            viewButton.setVisibility(View.VISIBLE);
        }

        // Passing 0 for both specs means UNSPECIFIED, so the content reports its natural size for
        // toggle's positioning.
        view.measure(0, 0);
        height = view.getMeasuredHeight();
        width = view.getMeasuredWidth();
    }

    /**
     * 设置条目点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /*
     * 设置背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The cast throws ClassCastException if the context is not an Activity.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public interface OnItemClickListener {
        void onItemClick(ActionItem actionItem, int position);
    }

    /**
     * 添加默认条目
     */
    private void addDefaultItems() {
        // These three fill exactly the indices the buttons map to; items added later sit past
        // index 2 and are never reached by a click.
        items.add(new ActionItem("发起群聊"));
        items.add(new ActionItem("添加朋友"));
        items.add(new ActionItem("扫一扫"));
    }


    public void toggle(View anchor) {
        // 在锚点上方水平居中显示，已显示则关闭
        final int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        if (!isShowing()) {
            // Example: anchor at x=100 with width 80 and measured width 200 gives x = 100 + 40 -
            // 100 = 40; y = anchor top minus measured height puts the popup's bottom on the
            // anchor's top edge.
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - width / 2, location[1] - height);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // The popup closes before the listener runs; if no listener was set, any button click
        // throws NullPointerException.
        dismiss();
        switch (view.getId()) {
            case R.id.tet_delete_more: {
                listener.onItemClick(items.get(0), 0);
                break;
            }
            case R.id.tet_chakan_more: {
                listener.onItemClick(items.get(1), 1);
                break;
            }
            case R.id.tet_kefu_more: {
                listener.onItemClick(items.get(2), 2);
                break;
            }
        }
    }

    /**
     * 添加条目
     */
    public void addItem(ActionItem action) {
        // Null is ignored; other items are appended after the defaults.
        if (action != null) {
            items.add(action);
        }
    }
}
