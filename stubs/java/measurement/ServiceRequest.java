// Stand-in for Google Analytics for Firebase's install-referrer request (the Play services host is
// absent here): the package asked about and the owner whose runtime logs.
package measurement;

public class ServiceRequest {
    public final String packageName;
    public final Owner owner;

    public ServiceRequest(String packageName, AppContext app) {
        this.packageName = packageName;
        this.owner = new Owner(app);
    }

    public static final class Owner {
        public final AppContext app;

        Owner(AppContext app) {
            this.app = app;
        }
    }
}
