/*
 * Declares one no-argument, no-result method for work the caller runs.
 */
package com.obdenix.uubaoku.listener;

public interface BackgroundTask {
    void doInBackground();
}
