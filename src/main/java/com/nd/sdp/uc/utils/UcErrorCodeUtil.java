/*
 * Maps server error codes to Android string resource ids by building a resource name from the
 * code. Names are looked up in the app's own package. A missing code or a missing resource falls
 * back to defaultId. The two exception overloads take the code from the exception's error info,
 * and they use the network-unavailable message when the exception carries no error info.
 */
package com.nd.sdp.uc.utils;

import android.text.TextUtils;

import com.nd.sdp.uc.R;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.util.AppContextUtils;
import com.nd.uc.ucsdkadapter.core.AccountException;

import java.util.Locale;

public class UcErrorCodeUtil {

    public static int getMessageId(String errorCode){
        return getMessageId(errorCode, 0);
    }

    public static int getMessageId(String errorCode, int defaultId) {
        int messageId = 0;
        if (!TextUtils.isEmpty(errorCode)) {
            // For example, "UC/ACCOUNT_LOCKED" becomes "uc_component_account_locked".
            // Locale.ENGLISH keeps the lowercasing independent of the device locale.
            String errorName = errorCode.toLowerCase(Locale.ENGLISH)
                    .replace("uc/", "uc_component_");
            messageId = AppContextUtils.getContext().getResources().getIdentifier(
                    errorName, "string",
                    AppContextUtils.getContext().getPackageName());
        }
        // getIdentifier returns 0 when no string has that name. For the one-argument overload,
        // defaultId is also 0.
        if (messageId == 0) {
            messageId = defaultId;
        }
        return messageId;
    }

    public static int getMessageId(ResourceException e, int defaultId){
        int messageId = 0;
        if(e == null){
            messageId = defaultId;
        }else if(e.getExtraErrorInfo() != null){
            messageId = getMessageId(e.getExtraErrorInfo().getCode(), defaultId);
        }else{
            // An exception without extra error info is shown as a network failure.
            messageId = R.string.uc_component_network_unavailable;
        }
        return messageId;
    }

    public static int getMessageId(AccountException e, int defaultId){
        int messageId = 0;
        if(e == null){
            messageId = defaultId;
        }else if(e.getErrorInfo() != null){
            messageId = getMessageId(e.getErrorInfo().getCode(), defaultId);
        }else{
            messageId = R.string.uc_component_network_unavailable;
        }
        return messageId;
    }

}
