/*
 * Formats an ad error for sending as an event level.
 */
package com.galralix.ane.gdt;

public class StrUtils {
    /** Joins an error code and message into one event level, such as "4001:no ad". */
    public static String msgToStr(int code, String msg) {
        return code + ":" + msg;
    }
}
