/*
 * Declares a callback that returns a position together with its string result.
 */
package com.obdenix.uubaoku.listener;

public interface IndexedCallback {

    void onResult(int position, String result);
}
