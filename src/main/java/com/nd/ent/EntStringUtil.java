/*
 * String checks that accept null: null counts as empty, and equal treats two nulls as equal but
 * null and a non-null string as unequal.
 */
package com.nd.ent;

/**
 * 字符串工具
 */
public final class EntStringUtil {

    private EntStringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
