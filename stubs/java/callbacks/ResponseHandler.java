// Stand-in for the Google Play services callback that a listener registration hands results to;
// the code calls none of its members.
package callbacks;

public interface ResponseHandler {
}
