/*
 * Runs the login screen: it reads the account, password and, when shown, the captcha, calls the
 * user-centre login on the network executor and reacts on the main thread. A success publishes the
 * user id to the components and opens the configured success page, finishing this screen only if
 * that page opened. A failure shows a mapped message and reveals and refreshes the captcha when
 * the error calls for one. With auto_login set, an already logged-in user skips the form.
 */
package com.nd.sdp.uc.ui.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.sdp.uc.R;
import com.nd.sdp.uc.ui.view.InputIdentifyCodeView;
import com.nd.sdp.uc.utils.UcErrorCodeUtil;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.ComponentConfigBean;
import com.nd.smartcan.appfactory.defaultfactorybusiness.SystemEventCom;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.commons.util.helper.ExecutorsHelper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.uc.ucsdkadapter.CurrentUser;
import com.nd.uc.ucsdkadapter.LoginCallback;
import com.nd.uc.ucsdkadapter.UCManager;
import com.nd.uc.ucsdkadapter.core.AccountException;

/**
 * The login page (cmp://com.nd.sdp.uc_component/login): account, password and, after a failed
 * attempt, the captcha. A good login hands the session to the components and opens the
 * configured login_success_page.
 */
public class LoginActivity extends Activity {

    private static final String TAG = "LoginActivity";

    /**
     * Key under which the app's config holds this page's properties, read in onCreate.
     */
    public static final String PAGE_URI = "cmp://com.nd.sdp.uc_component/login";

    private static final String CAPTCHA_BIZ_TYPE = "login";

    private EditText mEtAccount;
    private EditText mEtPassword;
    private InputIdentifyCodeView mIdentifyCodeView;
    private TextView mTvError;
    private Button mBtnLogin;
    private ComponentConfigBean mPageConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_component_login_activity);
        mEtAccount = (EditText) findViewById(R.id.et_account);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mIdentifyCodeView = (InputIdentifyCodeView) findViewById(R.id.identify_code_view);
        mIdentifyCodeView.setAppId(CAPTCHA_BIZ_TYPE);
        mTvError = (TextView) findViewById(R.id.tv_error);
        mBtnLogin = (Button) findViewById(R.id.btn_login);
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        mPageConfig = AppFactory.instance().getConfigManager().getPageConfigBean(PAGE_URI);
        CurrentUser user = UCManager.getInstance().getCurrentUser();
        // Auto login needs both a current user in the manager and auto_login true in the page
        // config; otherwise the form waits for a tap.
        if (user != null && mPageConfig.getPropertyBool("auto_login", false)) {
            onLoginSuccess(user);
        }
    }

    private void login() {
        // The account is trimmed; the password is not, so leading or trailing spaces stay part of
        // it.
        final String account = mEtAccount.getText().toString().trim();
        final String password = mEtPassword.getText().toString();
        // The captcha id and code are sent only while the captcha view is showing; otherwise both
        // go as null.
        final boolean withCaptcha = mIdentifyCodeView.getVisibility() == View.VISIBLE;
        final String captchaId = withCaptcha ? mIdentifyCodeView.getTId() : null;
        final String captcha = withCaptcha ? mIdentifyCodeView.getCode().trim() : null;
        // The button stays disabled until onPostExecute, so repeated taps cannot start a second
        // login meanwhile.
        mBtnLogin.setEnabled(false);
        mTvError.setVisibility(View.GONE);
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                // A one-slot array lets the anonymous callback hand its result out, since it
                // cannot assign a local; the slot is read right after login returns.
                final Object[] result = new Object[1];
                UCManager.getInstance().login(account, password, null, null, captchaId, captcha, null, null, new LoginCallback() {
                    @Override
                    public void onSuccess(CurrentUser currentUser) {
                        result[0] = currentUser;
                    }

                    @Override
                    public void onFailed(AccountException e) {
                        result[0] = e;
                    }
                });
                return result[0];
            }

            @Override
            protected void onPostExecute(Object result) {
                mBtnLogin.setEnabled(true);
                // Anything that is not a CurrentUser is treated as the failure exception.
                if (result instanceof CurrentUser) {
                    onLoginSuccess((CurrentUser) result);
                } else {
                    onLoginFailed((AccountException) result);
                }
            }
        }.executeOnExecutor(ExecutorsHelper.instance().getNetworkExecutor());
    }

    private void onLoginFailed(AccountException e) {
        // The log shows the server's error code when the exception carries error info, and the
        // exception message otherwise.
        Logger.w(TAG, "login failed: " + (e.getErrorInfo() == null ? e.getMessage() : e.getErrorInfo().getCode()));
        mTvError.setText(UcErrorCodeUtil.getMessageId(e, R.string.uc_component_login_failed));
        mTvError.setVisibility(View.VISIBLE);
        // after a wrong password the server asks for the code in a picture; a used one is gone
        String code = e.getErrorInfo() == null ? "" : e.getErrorInfo().getCode();
        // With no error info the code is empty, so neither match holds and the captcha shows only
        // if it was already showing; once visible it stays and gets a new picture on every
        // failure.
        if (code.equals("UC/PASSWORD_NOT_CORRECT") || code.startsWith("UC/IDENTIFY_CODE")
                || mIdentifyCodeView.getVisibility() == View.VISIBLE) {
            mIdentifyCodeView.setVisibility(View.VISIBLE);
            mIdentifyCodeView.refresh();
        }
    }

    private void onLoginSuccess(CurrentUser user) {
        long uid = UCManager.getInstance().getCurrentUserId();
        Logger.i(TAG, "logged in: uid " + uid);
        MapScriptable<String, Object> data = new MapScriptable<String, Object>();
        data.put("uid", uid);
        // The same uid map is stored as the login event parameter and sent with the system login
        // event, so components see one payload.
        AppFactory.instance().getComponentManager().setLoginEventParam(data);
        ((SystemEventCom) AppFactory.instance().getComponent(AppFactory.SYSTEM_EVENT_COM_ID)).sentLoginEvent(this, data);
        String successPage = mPageConfig.getProperty("login_success_page", "");
        // goPage reports whether the page opened; when it did not, the screen is kept and only a
        // warning is logged.
        if (AppFactory.instance().goPage(this, successPage)) {
            finish();
        } else {
            Logger.w(TAG, "login success page not opened (its component is not in this build): " + successPage);
        }
    }
}
