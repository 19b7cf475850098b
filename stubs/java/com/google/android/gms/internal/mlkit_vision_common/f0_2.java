package com.google.android.gms.internal.mlkit_vision_common;

import com.google.mlkit.common.MlKitException;

import app.text.RecognizedText;
import tasks.TaskSource;

// Stand-in for ML Kit's TextRecognition client (R8 name): a is getClient, h is process. The
// recognition model is delivered by the Play services host, which is not here, so process fails
// with UNAVAILABLE (14) as the real client does when its model cannot be loaded.
public final class f0_2 {
    private f0_2() {
    }

    public static f0_2 a(f9.a_2 options) {
        return new f0_2();
    }

    public TaskSource<RecognizedText> h(z8.a_2 image) {
        TaskSource<RecognizedText> task = new TaskSource<>();
        task.setException(new MlKitException("Waiting for the text recognition model to be downloaded. Please wait.", 14));
        return task;
    }
}
