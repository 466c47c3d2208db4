package com.base.widget;

import android.view.View;

/**
 * Implementers supply the header and footer views for a popup.
 */
public interface PopupViewProvider {

    View getHeaderView();
    View getFooterView();
}
