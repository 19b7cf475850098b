package com.google.mlkit.vision.documentscanner;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

// Stand-in for ML Kit's GmsDocumentScanningResult: the scanned pages, each an image file URI.
public final class GmsDocumentScanningResult implements Parcelable {
    private final List<Page> pages;

    public GmsDocumentScanningResult(List<Page> pages) {
        this.pages = pages;
    }

    /**
     * Only page images are kept. ML Kit's result also offers getPdf, and gives null pages when
     * JPEG output was not requested.
     */
    public List<Page> getPages() {
        return pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pages.size());
        for (Page page : pages) {
            dest.writeParcelable(page.imageUri, flags);
        }
    }

    public static final Parcelable.Creator<GmsDocumentScanningResult> CREATOR = new Parcelable.Creator<GmsDocumentScanningResult>() {
        @Override
        public GmsDocumentScanningResult createFromParcel(Parcel source) {
            int count = source.readInt();
            List<Page> pages = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                pages.add(new Page((Uri) source.readParcelable(Uri.class.getClassLoader())));
            }
            return new GmsDocumentScanningResult(pages);
        }

        @Override
        public GmsDocumentScanningResult[] newArray(int size) {
            return new GmsDocumentScanningResult[size];
        }
    };

    public static final class Page {
        private final Uri imageUri;

        public Page(Uri imageUri) {
            this.imageUri = imageUri;
        }

        public Uri getImageUri() {
            return imageUri;
        }
    }
}
