/*
 * Shows a message as a long, centered toast built from a custom layout, skipping null contexts,
 * empty text and a fixed set of login and token-error messages. One static Toast is created on
 * first use and reused, with only its view swapped on later calls.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.R;

/**
 * 功能描述：定义一个工具类
 */
public class ToastUtils {
    private static Toast toast1;
    private static Toast toast;
    //屏幕居中显示Toast
    public static void show(Context m_c,String msg){
        if (m_c==null){
            return;
        }if(TextUtils.isEmpty(msg)){
            return;
        }
        // Login-prompt and invalid-token messages are dropped silently; any text merely containing
        // the first phrase is skipped too.
        if(msg.contains("请先登录") || msg.equals("请先登录") ||msg.equals("登录过期") || msg.equals("请先登录！")|| msg.equals("token值无效") || msg.equals("token值无效！")){
            return;
        }

            LayoutInflater inflater = (LayoutInflater) m_c.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.ease_item_toast_custom1, null);
            TextView tet_massage = (TextView) view.findViewById(R.id.tet_massage1);
            tet_massage.setText(msg);
            // Gravity and duration are set only when the shared toast is first created, so later
            // calls keep them.
            if (toast == null) {
                toast = new Toast(m_c.getApplicationContext());
                toast.setGravity(Gravity.CENTER, 0, 0);//重力
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(view);
            } else {
                toast.setView(view);
            }
            toast.show();
    }
}
