package scheduling;

// Stand-in for Firebase datatransport's Scheduler: it hands events to their backend.
public class EventScheduler {
}
