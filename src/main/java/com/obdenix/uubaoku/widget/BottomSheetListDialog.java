/*
 * Builds, through a fluent Builder, a BottomSheetDialog that holds a ListView of plain text rows;
 * each call to show creates and displays a new dialog. A tap on a row first dismisses the sheet,
 * then passes the dialog and the row's position to the listener if one is set.
 */
package com.obdenix.uubaoku.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing text items; a tap closes it and reports the item's position.
 */
public class BottomSheetListDialog {

    public interface OnItemClickListener {
        void onItemClick(Dialog dialog, int position);
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable = true;
        /**
         * Starts as an empty list, so calling show without setItems gives an empty sheet.
         */
        private List<String> items = new ArrayList<>();
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog show() {
            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
            list.setOnItemClickListener((parent, view, position, id) -> {
                dialog.dismiss();
                // The position is the row's index in items: with items a, b and c, a tap on b
                // reports 1.
                if (listener != null) listener.onItemClick(dialog, position);
            });
            dialog.setContentView(list);
            // With cancelable false, the back key and outside taps do not close the sheet, so it
            // closes through a row tap or through the returned dialog.
            dialog.setCancelable(cancelable);
            dialog.show();
            return dialog;
        }
    }
}
