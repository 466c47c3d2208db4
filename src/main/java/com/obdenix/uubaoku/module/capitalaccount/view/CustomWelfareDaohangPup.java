/*
 * Shows a five-entry navigation popup to the left of an anchor view, dims the hosting activity's
 * window, and reports a tapped entry to a listener with its position. The constructor inflates the
 * layout, wires each tab to onClick, sizes the window to 165 by 120 dp, halves the window alpha
 * and registers a dismiss listener that restores full opacity. toggleAt places or removes the
 * popup, and onClick restores opacity and dismisses before calling the listener. The context must
 * be an Activity, because every opacity change casts it to one.
 */
package com.obdenix.uubaoku.module.capitalaccount.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.item.ActionItem;

import java.util.ArrayList;

public class CustomWelfareDaohangPup extends PopupWindow implements View.OnClickListener {

    private PupItemClickListener itemListener;
    private Rect anchorRect = new Rect();
    private final int[] anchorLocation = new int[2];
    private ArrayList<ActionItem> items = new ArrayList<>();
    private Context context;
    private TextView backTab;
    private TextView cartTab;
    private TextView orderTab;
    private TextView searchTab;
    private TextView serviceTab;
    private LinearLayout itemLayout;

    /**
     * A context that is not an Activity makes construction throw ClassCastException, because
     * setWindowAlpha runs inside this constructor.
     */
    public CustomWelfareDaohangPup(Context context) {
        this.context=context;
        View layout_pup = LayoutInflater.from(context).inflate(R.layout.item_custom_welfarepup1,null);
        itemLayout=(LinearLayout) layout_pup.findViewById(R.id.lay_welfare_daohang_back) ;
        backTab=(TextView) layout_pup.findViewById(R.id.tet_welfare_back) ;
        cartTab=(TextView) layout_pup.findViewById(R.id.tet_welfare_cart) ;
        orderTab=(TextView) layout_pup.findViewById(R.id.tet_welfare_dingdan) ;
        searchTab=(TextView) layout_pup.findViewById(R.id.tet_welfare_search) ;
        serviceTab=(TextView) layout_pup.findViewById(R.id.tet_welfare_kefu) ;
        backTab.setOnClickListener(this);
        cartTab.setOnClickListener(this);
        orderTab.setOnClickListener(this);
        searchTab.setOnClickListener(this);
        serviceTab.setOnClickListener(this);

        setContentView(layout_pup);
        setWidth(com.xinlan.imageeditlibrary.editimage.utils.DensityUtil.dip2px(context, 165.0F));
        setHeight(com.xinlan.imageeditlibrary.editimage.utils.DensityUtil.dip2px(context, 120.0F));

        setFocusable(false);
        setOutsideTouchable(false);
        update();
        // This dims the activity as soon as the popup is built, before it is shown.
        setWindowAlpha(0.5f);
        //实例化一个全透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
        //设置弹出窗体的背景
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.social_pop_anim);
        initItems();
        //当弹窗消失，恢复窗口透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0F);
            }

        });

    }

    public void setItemListener(PupItemClickListener listener) {
        this.itemListener = listener;
    }


    /**
     * Changes the alpha of the whole activity window, not of the popup: 0.5 makes it half
     * transparent and 1.0 makes it fully opaque again.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
    /**
     * This order fixes the positions onClick reports: tet_welfare_back 0, tet_welfare_cart 1,
     * tet_welfare_search 2, tet_welfare_dingdan 3 and tet_welfare_kefu 4.
     */
    private void initItems() {
        addItem(new ActionItem("收起"));
        addItem(new ActionItem("购物车"));
        addItem(new ActionItem("搜索"));
        addItem(new ActionItem("订单"));
        addItem(new ActionItem("客服"));

    }
    public void toggleAt(View anchor) {
        anchor.getLocationOnScreen(anchorLocation);
        anchorRect.set(anchorLocation[0], anchorLocation[1], anchorLocation[0]+anchor.getWidth(), anchorLocation[1]+anchor.getHeight());
        if (!isShowing()) {
            // Puts the popup's right edge at the anchor's left edge and centres it vertically on
            // the anchor. For example, with the anchor at screen (900, 500), 40 px tall, and a 495
            // by 360 px popup, x = 900 - 495 = 405 and y = 500 - (360 - 40) / 2 = 340.
            showAtLocation(anchor, Gravity.NO_GRAVITY, anchorLocation[0]-getWidth(), anchorLocation[1]-(getHeight()-anchor.getHeight())/2);
        } else {
            // The dismiss listener also resets the opacity, so the window ends up fully opaque
            // either way.
            setWindowAlpha(1.0f);
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Opacity is restored and the popup closed before the listener runs; the listener must
        // already be set, because it is called with no null check.
        setWindowAlpha(1.0f);
        dismiss();



        switch (v.getId()){
            case R.id.tet_welfare_back:
                itemListener.onItemSelected(items.get(0), 0);
                break;
            case R.id.tet_welfare_cart:
                itemListener.onItemSelected(items.get(1), 1);
                break;
            case R.id.tet_welfare_dingdan:
                itemListener.onItemSelected(items.get(3), 3);
                break;
            case R.id.tet_welfare_kefu:

                itemListener.onItemSelected(items.get(4), 4);
                break;
            case R.id.tet_welfare_search:
                itemListener.onItemSelected(items.get(2), 2);
                break;

        }




    }

    public interface PupItemClickListener {
        void onItemSelected(ActionItem item, int position);
    }

    public void addItem(ActionItem item) {
        if (item != null) {
            items.add(item);
        }
    }

}
