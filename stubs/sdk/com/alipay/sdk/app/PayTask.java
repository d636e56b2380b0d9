// Stand-in for Alipay's PayTask (the Alipay SDK is not served): no payment can be made, so every
// order comes back as not paid (resultStatus 6001, the user left the payment).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "操作已经取消。");
        return result;
    }
}
