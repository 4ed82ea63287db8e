/*
 * Jackson binds the dynamic-key response into this holder, skipping unknown fields; the single
 * "key" field keeps the encrypted key, which KeyCipherUtil.decrypt turns back into text.
 */
package com.nd.sdp.android.ndpayment.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 获取动态密钥的结果，key为加密后的密钥
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetDynamicKeyResultInfo {
    @JsonProperty("key")
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
