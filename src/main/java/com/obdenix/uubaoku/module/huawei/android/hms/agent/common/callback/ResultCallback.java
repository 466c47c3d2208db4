/*
 * Callback that receives one int result through onResult.
 */
package com.obdenix.uubaoku.module.huawei.android.hms.agent.common.callback;

/**
 * 结果回调
 */
public interface ResultCallback {

    void onResult(int rst);
}
