/*
 * Gathers named int result codes as public static final constants with no behaviour, so callers
 * can compare a result code by name instead of by bare number.
 */
package com.lorlavik.app.common.beans.jsonreceive;

/**
 * @description: ResultType常量
 */
public class ResultType {
    public static final int Failed = -1;
    public static final int Success = 1;

    public static final int UnRegistered = 2;
    public static final int NotInCurrentClass = 3;
    public static final int Error = 99;
    public static final int PhoneCodeValidationFailed = 100;

    public static final int UserNameRegisted = 101;
    public static final int UserNameNotFound = 102;
    public static final int LoginUserNameError = 103;
    public static final int EmailNotVerified = 104;
}
