// Stand-in for the Play services Continuation FCM's Rpc uses (no Play services host here): maps a
// finished task to its result.
package app.util;

import tasks.TaskSource;

public interface ResultMapper {
    Object unwrapMessengerResult(TaskSource task);
}
