/*
 * A Runnable whose run() does nothing, shared through the static INSTANCE field.
 */
package app.track;

public final class NoOpRunnable implements Runnable {

    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public void run() {
    }
}
