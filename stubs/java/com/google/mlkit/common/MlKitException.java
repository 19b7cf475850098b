package com.google.mlkit.common;

// Stand-in for ML Kit's MlKitException: a message and an ML Kit error code (e.g. 14 UNAVAILABLE).
public class MlKitException extends Exception {
    public final int errorCode;

    public MlKitException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
