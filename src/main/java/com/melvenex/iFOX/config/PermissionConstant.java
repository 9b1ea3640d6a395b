/*
 * Permission request codes 20001 to 20003, kept apart from PermissionCode's 2001–2005 values.
 */
package com.melvenex.iFOX.config;

public class PermissionConstant {
    public static  final  int PERMISSION_REQ_ID_RECORD_AUDIO = 20001;
    public static final  int PERMISSION_REQ_ID_CAMERA = 20002;
    public static final  int PERMISSION_REQ_ID_STORAGE = 20003;
}
