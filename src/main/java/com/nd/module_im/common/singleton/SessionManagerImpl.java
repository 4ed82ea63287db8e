/*
 * A process-wide holder of one event stream. The PublishSubject is wrapped in a SerializedSubject
 * so emissions from several threads reach subscribers one at a time. A subscriber sees only the
 * events emitted after it subscribes.
 */
package com.nd.module_im.common.singleton;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The events of the IM session (login, logout, connection) that views observe.
 */
public final class SessionManagerImpl {

    private static final SessionManagerImpl INSTANCE = new SessionManagerImpl();

    private final Subject<Object, Object> mEvents = new SerializedSubject<Object, Object>(PublishSubject.create());

    private SessionManagerImpl() {
    }

    public static SessionManagerImpl getInstance() {
        return INSTANCE;
    }

    public Observable<Object> observeEvents() {
        return mEvents;
    }
}
