package com.google.android.gms.internal.measurement;

import eventlisteners.EventListener;

// Stand-in for Google Analytics for Firebase's wrapper around an app event listener (R8 name;
// measurement is a Play services library these machines lack): the form handed to the service.
public class e1_2 {
    public final EventListener listener;

    public e1_2(EventListener listener) {
        this.listener = listener;
    }
}
