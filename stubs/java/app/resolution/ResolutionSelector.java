// Stand-in for CameraX's ResolutionSelector (CameraX is replaced by stand-ins here, as the camera
// is a device this host lacks): two strategies and an allowed-resolution mode; null or 0 is unset.
package app.resolution;

public final class ResolutionSelector {
    public final SelectionStrategy primaryStrategy;
    public final SelectionStrategy secondaryStrategy;
    public final int mode;

    public ResolutionSelector(SelectionStrategy primaryStrategy, SelectionStrategy secondaryStrategy, int mode) {
        this.primaryStrategy = primaryStrategy;
        this.secondaryStrategy = secondaryStrategy;
        this.mode = mode;
    }
}
