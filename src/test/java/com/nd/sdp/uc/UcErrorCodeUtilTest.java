/*
 * Checks how error codes, and the two exception types that carry them, become string resource ids:
 * a known code maps to its message, an unknown one to id 0, an empty one to the fallback, an
 * exception without error info to the network message, and a null exception to the fallback.
 */
package com.nd.sdp.uc;

import static org.junit.Assert.assertEquals;

import com.nd.sdp.uc.utils.UcErrorCodeUtil;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.uc.ucsdkadapter.core.AccountException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UcErrorCodeUtilTest {

    private static String text(int id) {
        // Id 0 stands for no message and reads as empty text, since 0 is not a valid resource id.
        return id == 0 ? "" : RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void serverCodesMapToTheirStringsElseTheDefault() {
        int fallback = R.string.uc_component_login_failed;
        assertEquals("Wrong password", text(UcErrorCodeUtil.getMessageId("UC/PASSWORD_NOT_CORRECT")));
        assertEquals("", text(UcErrorCodeUtil.getMessageId("UC/NO_SUCH_CODE")));
        assertEquals("Login failed", text(UcErrorCodeUtil.getMessageId("", fallback)));
        ExtraErrorInfo info = new ExtraErrorInfo("UC/AUTH_TOKEN_EXPIRED", "expired");
        // A 401 carrying error info is mapped by its code, not by its status.
        assertEquals("Your login has expired, please log in again", text(UcErrorCodeUtil.getMessageId(new ResourceException(401, "", info), fallback)));
        assertEquals("This account does not exist",
                text(UcErrorCodeUtil.getMessageId(new AccountException("", new ExtraErrorInfo("UC/ACCOUNT_NOT_EXIST", "")), fallback)));
        // no error info: the server was not reached
        String network = "Network unavailable, please try again later";
        assertEquals(network, text(UcErrorCodeUtil.getMessageId(new ResourceException(0, "", null), fallback)));
        assertEquals(network, text(UcErrorCodeUtil.getMessageId(new AccountException("", null), fallback)));
        assertEquals("Login failed", text(UcErrorCodeUtil.getMessageId((AccountException) null, fallback)));
        assertEquals("Login failed", text(UcErrorCodeUtil.getMessageId((ResourceException) null, fallback)));
    }
}
