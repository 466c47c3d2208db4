// Stand-in for the Alipay SDK's PayTask. No payment is made: payV2 answers at once with
// resultStatus "6001" (the user left the payment unpaid) unless a test has called
// setResultStatusForTest, whose status every later payment then gets (null restores "6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String NOT_PAID = "6001";
    private static volatile String testStatus;

    public PayTask(Activity activity) {
    }

    public static void setResultStatusForTest(String resultStatus) {
        testStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = testStatus == null ? NOT_PAID : testStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
