// Stand-in for the Alipay SDK (com.alipay.sdk.app): billing is an outside service that is not here, so every
// payment comes back unpaid, as if the user cancelled: resultStatus "6001", memo "用户取消".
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
        result.put("memo", "用户取消");
        return result;
    }
}
