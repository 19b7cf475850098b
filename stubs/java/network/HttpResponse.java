package network;

// Stand-in for Firebase Crashlytics' HttpResponse: the status code and body of a GET.
public final class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
