// Stand-in for Google Play services measurement's service interface (no Play services host
// here): the bound measurement service.
package camera.capture;

public interface RemoteService {
}
