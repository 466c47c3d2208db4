/*
 * Declares a two-outcome callback, one method for confirm and one for cancel.
 */
package com.obdenix.uubaoku.listener;

public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }
