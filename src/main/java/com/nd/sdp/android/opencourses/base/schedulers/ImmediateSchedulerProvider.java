/*
 * Returns Schedulers.immediate() for both io() and ui(), so work scheduled through this provider
 * runs synchronously on the calling thread and an Rx chain finishes before subscribe() returns.
 */
package com.nd.sdp.android.opencourses.base.schedulers;

import android.support.annotation.NonNull;

import com.nd.sdp.imapp.fix.Hack;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * rx单元测试辅助类。
 *
 */
public class ImmediateSchedulerProvider implements BaseSchedulerProvider {
    public ImmediateSchedulerProvider() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @NonNull
    @Override
    public Scheduler io() {
        return Schedulers.immediate();
    }

    @NonNull
    @Override
    public Scheduler ui() {
        return Schedulers.immediate();
    }
}
