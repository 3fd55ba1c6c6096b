/*
 * Integer codes 1 through 7 that tag message events; each value is distinct, so any of them can
 * serve as a switch case.
 */
package com.talvirex.smart.entry.event;

public final class MessageEventKt {
    public static final int USER_INFO_CODE = 1;
    public static final int SCAN_CODE = 2;
    public static final int LANG = 3;
    public static final int CLICK_PUSH_NOTICE = 4;
    public static final int CHECK_APP_VERSION = 5;
    public static final int GOTO_SYSTEM_SETTING = 6;
    public static final int RESULT_LOCATION_PERMISSION = 7;
}
