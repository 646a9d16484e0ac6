/*
 * Custom permission names kept as string constants in a nested class and referenced as
 * Manifest.permission fields.
 */
package com.syritra.jgdc;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.syritra.jgdc.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE = "com.syritra.jgdc.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.syritra.jgdc.permission.MIPUSH_RECEIVE";
  }
}
