/*
 * Turns each Retrofit failure into an app exception with a localized message. The constructor also
 * registers an RxJava error handler that prints stack traces, but only when getErrorHandler()
 * returns null. A NETWORK failure becomes NetworkException. An HTTP failure becomes
 * InternalServerException when the body parses as ErrorEntry, and OpenCoursesBizException
 * otherwise. CONVERSION and every other kind become SysException, each with a different string.
 */
package com.nd.sdp.android.opencourses.excption;

import android.util.Log;

import com.nd.hy.android.hermes.frame.base.AppContextUtil;
import com.nd.sdp.android.opencourses.data.R;
import com.nd.sdp.android.opencourses.service.api.ErrorEntry;
import com.nd.sdp.imapp.fix.Hack;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

public class BasicErrorHandler implements ErrorHandler {

    public BasicErrorHandler() {
        /**
         * 注册rx java 未捕获异常回调
         */
        if (RxJavaPlugins.getInstance().getErrorHandler() == null) {
            RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void handleError(Throwable e) {
                    e.printStackTrace();
                }
            });
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Throwable handleError(RetrofitError err) {
        Log.e("BasicErrorHandler", "handleError:" + err.getMessage());

        switch (err.getKind()) {
            case NETWORK:
                return new NetworkException(AppContextUtil.getString(R.string.ele_oc_network_error));
            case HTTP:
                Response response = err.getResponse();
                ErrorEntry errorEntry = null;
                if (response != null) {
                    // getBodyAs can fail on a body that is not ErrorEntry JSON. The exception is
                    // swallowed, so a null errorEntry falls through to OpenCoursesBizException.
                    try {
                        errorEntry = (ErrorEntry) err.getBodyAs(ErrorEntry.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (errorEntry != null) {
                        /**
                         * WAF/INTERNAL_SERVER_ERROR，说明是waf包接口有问题
                         */
                        if ("WAF/INTERNAL_SERVER_ERROR".equals(errorEntry.getCode())) {
                            String message = errorEntry.getMessage();
                            // A long WAF internal-error message is swapped for the generic
                            // service-error string: a 31-character message is replaced, while a
                            // 30-character one is kept.
                            if (message != null && message.length() > 30) {
                                errorEntry.setMessage(AppContextUtil.getString(R.string.ele_oc_service_error));
                            }
                        }
                        return new InternalServerException(errorEntry);
                    }
                }
                return new OpenCoursesBizException(err.getMessage());

            case CONVERSION:
                return new com.nd.smartcan.frame.exception.SysException(AppContextUtil.getString(R.string.ele_oc_data_error));
            // Covers UNEXPECTED and any other kind.
            default:
                return new com.nd.smartcan.frame.exception.SysException(AppContextUtil.getString(R.string.ele_oc_network_low));
        }
    }
}
