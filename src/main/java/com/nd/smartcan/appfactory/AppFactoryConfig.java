package com.nd.smartcan.appfactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Settings of the core: the executor that runs the components' asynchronous init steps and events.
 */
public class AppFactoryConfig {

    /**
     * A cached pool gives each task an idle or new thread, so tasks never queue behind each other.
     */
    public Executor mTaskExecutor = Executors.newCachedThreadPool();
}
