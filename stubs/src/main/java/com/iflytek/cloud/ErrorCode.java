// Stand-in for the iFlytek speech SDK: its result codes.
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;

    /**
     * This stand-in's own code: there is no speech recognizer on this device.
     */
    public static final int ERROR_NO_RECOGNIZER = 20999;
}
