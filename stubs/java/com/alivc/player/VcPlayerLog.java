// Stand-in for AliyunVodPlayer 3.x (hand-downloaded AAR, not served): the player's log switch.
package com.alivc.player;

public class VcPlayerLog {
    static boolean enabled = true;

    public static void disableLog() { enabled = false; }

    public static void enableLog() { enabled = true; }
}
