// Stand-in for a Glide loader factory that only keeps the application context it was made with.
package pool;

import android.content.Context;

public final class ContextResource {
    public final Context context;

    public ContextResource(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
