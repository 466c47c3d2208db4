/*
 * Lays out an optional title, one CheckBox per item and a confirm button in a vertical
 * LinearLayout inside a BottomSheetDialog. Each box copies its state into a CheckItem's observable
 * field, and in single mode it unticks every other box when it is ticked. Confirm collects the
 * indices of ticked boxes in list order, dismisses the sheet and passes them to the listener.
 * Closing the sheet any other way reports nothing.
 */
package com.obdenix.uubaoku.widget;

import android.databinding.ObservableField;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of check boxes with a confirm button; in SINGLE_MODE ticking one clears the others.
 * The listener gets the ticked positions.
 */
public class CheckBoxBottomSheet {

    public enum SelectionMode {SINGLE_MODE, MULTI_MODE}

    public interface SelectionListener {
        void onSelected(List<Integer> selectedIndex);
    }

    /** One row: its text and whether it is ticked. */
    public static class CheckItem {
        public String text;
        /**
         * Starts as false and is set by the change listener of the item's box.
         */
        public ObservableField<Boolean> checked = new ObservableField<>(false);

        public CheckItem(String text) {
            this.text = text;
        }
    }

    public static class Builder {
        private final AppCompatActivity activity;
        private String title;
        private List<String> items = new ArrayList<>();
        /**
         * Multi-select unless setSelectionMode chooses otherwise.
         */
        private SelectionMode mode = SelectionMode.MULTI_MODE;
        private SelectionListener listener;

        public Builder(AppCompatActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        public Builder setSelectionMode(SelectionMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setSelectionListener(SelectionListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheetDialog show() {
            final BottomSheetDialog dialog = new BottomSheetDialog(activity);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            // With no title set, the sheet begins directly with the check boxes.
            if (title != null) {
                TextView titleView = new TextView(activity);
                titleView.setText(title);
                root.addView(titleView);
            }
            // Filled while the boxes are built; the change listeners read it only later, when it
            // holds every box, so single mode can reach all of them.
            final List<CheckBox> boxes = new ArrayList<>();
            for (String text : items) {
                final CheckItem item = new CheckItem(text);
                final CheckBox box = new CheckBox(activity);
                box.setText(item.text);
                box.setOnCheckedChangeListener((button, isChecked) -> {
                    item.checked.set(isChecked);
                    if (isChecked && mode == SelectionMode.SINGLE_MODE) {
                        // Unticking the others fires their own listeners with isChecked false, and
                        // those only clear their items without cascading; so in single mode,
                        // ticking row 2 after row 0 leaves only row 2 ticked.
                        for (CheckBox other : boxes) if (other != button) other.setChecked(false);
                    }
                });
                boxes.add(box);
                root.addView(box);
            }
            Button confirm = new Button(activity);
            confirm.setText("确定");
            confirm.setOnClickListener(v -> {
                List<Integer> selected = new ArrayList<>();
                // Indices follow the order of items: with rows 0 and 2 ticked out of three, the
                // listener gets [0, 2]; with none ticked, it still gets an empty list.
                for (int i = 0; i < boxes.size(); i++) if (boxes.get(i).isChecked()) selected.add(i);
                dialog.dismiss();
                if (listener != null) listener.onSelected(selected);
            });
            // The confirm button takes the full width and its natural height.
            root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }
    }
}
