package analytics;

import java.io.IOException;
import java.util.List;
import java.util.Map;

// Stand-in for Google Analytics for Firebase's batch upload callback (measurement): the app, the
// HTTP status, any error, the response body and headers.
public interface UploadCallback {
    void onBatchUploaded(String appId, int status, IOException error, byte[] body, Map<String, List<String>> headers);
}
