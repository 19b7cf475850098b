package com.google.android.gms.common.api;

// Stand-in for Google Play services' ApiException: a failed call's Status.
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
        this.status = status;
    }
}
