package sdk;

import android.content.Context;

// Stand-in for ML Kit's MlKitContext initialisation: it keeps the application context the ML Kit
// clients run in.
public final class SdkInitializer {
    private static Context context;

    private SdkInitializer() {
    }

    public static synchronized void initialize(Context appContext, Object config) {
        if (context == null) {
            context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        }
    }
}
