package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

import message.ParsedMessage;

// Stand-in for Firebase Cloud Messaging's RemoteMessage: the message's bundle (X), its data map
// (Y) and its notification part (Z), the last two filled lazily by the reader as in the real one.
public final class RemoteMessage {
    public final Bundle X;
    public Map<String, String> Y;
    public ParsedMessage Z;

    public RemoteMessage(Bundle bundle) {
        X = bundle;
    }
}
