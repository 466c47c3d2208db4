package com.obdenix.uubaoku.module.huawei.android.hms.agent.push.handler;

import com.obdenix.uubaoku.module.huawei.android.hms.agent.common.callback.ResultCallback;

/**
 * Callback of HmsAgent.Push.deleteToken: receives the request's result code.
 */
public interface DeleteTokenHandler extends ResultCallback {
}
