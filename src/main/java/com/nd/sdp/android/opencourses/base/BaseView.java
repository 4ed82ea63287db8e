package com.nd.sdp.android.opencourses.base;

/**
 * 基类： MVP的V部分。
 *
 */
public interface BaseView<T> {


}
