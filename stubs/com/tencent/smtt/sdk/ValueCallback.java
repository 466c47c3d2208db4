// Stand-in for Tencent X5's ValueCallback: the same contract as Android's own, which it extends
// so one callback serves both web views.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
