/*
 * Builds a one-row search bar in code: a horizontal RecyclerView of chosen items followed by a
 * single-line EditText. Text changes and submits go to the query listener, and a delete key on an
 * empty box goes to the action listener. The view keeps no list of chosen items, so the caller
 * updates the adapter it passed to setAdapter. Events that arrive while a listener is unset are
 * dropped.
 */
package com.obdenix.uubaoku.module.chat.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A search box with the chosen items (heads) in a row before the text: each text change and
 * search key is reported to the query listener, and a delete key on an empty box is reported as
 * an empty action (the caller removes its last chosen item).
 */
public class SearchView extends LinearLayout {
    private final RecyclerView chosen;
    private final EditText input;
    private OnQueryTextListener queryListener;
    private OnActionListener actionListener;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnActionListener {
        void onAction(String action);
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        chosen = new RecyclerView(context);
        chosen.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Added first, so the chosen items sit left of the text; WRAP_CONTENT lets that row grow
        // with them.
        addView(chosen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        input = new EditText(context);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Width 0 with weight 1 gives the text box all the width the chosen row leaves.
        addView(input, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) {
                    // Fires on every change, including text set from code; the listener's return
                    // value is ignored.
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs for any editor action, not only search, and submits the whole current text;
        // returning true marks the action as handled.
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (queryListener != null) {
                queryListener.onQueryTextSubmit(input.getText().toString());
            }
            return true;
        });
        input.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN counts, so one key press gives one call rather than one for down
            // and one for up. A box with text skips the call, so ordinary deleting never removes a
            // chosen item.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && input.getText().length() == 0 && actionListener != null) {
                actionListener.onAction("");
            }
            // Returning false lets the EditText still handle the key itself.
            return false;
        });
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        chosen.setAdapter(adapter);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    @Override
    public void clearFocus() {
        input.clearFocus();
        super.clearFocus();
    }
}
