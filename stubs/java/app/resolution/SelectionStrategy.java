// Stand-in for CameraX's resolution strategy types (AspectRatioStrategy / ResolutionStrategy;
// CameraX is replaced by stand-ins here, as the camera is a device this host lacks). The code
// only carries them from one selector to another.
package app.resolution;

public class SelectionStrategy {
}
