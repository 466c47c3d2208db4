package com.obdenix.uubaoku.util;

/**
 * Result of a web page's ajax request made through AjaxHelper: the response text, or null on failure.
 */
public interface Callback {
    void apply(String result);
}
