/*
 * Result codes: 0 means success, and 1 to 3 mean bad parameters, a missing action type, or a user
 * cancel.
 */
package com.melvenex.iFOX.ui.request.config;

public class ResultCode {

    public static final int OK = 0;

    public static final int ERROR_PARAMS = 1;

    public static final int ERROR_NO_ACTION_TYPE = 2;

    public static final int ERROR_USER_CANCEL = 3;

}
