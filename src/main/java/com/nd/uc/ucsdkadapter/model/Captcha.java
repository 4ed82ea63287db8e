package com.nd.uc.ucsdkadapter.model;

/**
 * 图形验证码: its id and the url of its image.
 */
public class Captcha {

    /**
     * The id from the captcha response; "" when the response had none.
     */
    private final String mTId;

    private final String mUrl;

    public Captcha(String tId, String url) {
        mTId = tId;
        mUrl = url;
    }

    public String getTId() {
        return mTId;
    }

    public String getUrl() {
        return mUrl;
    }
}
