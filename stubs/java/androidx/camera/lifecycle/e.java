// Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle), under the name the code uses:
// the camera is a device this host lacks, and the served camera-lifecycle needs a newer AndroidX
// than aapt allows. Binding marks the use cases live until they are unbound.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.impl.o1_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import future.ListenableResult;

public final class e {
    private static e instance;
    private final List<Object> bound = new ArrayList<>();

    private e() {
    }

    // getInstance: the provider future; without a camera to open it completes at once, and its
    // listeners run on the executor they were added with.
    public static ListenableResult f(Context context) {
        synchronized (e.class) {
            if (instance == null) {
                instance = new e();
            }
        }
        ListenableResult result = new ListenableResult();
        result.set(instance);
        return result;
    }

    // bindToLifecycle: the use cases stay bound until unbound or the owner is destroyed.
    public void bindToLifecycle(LifecycleOwner owner, Object... useCases) {
        // There is no camera selector and no main-thread check; CameraX's bindToLifecycle needs
        // both and returns a Camera.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        for (Object useCase : useCases) {
            if (useCase instanceof o1_2) {
                ((o1_2) useCase).bound = true;
            }
            bound.add(useCase);
        }
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    g();
                }
            }
        });
    }

    // unbindAll
    public void g() {
        for (Object useCase : bound) {
            if (useCase instanceof o1_2) {
                ((o1_2) useCase).bound = false;
            }
        }
        bound.clear();
    }
}
