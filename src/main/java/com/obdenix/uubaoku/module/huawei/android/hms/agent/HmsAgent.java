package com.obdenix.uubaoku.module.huawei.android.hms.agent;

import com.obdenix.uubaoku.module.huawei.android.hms.agent.push.handler.DeleteTokenHandler;

/**
 * Stand-in for Huawei's HMS Agent (the glue over the HMS push service, which is a device service
 * that is not available here). No HMS connection exists, so every request reports
 * {@link #RESULT_NO_HMS} to its handler.
 */
public final class HmsAgent {
    /** Result code: there is no HMS service to handle the request. */
    public static final int RESULT_NO_HMS = -1000;

    private HmsAgent() {
    }

    public static final class Push {
        private Push() {
        }

        /** Asks HMS to delete the push token; the handler gets the result code. */
        public static void deleteToken(String token, DeleteTokenHandler handler) {
            if (handler != null) {
                handler.onResult(RESULT_NO_HMS);
            }
        }
    }
}
