// Stand-in for the maker's data-transfer library: stream helpers.
package com.nd.smartcan.datatransfer.utils;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
