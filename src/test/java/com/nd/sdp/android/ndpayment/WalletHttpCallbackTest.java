/*
 * Exercises WalletHttpCallback, which closes a PaymentDialog when a request ends and, for a
 * GetDynamicKeyResultInfo, decrypts its key before passing the result on. callback() builds a
 * callback that appends each success value or failure to results, so tests can check both count
 * and order. One test sends a real StarRequest to the server StandInServer starts, while the other
 * calls onSuccess directly.
 */
package com.nd.sdp.android.ndpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import com.nd.sdp.android.ndpayment.callback.WalletHttpCallback;
import com.nd.sdp.android.ndpayment.entity.GetDynamicKeyResultInfo;
import com.nd.sdp.android.ndpayment.util.KeyCipherUtil;
import com.nd.sdp.android.ndpayment.widget.PaymentDialog;
import com.nd.sdp.star.starmodule.dao.StarRequest;
import com.nd.smartcan.appfactory.AppFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WalletHttpCallbackTest {

    /**
     * Shared by every callback made in one test; entries follow the order of calls.
     */
    private final List<Object> results = new ArrayList<>();

    /**
     * The activity exists only to host the dialog, which is shown so tests can see the callback
     * dismiss it.
     */
    private PaymentDialog showDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentDialog dialog = new PaymentDialog(activity);
        dialog.show();
        return dialog;
    }

    /**
     * initDialog ties the dialog to the callback; null is passed in the later calls.
     */
    private <T> WalletHttpCallback<T> callback(PaymentDialog dialog) {
        return new WalletHttpCallback<T>() {
            @Override
            public void onHttpSuccess(T t) {
                results.add(t);
            }

            @Override
            public void onHttpFail(Exception e) {
                results.add(e);
            }
        }.initDialog(dialog);
    }

    @Test
    public void paymentRequestToStandInServerIsUnpaid() throws Exception {
        assertTrue(AppFactory.instance().getComponent("com.nd.sdp.component.payment") instanceof NdPaymentComponent);
        StandInServer.start();
        String host = AppFactory.instance().getConfigManager().getComponentConfigBean("com.nd.sdp.component.payment")
                .getProperty("wallet_host", null);
        PaymentDialog dialog = showDialog();
        new StarRequest<>(host + "/v1/dynamic_keys", GetDynamicKeyResultInfo.class).get(this.<GetDynamicKeyResultInfo>callback(dialog));
        // Waits up to 200 rounds of 25 ms, running the main looper each round so a callback posted
        // there is delivered.
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        // The failure's message must contain NOT_PAID; the assert message prints the result
        // otherwise.
        assertTrue(String.valueOf(results.get(0)), ((Exception) results.get(0)).getMessage().contains("NOT_PAID"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dynamicKeyIsDecryptedOrDroppedAndPassedOn() throws Exception {
        // Encrypts a known key with AES in ECB mode under KeyCipherUtil.buildKey(16), then Base64
        // encodes it in the form the callback decrypts.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KeyCipherUtil.buildKey(16), "AES"));
        GetDynamicKeyResultInfo info = new GetDynamicKeyResultInfo();
        info.setKey(Base64.encodeToString(cipher.doFinal("k-123".getBytes("UTF-8")), Base64.NO_WRAP));
        PaymentDialog dialog = showDialog();
        // The key is decrypted in place, so info is both the object passed on and the holder of
        // the plain text.
        callback(dialog).onSuccess(info);
        assertFalse(dialog.isShowing());
        assertSame(info, results.get(0));
        assertEquals("k-123", info.getKey());

        // a key that does not decrypt is dropped, and the result still passes on
        info.setKey("bm90IGEga2V5");
        // With a null dialog nothing is dismissed, and the key that fails to decrypt becomes null.
        callback(null).onSuccess(info);
        assertNull(info.getKey());
        // other results pass on untouched
        callback(null).onSuccess("plain");
        // Index 2 because the two earlier successes came first.
        assertEquals("plain", results.get(2));
    }
}
