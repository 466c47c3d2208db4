/*
 * Shows toasts in two styles. showToast sends text to the utilcode ToastUtils as centred white
 * 13sp text on a custom background, and drops empty text and login or token messages.
 * showStatusToast inflates a custom layout whose text and icon depend on a state code. Both
 * methods return at once while App.getContext() is null. showStatusToast reuses one static Toast
 * and swaps in a newly inflated view on every call.
 */
package com.obdenix.uubaoku.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;

public class ToastUtils {

    /**
     * Created by the first showStatusToast call with that caller's context and never cleared, so
     * later calls keep its LENGTH_LONG duration.
     */
    private static Toast toast;

    public static void showToast(Context context, String toastString) {
        // While App.getContext() is null, the call returns before anything is built.
        if(App.getContext() == null) {
            return;
        }
        // Null or empty text, and login or token messages, are dropped without a toast. Because
        // contains("请先登录") is checked, a message such as "操作失败，请先登录" is also suppressed, and the
        // equality checks for the two "请先登录" forms add nothing beyond it.
        if(!TextUtils.isEmpty(toastString) && !toastString.contains("请先登录") && !toastString.equals("请先登录") && !toastString.equals("登录过期") && !toastString.equals("请先登录！")
                && !toastString.equals("token值无效") && !toastString.equals("token值无效！")){
            try {
                // The style is set on the library's shared default maker before each show, so it
                // also applies to any other showShort call that uses that maker.
                com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setTextColor(Color.parseColor("#ffffff"));
                com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setBgResource(R.drawable.shape_toast_custom1);
                com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setTextSize(13);
                com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                com.blankj.utilcode.util.ToastUtils.showShort(toastString);
            }catch (Exception e){
                // The fallback gives the current thread a Looper so that a plain short Toast can
                // be made there. Looper.loop() then runs that thread's message loop and does not
                // return until the looper quits.
                Looper.prepare();
                Toast.makeText(context,toastString, Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }
    }

    public static void showStatusToast(Context context, int state) {
        if(App.getContext() == null) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on every call, with no parent, and then handed to the shared
        // Toast.
        View inflate = inflater.inflate(R.layout.item_toast_custom_expriretime, null);
        TextView tetMassage = (TextView) inflate.findViewById(R.id.tet_massage1);
        ImageView imgToast = (ImageView) inflate.findViewById(R.id.img_toast);
        // State 0 means muted, 1 means unmuted and 2 means created, and states 1 and 2 share the
        // same icon. Any other state keeps the layout's own text and image.
        if (state==0){
            tetMassage.setText("禁言成功");
            imgToast.setImageResource(R.drawable.img_expiretime_y);
        }else if (state==1){
            tetMassage.setText("已解除禁言");
            imgToast.setImageResource(R.drawable.img_expiretime_n);
        }else if (state == 2){
            tetMassage.setText("创建成功");
            imgToast.setImageResource(R.drawable.img_expiretime_n);
        }
        // The Toast is built once, with LENGTH_LONG. Later calls only replace its view.
        if (toast == null) {
            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(inflate);
        } else {
            toast.setView(inflate);
        }
        // Gravity is set again on every call, before show.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
