package com.google.android.play.core.appupdate;

import app.service.ServiceConnector;

import kotlinx.coroutines.internal.t_2;

// Stand-in for Play Core's AppUpdateService: logger writes its log lines; a is the connection to
// the Play Store's update service, which is absent here (null), so update calls fail as the real
// ones do without the store.
public final class AppUpdateService {
    public static final t_2 logger = new t_2("AppUpdateService");

    public final ServiceConnector a = null;
}
