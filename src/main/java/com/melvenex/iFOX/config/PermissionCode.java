/*
 * Five permission request codes, 2001 to 2005 in order; the same numbers appear in
 * StartActivityCode, so the two sets must not be compared together.
 */
package com.melvenex.iFOX.config;

public class PermissionCode {
    public static final int PERMISSION_CODE_CAMERA = 2001;
    public static final int PERMISSION_CODE_READ_EXTERNAL_STORAGE = 2002;
    public static final int PERMISSION_LOCATION = 2003;
    public static final int PERMISSION_RECORD = 2004;
    public static final int PERMISSION_CONTACT = 2005;
}
