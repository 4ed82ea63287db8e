package com.nd.android.homework.utils;

/**
 * The homework service's settings, set by the component from its service properties.
 */
public class EnvironmentUtils {

    /**
     * The base url of the homework REST api, ending with "/".
     */
    public static String API_URL;
}
