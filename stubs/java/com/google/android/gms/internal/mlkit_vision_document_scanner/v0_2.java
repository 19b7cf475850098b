// Stand-in for Guava's Futures.getDone (R8 filed it under this ML Kit name): the value of a done
// future, its failure as an ExecutionException.
package com.google.android.gms.internal.mlkit_vision_document_scanner;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import futures.FutureHelpers;

public final class v0_2 {
    private v0_2() {
    }

    public static Object a(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        return FutureHelpers.awaitValue(future);
    }
}
