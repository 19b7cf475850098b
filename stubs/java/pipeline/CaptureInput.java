// Stand-in for CameraX's Image2JpegBytes.In (camera-core): the packet to encode and its JPEG
// quality. The camera is a device this host lacks, so CameraX is replaced by stand-ins.
package pipeline;

import app.dispatch5.PostviewImage;

public final class CaptureInput {
    public final PostviewImage packet;
    public final int jpegQuality;

    public CaptureInput(PostviewImage packet, int jpegQuality) {
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }
}
