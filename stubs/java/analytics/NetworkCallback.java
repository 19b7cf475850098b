package analytics;

import java.io.IOException;

// Stand-in for Google Analytics for Firebase's upload callback (measurement): status, error, body.
public interface NetworkCallback {
    void onUploadComplete(int status, IOException error, byte[] body);
}
