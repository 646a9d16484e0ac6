// Stand-in for AliyunVodPlayer 3.x (hand-downloaded AAR, not served): the player's error codes the stand-in player reports.
package com.alivc.player;

public enum AliyunErrorCode {
    ALIVC_SUCCESS(0, "success"),
    ALIVC_ERR_INVALID_INPUTFILE(4003, "invalid input file"),
    ALIVC_ERR_INVALID_PARAM(4004, "invalid parameter");

    private final int code;
    private final String description;

    AliyunErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() { return code; }

    public String getDescription() { return description; }
}
