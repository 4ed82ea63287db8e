/*
 * Presenter contract with a start() hook and an unSubscribe() teardown hook.
 */
package com.nd.sdp.android.opencourses.base;

/**
 * 基类：MVP的P部分。
 *
 */
public interface BasePresenter {

    void start();

    void unSubscribe();
}
