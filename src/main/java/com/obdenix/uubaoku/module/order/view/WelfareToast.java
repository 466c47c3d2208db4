/*
 * Shows a short toast built from a custom layout with two text values, placed from the top edge at
 * half the display height. The static text fields are used only during a single call.
 */
package com.obdenix.uubaoku.module.order.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.obdenix.uubaoku.R;

public class WelfareToast {
    private static TextView moneyText1;
    private static TextView moneyText2;

    public static void showToast(Context context, String text1, String text2) {
        // A fresh view is inflated on each call, so each toast has its own views.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_welfaretoast, null);
        moneyText1=(TextView) view.findViewById(R.id.tet_money1);
        moneyText2=(TextView) view.findViewById(R.id.tet_money2);
        Toast toast = new Toast(context);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The y offset is half the display height from the top, for example 1920 gives 960 pixels
        // down.
        int height = manager.getDefaultDisplay().getHeight();
        manager.getDefaultDisplay().getWidth();
        moneyText1.setText(text1);
        moneyText2.setText(text2);
        // Cleared so the static fields do not hold the inflated views after this call.
        moneyText1 = null;
        moneyText2 = null;
        toast.setGravity(Gravity.TOP, 0, (height ) / 2);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

}
