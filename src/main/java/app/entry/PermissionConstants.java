/*
 * Holds three custom permission name strings, all under the com.syritra.jgdc permission prefix, as
 * constants of the nested Permissions class.
 */
package app.entry;

/**
 * 权限描述
 */
public final class PermissionConstants {
	/**
	 * 定义权限常量值
	 */
	public static final class Permissions {
		public static final String MIPUSH_RECEIVE_PERMISSION = "com.syritra.jgdc.permission.MIPUSH_RECEIVE";
		public static final String JPUSH_MESSAGE_PERMISSION = "com.syritra.jgdc.permission.JPUSH_MESSAGE";
		public static final String C2D_MESSAGE_PERMISSION = "com.syritra.jgdc.permission.C2D_MESSAGE";
	}
}
