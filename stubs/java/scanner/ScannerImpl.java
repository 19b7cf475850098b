package scanner;

import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzmk;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzml;
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions;

import logging.LoggedEvent;

// Stand-in for ML Kit's GmsDocumentScannerImpl state that the app's inlined getStartScanIntent
// uses: its options, its event logger (events go to the Android log, as there is no Firelog
// transport here), the once-per-process init flag and the request-code counter.
public final class ScannerImpl {
    public static boolean initialized;
    public static int requestCounter;

    public final GmsDocumentScannerOptions options;
    public final Object eventContext = "play-services-mlkit-document-scanner";
    public final Object initConfig = null;
    public final EventLogger eventLogger = new EventLogger();

    public ScannerImpl(GmsDocumentScannerOptions options) {
        this.options = options;
    }

    public void logFailure(zzmk reason, long elapsedRealtime, long currentTimeMillis) {
        Log.d("GmsDocumentScannerImpl", "scan failed: " + reason + " after " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
    }

    public static final class EventLogger {
        public void a(LoggedEvent event, zzml type) {
            Log.d("GmsDocumentScannerImpl", "event " + type);
        }
    }
}
