/*
 * Stand-in for com.pingplusplus.android.Pingpp (a payment service; not rebuilt here):
 * createPayment opens a plain payment screen for REQUEST_CODE_PAYMENT, which answers RESULT_OK
 * with pay_result "invalid": no payment app is installed on this host, so nothing is ever paid.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 241;

    public static void createPayment(Activity activity, String charge, String appId) {
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class)
                .putExtra("charge", charge), REQUEST_CODE_PAYMENT);
    }

    public static class PaymentActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_OK, new Intent()
                    .putExtra("pay_result", "invalid")
                    .putExtra("error_msg", "no payment app is installed")
                    .putExtra("extra_msg", ""));
            finish();
        }
    }
}
