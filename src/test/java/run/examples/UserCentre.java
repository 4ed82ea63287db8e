package run.examples;

import android.app.Activity;

import com.nd.sdp.uc.R;
import com.nd.sdp.uc.utils.UcErrorCodeUtil;
import com.nd.uc.ucsdkadapter.CurrentUser;
import com.nd.uc.ucsdkadapter.LoginCallback;
import com.nd.uc.ucsdkadapter.UCManager;
import com.nd.uc.ucsdkadapter.UCManagerInterface;
import com.nd.uc.ucsdkadapter.core.AccountException;
import com.nd.uc.ucsdkadapter.core.SMSOpType;
import com.nd.uc.ucsdkadapter.core.User;

import run.RunApp;
import standin.UcHandler;

/**
 * The user-centre adapter as the account screens beside the login page call it: a new account by
 * mobile, a forgotten password reset by SMS (the code read off the stand-in's outbox, as off the
 * phone; first typed with a digit missed), a login with the new password, users by id, a token
 * refresh, a logout.
 */
public class UserCentre implements RunApp.Example {

    @Override
    public Object run(Activity host) throws Exception {
        UCManagerInterface uc = UCManager.getInstance();
        String phone = "13900000042";
        // The code must be sent before the outbox is read for it in the next call.
        uc.sendSMSCodeToUser(null, phone, SMSOpType.REGISTER, "86");
        uc.registerUserByMobile(phone, "first-pw", null, "2", "", "", "86", 0, UcHandler.outbox(phone));
        final StringBuilder out = new StringBuilder("registered " + phone);

        uc.sendSMSCodeToUser(phone, SMSOpType.RESET_PASSWORD);
        try {
            // substring(1) drops the first digit, so the reset is expected to fail with an
            // AccountException.
            uc.resetPassword(phone, UcHandler.outbox(phone).substring(1), "second-pw");
        } catch (AccountException e) {
            // Prints the error code, and the message mapped from it, or uc_component_login_failed
            // when none is mapped.
            out.append("; code missing a digit: ").append(e.getErrorInfo().getCode()).append(" \"")
                    .append(host.getString(UcErrorCodeUtil.getMessageId(e, R.string.uc_component_login_failed))).append('"');
        }
        // The outbox read again in full; the reset below is expected to succeed.
        String code = UcHandler.outbox(phone);
        out.append("; reset with ").append(code).append(": ").append(uc.resetPassword(phone, code, "second-pw"));

        uc.login(phone, "second-pw", new LoginCallback() {
            @Override
            public void onSuccess(CurrentUser user) {
                out.append("; logged in as ").append(user.getUser().getUid());
            }

            @Override
            public void onFailed(AccountException e) {
                out.append("; login failed: ").append(e.getErrorInfo().getCode());
            }
        });
        // Read right after login returns. getCurrentUser() gives null, and this line throws,
        // unless the login has already completed.
        out.append(", mobile ").append(uc.getCurrentUser().getUserInfo(true).getMobile());
        for (User user : uc.getUserInfo(new long[]{10001, 10002}, null)) {
            out.append("; user ").append(user.getUid()).append(' ').append(user.getNickName());
        }
        out.append("; 10003 by id: ").append(uc.getUserById(10003, null).getNickName());
        out.append("; token refreshed: ").append(uc.refreshToken());
        uc.logout(host);
        // Prints what getCurrentUser() gives after logout; "null" if the user is cleared.
        return out.append("; after logout: ").append(uc.getCurrentUser());
    }
}
