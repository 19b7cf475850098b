// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.getFuture (R8 filed it under
// this ML Kit name; the library is not on this classpath): the resolver gets the completer of a new
// future, and a resolver that throws fails the future.
package com.google.android.gms.internal.mlkit_vision_document_scanner;

import androidx.concurrent.futures.b_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import concurrent.CompleterResolver;
import listenable.PendingResult;

public final class s_2 {
    private s_2() {
    }

    public static PendingResult a(CompleterResolver resolver) {
        final b_2 completer = new b_2();
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.b(e);
        }
        return new PendingResult() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                completer.c.addListener(listener, executor);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return completer.c.cancel(mayInterruptIfRunning);
            }

            @Override
            public boolean isCancelled() {
                return completer.c.isCancelled();
            }

            @Override
            public boolean isDone() {
                return completer.c.isDone();
            }

            @Override
            public Object get() throws InterruptedException, ExecutionException {
                return completer.c.get();
            }

            @Override
            public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                return completer.c.get(timeout, unit);
            }
        };
    }
}
