package com.google.android.gms.maps;

import app.delegate.UiSettingsDelegate;

// Stand-in for Google Maps' UiSettings: the proxy its switches go through.
public final class UiSettings {
    public final UiSettingsDelegate delegate;

    public UiSettings(UiSettingsDelegate delegate) {
        this.delegate = delegate;
    }
}
