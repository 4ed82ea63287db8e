/*
 * Supplies the RxJava schedulers for background I/O work and for UI delivery; neither may be null.
 */
package com.nd.sdp.android.opencourses.base.schedulers;

import android.support.annotation.NonNull;

import rx.Scheduler;

public interface BaseSchedulerProvider {

    @NonNull
    Scheduler io();

    @NonNull
    Scheduler ui();
}
