/*
 * Builds a focusable PopupWindow whose content is a white vertical column of a title, an option
 * list and an empty footer, and fills the list with clickable text rows through addOptions. The
 * selected row is shown in an accent colour. A tap moves the highlight to the tapped row, closes
 * the popup, then notifies each listener that is set, in the order item, choice, filter. setItems
 * and setChoices replace the list, while the commission constructor adds the type options and then
 * the state options to the same list. toggle opens or closes the popup below an anchor view.
 */
package com.obdenix.uubaoku.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenix.uubaoku.module.newmain.item.ActionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drop-down filter panel under a search or title bar: a title and a list of options. A tap reports
 * the option: as its index (setOnItemSelectListener / setOnChoiceSelectedListener), or, for the
 * commission filter built with the selected type and state, as an ActionItem and its position
 * (0-2 the type options, 6-8 the state options).
 */
public class FilterPopupWindow extends PopupWindow {

    public interface OnItemSelectListener {
        void onItemSelect(int index);
    }

    public interface OnChoiceSelectedListener {
        void onChoiceSelected(int index);
    }

    public interface FilterListener {
        void onItemSelected(ActionItem action, int position);
    }

    /** The panel's parts that callers change. */
    public static class Views {
        public TextView titleText;
        public LinearLayout listLayout;
        public LinearLayout footerLayout;
    }

    /**
     * Fixed option texts of the commission filter; their order defines the indices that the
     * selected values passed to the constructor refer to.
     */
    private static final List<String> TYPE_OPTIONS = Arrays.asList("全部类型", "类型一", "类型二");
    private static final List<String> STATE_OPTIONS = Arrays.asList("全部状态", "状态一", "状态二");

    private final Context context;
    private final Views views = new Views();
    private OnItemSelectListener itemSelectListener;
    private OnChoiceSelectedListener choiceListener;
    private FilterListener filterListener;

    public FilterPopupWindow(Context context, int width, int height) {
        // The size is fixed here, in pixels or as a layout constant such as MATCH_PARENT.
        super(width, height);
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        views.titleText = new TextView(context);
        views.titleText.setPadding(24, 24, 24, 12);
        views.listLayout = new LinearLayout(context);
        views.listLayout.setOrientation(LinearLayout.VERTICAL);
        views.footerLayout = new LinearLayout(context);
        root.addView(views.titleText);
        root.addView(views.listLayout);
        root.addView(views.footerLayout);
        setContentView(root);
        // Being focusable and outside-touchable with a background drawable lets a tap outside or
        // the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        // Half-transparent black fills any part of the popup that the white content does not
        // cover.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    /** The commission filter: type options at positions 0-2, state options at 6-8. */
    public FilterPopupWindow(Context context, String selectedStateIndex, String selectedTypeIndex,
                             int width, int height) {
        this(context, width, height);
        // Both groups go into one list. The type rows come first and report positions 0-2, and the
        // state rows follow and report 6-8, while indices restart at 0 in each group. Each group
        // keeps its own highlight, so picking a state leaves the chosen type marked.
        addOptions(TYPE_OPTIONS, parse(selectedTypeIndex), 0);
        addOptions(STATE_OPTIONS, parse(selectedStateIndex), 6);
    }

    public Views getBinding() {
        return views;
    }

    public FilterPopupWindow setTitle(String title) {
        views.titleText.setText(title);
        return this;
    }

    /**
     * Existing rows are cleared first, and -1 matches no index, so no row starts highlighted.
     */
    public FilterPopupWindow setItems(List<String> items) {
        views.listLayout.removeAllViews();
        addOptions(items, -1, 0);
        return this;
    }

    /**
     * selected is a zero-based index into choices; a value out of range highlights nothing.
     */
    public FilterPopupWindow setChoices(List<String> choices, int selected) {
        views.listLayout.removeAllViews();
        addOptions(choices, selected, 0);
        return this;
    }

    public FilterPopupWindow setOnItemSelectListener(OnItemSelectListener listener) {
        this.itemSelectListener = listener;
        return this;
    }

    public FilterPopupWindow setOnChoiceSelectedListener(OnChoiceSelectedListener listener) {
        this.choiceListener = listener;
        return this;
    }

    public void setListener(FilterListener listener) {
        this.filterListener = listener;
    }

    /** Shows the panel under the anchor, or closes it when it is showing. */
    public void toggle(View anchor) {
        if (isShowing()) dismiss();
        else showAsDropDown(anchor);
    }

    /**
     * Appends one row per option to listLayout without clearing it. selected is compared with each
     * option's index within options, while firstPosition only offsets the position reported to the
     * FilterListener.
     */
    private void addOptions(List<String> options, int selected, int firstPosition) {
        // Holds only the rows from this call, so a tap changes the highlight within its own group
        // and leaves rows from other calls as they are.
        final List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            final int index = i;
            final int position = firstPosition + i;
            final TextView row = new TextView(context);
            row.setText(options.get(i));
            row.setPadding(24, 20, 24, 20);
            row.setSelected(i == selected);
            row.setTextColor(i == selected ? Color.parseColor("#E8380D") : Color.DKGRAY);
            // The highlight of every row in the group is updated before the popup is dismissed, so
            // it is already correct if the same popup is shown again.
            row.setOnClickListener(v -> {
                for (TextView other : rows) {
                    other.setSelected(other == row);
                    other.setTextColor(other == row ? Color.parseColor("#E8380D") : Color.DKGRAY);
                }
                dismiss();
                // index counts within the group: in the commission filter, a tap on the second
                // state option reports index 1 here and position 7 to the FilterListener.
                if (itemSelectListener != null) itemSelectListener.onItemSelect(index);
                if (choiceListener != null) choiceListener.onChoiceSelected(index);
                if (filterListener != null) {
                    // The ActionItem carries the row's displayed text.
                    filterListener.onItemSelected(new ActionItem(row.getText()), position);
                }
            });
            rows.add(row);
            views.listLayout.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Turns the selected-index text into an int; text that is not a number, null included, gives
     * -1, which matches no row.
     */
    private static int parse(String index) {
        try {
            return Integer.parseInt(index);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
