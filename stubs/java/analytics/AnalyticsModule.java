package analytics;

// Stand-in for a Google Analytics for Firebase component (measurement, a Play services library
// these machines lack): the runtime that owns it.
public class AnalyticsModule {
    public Object owner;

    public AnalyticsModule(Object owner) {
        this.owner = owner;
    }
}
