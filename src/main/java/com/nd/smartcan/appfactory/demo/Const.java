/*
 * Holds one shared tag string; the constructor does nothing.
 */
package com.nd.smartcan.appfactory.demo;

public class Const {
    public final static String TAG = "c09ec501b5a93a79449f73dd5131aab5";

    public Const() {
    }
}
