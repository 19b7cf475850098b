// Stand-in for CameraX's DynamicRange (camera-core), under the name the code uses: the camera is a
// device this host lacks, so CameraX is replaced by stand-ins.
package app.cameracore;

/**
 * No equals here, unlike CameraX's: compared by identity.
 */
public final class DynamicRange {
    // Encodings as CameraX numbers them: 1 SDR, 3 HLG, 4 HDR10, 5 HDR10+, 6 Dolby Vision.
    public static final DynamicRange DEFAULT = new DynamicRange(1, 8);

    public final int encoding;
    public final int bitDepth;

    public DynamicRange(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    public boolean isHdr() {
        return encoding != 1 && encoding != 0;
    }
}
