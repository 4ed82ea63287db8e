/*
 * Reads the payment component's wallet host from the app configuration, shows a PaymentDialog, and
 * sends a GET for a dynamic key with a callback bound to that dialog. The test thread then sleeps
 * and idles the main looper in turn until either callback method sets answer. It returns the url,
 * the outcome and whether the dialog is still showing.
 */
package run.examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.nd.sdp.android.ndpayment.callback.WalletHttpCallback;
import com.nd.sdp.android.ndpayment.entity.GetDynamicKeyResultInfo;
import com.nd.sdp.android.ndpayment.widget.PaymentDialog;
import com.nd.sdp.star.starmodule.dao.StarRequest;
import com.nd.smartcan.appfactory.AppFactory;

import run.RunApp;

/**
 * A module that pays through the payment component: it shows the waiting dialog and asks the
 * wallet host of the component's properties for a dynamic key; the callback closes the dialog.
 */
public class Payment implements RunApp.Example {

    private String answer;

    @Override
    public Object run(Activity host) throws Exception {
        // With no wallet_host configured, the null default turns into the text "null" at the start
        // of the url below.
        String wallet = AppFactory.instance().getConfigManager().getComponentConfigBean("com.nd.sdp.component.payment")
                .getProperty("wallet_host", null);
        PaymentDialog dialog = new PaymentDialog(host);
        dialog.show();
        String url = wallet + "/v1/dynamic_keys";
        new StarRequest<>(url, GetDynamicKeyResultInfo.class).get(new WalletHttpCallback<GetDynamicKeyResultInfo>() {
            @Override
            public void onHttpSuccess(GetDynamicKeyResultInfo info) {
                answer = "key " + (info.getKey() == null ? "none" : "given");
            }

            @Override
            public void onHttpFail(Exception e) {
                answer = "failed: " + e.getMessage();
            }
        }.initDialog(dialog));
        // Up to 400 rounds of 10 ms, about four seconds; if neither callback fires, answer stays
        // null and prints as "null".
        for (int i = 0; i < 400 && answer == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return "GET " + url + " " + answer + "; dialog " + (dialog.isShowing() ? "still showing" : "closed");
    }
}
