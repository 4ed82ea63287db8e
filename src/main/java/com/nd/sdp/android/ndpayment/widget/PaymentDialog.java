/*
 * A wait dialog whose only content is a spinning progress bar; back presses and outside touches
 * cannot cancel it, so the code that shows it must dismiss it.
 */
package com.nd.sdp.android.ndpayment.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 支付请求进行中的等待对话框，请求回调时关闭
 */
public class PaymentDialog extends Dialog {

    public PaymentDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
