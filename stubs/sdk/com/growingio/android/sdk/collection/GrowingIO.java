// Stand-in for GrowingIO's tracker (the GrowingIO SDK is not served): events and user fields go
// nowhere; every call is a no-op that returns the tracker.
package com.growingio.android.sdk.collection;

public class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public GrowingIO track(String eventId) {
        return this;
    }

    public GrowingIO setUserId(String userId) {
        return this;
    }

    public GrowingIO setPeopleVariable(String key, String value) {
        return this;
    }
}
