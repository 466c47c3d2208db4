/*
 * Builds a centred short toast from a custom layout whose icon and text depend on the type. Type 1
 * gets the selected favourite icon and the added text; any other value gets the normal icon and
 * the removed text.
 */
package com.obdenix.uubaoku.module.goods.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdenix.uubaoku.R;

/**
 * Toast shown in the middle of the screen after a goods item is favourited (type 1) or removed from
 * the favourites (type 2).
 */
public class GoodsFavoriteToast {

    public static void show(Context context, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_goods_favorite, null);
        ((ImageView) view.findViewById(R.id.img_favorite_toast)).setImageResource(
                type == 1 ? R.drawable.ic_collect_selected_goodsdetail : R.drawable.ic_collect_normal_goodsdetail);
        ((TextView) view.findViewById(R.id.tet_favorite_toast)).setText(
                type == 1 ? R.string.goods_favorite_added : R.string.goods_favorite_removed);
        // A toast made with the constructor has no view of its own, so setView must be called
        // before show.
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
