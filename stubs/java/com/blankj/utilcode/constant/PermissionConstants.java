// Stand-in for Blankj utilcode (not served for android.support): constant.PermissionConstants, the permission groups and what each holds.
package com.blankj.utilcode.constant;

import android.Manifest;

public final class PermissionConstants {
    public static final String CALENDAR = Manifest.permission_group.CALENDAR;
    public static final String CAMERA = Manifest.permission_group.CAMERA;
    public static final String CONTACTS = Manifest.permission_group.CONTACTS;
    public static final String LOCATION = Manifest.permission_group.LOCATION;
    public static final String MICROPHONE = Manifest.permission_group.MICROPHONE;
    public static final String PHONE = Manifest.permission_group.PHONE;
    public static final String SENSORS = Manifest.permission_group.SENSORS;
    public static final String SMS = Manifest.permission_group.SMS;
    public static final String STORAGE = Manifest.permission_group.STORAGE;

    private PermissionConstants() { }

    /** The permissions of a group; a name that is not a group stands for itself. */
    public static String[] getPermissions(String permission) {
        switch (permission) {
            case CALENDAR: return new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
            case CAMERA: return new String[]{Manifest.permission.CAMERA};
            case CONTACTS: return new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS};
            case LOCATION: return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case MICROPHONE: return new String[]{Manifest.permission.RECORD_AUDIO};
            // The library's phone group also lists ADD_VOICEMAIL, which this stub leaves out.
            case PHONE: return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.USE_SIP,
                    Manifest.permission.PROCESS_OUTGOING_CALLS};
            case SENSORS: return new String[]{Manifest.permission.BODY_SENSORS};
            case SMS: return new String[]{Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
                    Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS};
            case STORAGE: return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default: return new String[]{permission};
        }
    }
}
