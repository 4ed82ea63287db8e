// Stand-in for the maker's data-collection (analytics) service: logs the timing records it is given.
package com.nd.android.smartcan.datacollection;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class DataCollection {

    public static void stopMethodTracing(Context context, String category, String method, Map<String, Object> info) {
        Log.d("DataCollection", category + " " + method + " " + info);
    }
}
