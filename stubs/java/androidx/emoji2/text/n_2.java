// Stand-in for an R8-merged lambda filed under emoji2's name (emoji2 needs a newer AndroidX than
// the served set): kind 3 is ML Kit's cleaner action, which has nothing to release here.
package androidx.emoji2.text;

public final class n_2 implements Runnable {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
