// Stand-in for Alipay's PayTask (com.alipay.sdk.app), called members only. No payment is made here: every payment
// answers unpaid (resultStatus 4000) unless a test has called setPaidForTest(true).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the payments that follow answer paid (9000). */
    public static void setPaidForTest(boolean paid) {
        PayTask.paid = paid;
    }

    /** Blocks like the SDK call; the answer is "resultStatus={code};memo={text};result={text}". */
    public String pay(String orderInfo, boolean showLoading) {
        // showLoading is ignored here; the Alipay SDK shows a loading view while paying when it is
        // true.
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={4000};memo={订单支付失败};result={}";
    }
}
