/*
 * Registers the payment module with the app-factory core as a component without pages: onInit does
 * nothing, goPage ignores every uri and getPage always returns null.
 */
package com.nd.sdp.android.ndpayment;

import android.content.Context;

import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * 支付组件：没有页面，支付请求由调用方带着WalletHttpCallback发起
 */
public class NdPaymentComponent extends ComponentBase {

    @Override
    public void onInit() {
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        return null;
    }
}
