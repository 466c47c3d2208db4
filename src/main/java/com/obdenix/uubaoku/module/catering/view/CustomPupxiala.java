/*
 * Builds a fixed four-row popup menu in code, with white text rows in a dark vertical list, and
 * shows it just below an anchor view. A tap on a row goes to whichever listener was set last, with
 * that row's ActionItem and its index. With no listener a tap does nothing, and the popup stays
 * open either way, because no row handler dismisses it.
 */
package com.obdenix.uubaoku.module.catering.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenix.uubaoku.module.newmain.item.ActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The drop-down menu under the top bar's "more" button: messages, home, customer service, mine.
 * The position handed to the listener is the row's index in that order.
 */
public class CustomPupxiala extends PopupWindow {

    /**
     * Filled once in the constructor, and the click handlers read it by index, so its order must
     * not change after construction.
     */
    private final List<ActionItem> items = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;

    public CustomPupxiala(Context context) {
        super(context);
        items.add(new ActionItem("消息"));
        items.add(new ActionItem("首页"));
        items.add(new ActionItem("客服"));
        items.add(new ActionItem("我的"));
        // Sizes below are in dp, converted with the screen density. At density 3, for example, 16
        // dp padding is 48 px, each row is 132 px high and the popup is 390 px wide.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.parseColor("#4C4C4C"));
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so that each anonymous listener captures its own row
            // index.
            final int position = i;
            TextView row = new TextView(context);
            row.setText(items.get(i).mTitle);
            row.setTextColor(Color.WHITE);
            row.setTextSize(14);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so one set after construction
                    // still receives taps.
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(items.get(position), position);
                    }
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        }
        setContentView(list);
        setWidth((int) (130 * density));
        // The height follows the content, four rows of 44 dp each.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background drawable lets a touch outside
        // the popup, or the back key, dismiss it. The transparent drawable keeps the list's own
        // grey as the only visible colour.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Opens directly below the anchor with the left edges aligned and no offset.
     */
    public void show(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(ActionItem item, int position);
    }
}
