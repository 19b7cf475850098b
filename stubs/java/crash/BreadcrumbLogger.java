package crash;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Stand-in for Firebase Crashlytics' breadcrumb handler (the Firebase host is absent here): the
// core whose log the breadcrumbs are written to.
public class BreadcrumbLogger {
    public final Core core;

    public BreadcrumbLogger(Core core) {
        this.core = core;
    }

    // The Crashlytics core as breadcrumbs use it: when it started, its worker threads and the log
    // lines written so far.
    public static class Core {
        public final long startTime = System.currentTimeMillis();
        public final Workers workers = new Workers();
        public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    }

    public static class Workers {
        public final ExecutorService common = Executors.newSingleThreadExecutor();
    }
}
