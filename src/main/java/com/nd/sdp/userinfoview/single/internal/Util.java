/*
 * Formats the ids of a collection of particle views for log lines.
 */
package com.nd.sdp.userinfoview.single.internal;

import com.nd.sdp.userinfoview.single.internal.view.types.IParticle;

import java.util.Collection;

/**
 * 日志用的工具
 */
public final class Util {

    private Util() {
    }

    /**
     * @return 各视图的id，如 [12, 13]
     */
    public static String getViewIdString(Collection<IParticle> particles) {
        if (particles == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("[");
        for (IParticle particle : particles) {
            // The builder holds only "[" before the first id, so that id gets no separator: ids 12
            // and 13 give "[12, 13]", and an empty collection gives "[]".
            builder.append(builder.length() == 1 ? "" : ", ").append(particle.getView().getId());
        }
        return builder.append(']').toString();
    }
}
