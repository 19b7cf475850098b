package app.track;

// Stand-in for Google Play services' RemoteCall: a call run against an API client that completes
// the given task.
public interface RemoteCall {
    void dispatchCall(Object client, Object completion);
}
