package com.nd.smartcan.appfactory.nativejs.util;

import java.util.HashMap;

/**
 * The data of an app-factory event or call.
 */
public class MapScriptable<K, V> extends HashMap<K, V> {
}
