package com.nd.sdp.userinfoview.sdk.internal.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 缓存有效时长，单位：毫秒
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface InvalidDuration {
}
