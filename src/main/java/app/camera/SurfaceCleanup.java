/*
 * A release callback whose kind selects what to free when a surface result or event arrives. Kind
 * 0 releases a Surface and its SurfaceTexture. Kind 1 and any other kind close a SurfaceOutput,
 * drop it from its processor's outputSurfaces map and unregister the matching Surface from that
 * processor's GL renderer. The argument to accept is only cast, which throws ClassCastException on
 * a wrong type.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.cameracore.SurfaceEvent;
import app.cameracore.SurfaceResult;
import app.dualprocessing.DualSurfaceProcessor;
import app.glutil.GlChecks;
import androidx.core.util.Consumer;
import app.processing.GlRenderer;
import app.processing.SurfaceOutput;
import app.processing.SurfaceProcessor;

public final class SurfaceCleanup
implements Consumer {
    public final int kind;
    public final Object target;
    public final Object resource;

    public SurfaceCleanup(Object target, int kind, Object resource) {
        this.kind = kind;
        this.target = target;
        this.resource = resource;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                object = (SurfaceResult)object;
                ((Surface)this.target).release();
                ((SurfaceTexture)this.resource).release();
                return;
            }
            case 1: {
                object = (SurfaceEvent)object;
                SurfaceProcessor processor = (SurfaceProcessor)this.target;
                processor.getClass();
                SurfaceOutput output = (SurfaceOutput)this.resource;
                output.close();
                // Removing the entry yields the Surface tied to this output; null means it is
                // already gone, so a repeated event for the same output stops here.
                Surface surface = (Surface)processor.outputSurfaces.remove(output);
                if (surface == null) return;
                {
                    GlRenderer renderer = processor.renderer;
                    // GlChecks verifies that the renderer is initialized and that this runs on its
                    // GL thread before the surface is unregistered.
                    GlChecks.checkInitialized(renderer.initialized, true);
                    GlChecks.checkGlThread(renderer.glThread);
                    renderer.unregisterOutputSurface(surface, true);
                    return;
                }
            }
            // Same steps as kind 1, applied to a DualSurfaceProcessor's map and renderer.
            default: {
                object = (SurfaceEvent)object;
                DualSurfaceProcessor processor = (DualSurfaceProcessor)this.target;
                processor.getClass();
                SurfaceOutput output = (SurfaceOutput)this.resource;
                output.close();
                Surface surface = (Surface)processor.outputSurfaces.remove(output);
                if (surface == null) return;
                {
                    GlRenderer renderer = processor.renderer;
                    GlChecks.checkInitialized(renderer.initialized, true);
                    GlChecks.checkGlThread(renderer.glThread);
                    renderer.unregisterOutputSurface(surface, true);
                    return;
                }
            }
        }
    }
}
