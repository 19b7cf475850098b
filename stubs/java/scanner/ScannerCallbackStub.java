package scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

// Stand-in for ML Kit's document-scanner callbacks binder (IDocumentScannerCallbacks stub), sent
// to the scanner activity with the scan intent.
public final class ScannerCallbackStub extends Binder implements IInterface {
    public final int kind;

    public ScannerCallbackStub(int kind) {
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
