/*
 * Holds shared static date patterns and a varargs check for null-or-empty values.
 */
package com.renvetix.core.utils;

import java.text.SimpleDateFormat;

public class DateFormats
{
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd");
    public static SimpleDateFormat datePathFormat = new SimpleDateFormat(
            "/yyyy/MM/dd/");
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");

    //判空
    public static boolean isAnyEmpty(Object... obj) {
        // isAnyEmpty returns true at the first argument that is null or equals the empty string. A
        // String of spaces counts as non-empty, and an empty argument list returns false.
        boolean b = false;
        for (int i = 0; i < obj.length; i++) {
            if (null == obj[i] || "".equals(obj[i])) {
                b = true;
                break;
            }
        }
        return b;
    }
}
