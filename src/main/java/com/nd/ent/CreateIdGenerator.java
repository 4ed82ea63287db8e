/*
 * Each call takes the next int from one shared atomic counter, so the first call returns 1, then
 * 2, across all threads.
 */
package com.nd.ent;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 创建id生成器：进程内唯一、递增
 */
public final class CreateIdGenerator {
    private static final AtomicInteger sId = new AtomicInteger();

    private CreateIdGenerator() {
    }

    public static int generateCreateId() {
        return sId.incrementAndGet();
    }
}
