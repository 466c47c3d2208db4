/*
 * A full-screen popup offering three gift entries. The constructor inflates the layout, dims the
 * host activity's window, shows the popup centred at once, and restores the window on dismiss, so
 * creating an instance is enough to display it. Each entry layout, through a debounced click,
 * opens its own activity with a ShowDialog extra of 1 and then dismisses the popup. Tapping the
 * root layout only dismisses it. The context must be a BaseActivity, because it is cast to both
 * Activity and BaseActivity.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MeritActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareMoneyActivity;
import com.obdenix.uubaoku.module.my.activity.DiscountCouponActivity;
import com.obdenix.uubaoku.observable.RxHelper;

public class CustomPup_NewUserGift extends PopupWindow {
    private RelativeLayout rootLayout;
    private LinearLayout flzLayout, ydLayout, yhqLayout;
    private TextView flzTitle, flzContent, ydTitle, ydContent, yhqTitle, yhqContent;
    private Context context;

    public CustomPup_NewUserGift(Context context) {
        super(context);
        this.context = context;
        LayoutInflater mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout attributes from the XML are not
        // applied; width and height are set to MATCH_PARENT just below.
        View mMenuView = mLayoutInflater.inflate(R.layout.customdialog_newusergift, null);
        this.setContentView(mMenuView);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        rootLayout = mMenuView.findViewById(R.id.rel_bg);
        flzLayout = mMenuView.findViewById(R.id.lay_flz); //福利专
        flzTitle = mMenuView.findViewById(R.id.tet_flz);
        flzContent = mMenuView.findViewById(R.id.tet_flz_content);
        ydLayout = mMenuView.findViewById(R.id.lay_yd);
        ydTitle = mMenuView.findViewById(R.id.tet_yd);
        ydContent = mMenuView.findViewById(R.id.tet_yd_content);
        yhqLayout = mMenuView.findViewById(R.id.lay_yhq); //优惠券
        yhqTitle = mMenuView.findViewById(R.id.tet_yhq);
        yhqContent = mMenuView.findViewById(R.id.tet_yhq_content);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(false);

        // The same params object is captured by the dismiss listener. Alpha 0.3 dims the whole
        // activity window while the popup is up, and the listener writes 1.0 back through the same
        // attributes.
        final WindowManager.LayoutParams params = ((Activity) context).getWindow()
                .getAttributes();
        params.alpha = 0.3f;
        ((Activity) context).getWindow().setAttributes(params);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Shown from the constructor, so the dismiss listener and click handlers below are
        // attached after the popup is already visible.
        this.showAtLocation(((BaseActivity) this.context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        /**
         * 添加 PopupWindow消失监听对象
         */
        CustomPup_NewUserGift.this
                .setOnDismissListener(new OnDismissListener() {

                    // 在dismiss中回复透明度
                    @Override
                    public void onDismiss() {
                        params.alpha = 1.0f;
                        ((Activity) context).getWindow().setAttributes(params);
                    }
                });


        // Each entry starts its activity before dismissing, so the dismiss listener restores the
        // window alpha as the new screen opens.
        RxHelper.debounceClick(flzLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent mIntent = new Intent(context, WelfareMoneyActivity.class);
                // The same ShowDialog value of 1 is sent to all three activities.
                mIntent.putExtra("ShowDialog", 1);
                context.startActivity(mIntent);
                dismiss();
            }
        });

        RxHelper.debounceClick(ydLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent mIntent = new Intent(context, MeritActivity.class);
                mIntent.putExtra("ShowDialog", 1);
                context.startActivity(mIntent);
                dismiss();
            }
        });


        RxHelper.debounceClick(yhqLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent mIntent = new Intent(context, DiscountCouponActivity.class);
                mIntent.putExtra("ShowDialog", 1);
                context.startActivity(mIntent);
                dismiss();
            }
        });

        //点击灰色区域 消失
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
