/*
 * Only stores its parts, whereas TransportRuntime's constructor also has the initializer schedule
 * pending uploads.
 */
package transport;

import common.Support;
import scheduling.EventScheduler;
import timing.UptimeSource;
import upload.EventUploader;
import upload.UploadInitializer;

// Stand-in for Firebase datatransport's TransportRuntime: its clocks, scheduler, uploader and
// start-up work.
public final class EventRuntime {
    public final Support eventClock;
    public final UptimeSource uptimeClock;
    public final EventScheduler scheduler;
    public final EventUploader uploader;
    public final UploadInitializer initializer;

    public EventRuntime(Support eventClock, UptimeSource uptimeClock, EventScheduler scheduler, EventUploader uploader,
            UploadInitializer initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
