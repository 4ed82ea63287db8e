/*
 * Base callback for wallet HTTP requests that closes an optional payment dialog on success or
 * failure. When the result is a dynamic-key response, it replaces that response's key with the
 * decrypted value before passing the result on. Subclasses implement onHttpSuccess and onHttpFail,
 * which run after the dialog has been closed. initDialog supplies the dialog that dismissDialog
 * later closes.
 */
package com.nd.sdp.android.ndpayment.callback;

import android.content.Context;

import com.nd.sdp.android.ndpayment.entity.GetDynamicKeyResultInfo;
import com.nd.sdp.android.ndpayment.util.KeyCipherUtil;
import com.nd.sdp.android.ndpayment.widget.PaymentDialog;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.star.starmodule.dao.StarCallBack;

import java.io.UnsupportedEncodingException;

/**
 * 钱包请求回调，回调时关闭对话框，并解出动态密钥
 */
public abstract class WalletHttpCallback<T> extends StarCallBack<T> {
    private static final String TAG = "WalletHttpCallback";
    private PaymentDialog dialog = null;
    private Context mContext = null;

    public WalletHttpCallback() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Returns this so it can be chained after construction. A null dialog leaves both fields
     * unset, so no dialog is dismissed later.
     */
    public WalletHttpCallback<T> initDialog(PaymentDialog dialog) {
        this.dialog = dialog;
        if (dialog != null) {
            mContext = dialog.getContext();
        }
        return this;
    }

    @Override
    public void onSuccess(final T t) {
        dismissDialog();
        if (t instanceof GetDynamicKeyResultInfo) {
            GetDynamicKeyResultInfo key = ((GetDynamicKeyResultInfo) t);
            String realkey = null;
            try {
                // Any exception from decryption is only printed, so realkey stays null and the
                // response's key is overwritten with null before onHttpSuccess runs.
                realkey = KeyCipherUtil.decrypt(key.getKey(), KeyCipherUtil.buildKey(16));
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((GetDynamicKeyResultInfo) t).setKey(realkey);
        }
        onHttpSuccess(t);
    }


    @Override
    public void onFail(final Exception e) {

        dismissDialog();
        onHttpFail(e);
    }

    private void dismissDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public abstract void onHttpSuccess(T t);

    public abstract void onHttpFail(Exception e);
}
