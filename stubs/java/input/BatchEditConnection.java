// Stand-in for the input connection emoji2's surrounding-text deletion is given (emoji2 is not
// served here): it groups edits into one batch.
package input;

public interface BatchEditConnection {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
