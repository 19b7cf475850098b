package track;

// Stand-in for Google Play services' ListenerHolder.Notifier: delivers an event to a listener.
public interface ResultListener {
    void onLocationResult(Object listener);
}
