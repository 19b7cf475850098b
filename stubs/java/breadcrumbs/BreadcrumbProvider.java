package breadcrumbs;

import crash.BreadcrumbLogger;

// Stand-in for Firebase Crashlytics' breadcrumb source (no Firebase host here): it is handed the
// logger its breadcrumbs go to.
public interface BreadcrumbProvider {
    void setBreadcrumbHandler(BreadcrumbLogger handler);
}
