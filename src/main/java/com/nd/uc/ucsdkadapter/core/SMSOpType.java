package com.nd.uc.ucsdkadapter.core;

/**
 * 短信验证码所属操作类型, by the purposes of the UCManager session types.
 */
public enum SMSOpType {
    /**
     * getValue is sent to the server as the operation type of the SMS code.
     */
    REGISTER("register"),
    LOGIN("login"),
    RESET_PASSWORD("reset_password"),
    UPDATE_MOBILE("update_mobile");

    private final String mValue;

    SMSOpType(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
