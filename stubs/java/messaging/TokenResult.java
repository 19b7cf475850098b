package messaging;

// Stand-in for Firebase Instance ID's InstanceIdResult: the token handed to the app's listener.
public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
