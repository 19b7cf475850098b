// Stand-in for Google Play services' api call base (zai): a register or unregister call queued on
// the ApiManager inside a ClientRequest.
package app.track;

public abstract class ClientSession {
}
