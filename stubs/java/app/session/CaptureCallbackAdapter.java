// Stand-in for CameraX's CameraCaptureSessionCompat callback executor wrapper (CameraX is replaced
// by stand-ins here, as the camera is a device this host lacks): forwards each capture callback
// to the wrapped one on the given executor.
package app.session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Executor;

/**
 * onCaptureProgressed and onCaptureBufferLost are not overridden, so they hit the empty
 * CaptureCallback defaults and never reach the wrapped callback, whereas CameraX's wrapper
 * forwards those too.
 */
public final class CaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {
    private final Executor executor;
    private final CameraCaptureSession.CaptureCallback wrapped;

    public CaptureCallbackAdapter(Executor executor, CameraCaptureSession.CaptureCallback wrapped) {
        this.executor = executor;
        this.wrapped = wrapped;
    }

    @Override
    public void onCaptureStarted(final CameraCaptureSession session, final CaptureRequest request, final long timestamp, final long frameNumber) {
        executor.execute(() -> wrapped.onCaptureStarted(session, request, timestamp, frameNumber));
    }

    @Override
    public void onCaptureCompleted(final CameraCaptureSession session, final CaptureRequest request, final TotalCaptureResult result) {
        executor.execute(() -> wrapped.onCaptureCompleted(session, request, result));
    }

    @Override
    public void onCaptureFailed(final CameraCaptureSession session, final CaptureRequest request, final CaptureFailure failure) {
        executor.execute(() -> wrapped.onCaptureFailed(session, request, failure));
    }

    @Override
    public void onCaptureSequenceCompleted(final CameraCaptureSession session, final int sequenceId, final long frameNumber) {
        executor.execute(() -> wrapped.onCaptureSequenceCompleted(session, sequenceId, frameNumber));
    }

    @Override
    public void onCaptureSequenceAborted(final CameraCaptureSession session, final int sequenceId) {
        executor.execute(() -> wrapped.onCaptureSequenceAborted(session, sequenceId));
    }
}
