// Stand-in for Firebase's FirebaseMessaging under its decompiled name: there is no messaging
// service here, so subscribing to a topic does nothing.
package com.google.firebase.messaging;

public final class a {
    private static final a INSTANCE = new a();

    // getInstance
    public static a a() {
        return INSTANCE;
    }

    // subscribeToTopic
    public void a(String topic) {
    }
}
