package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics v3's MapBuilder (not served from a public repository): builds the
 * parameter map of an exception hit for EasyTracker.send, which sends nothing.
 */
public class MapBuilder {

    private final Map<String, String> params = new HashMap<String, String>();

    public static MapBuilder createException(String description, Boolean fatal) {
        MapBuilder builder = new MapBuilder();
        builder.params.put("hitType", "exception");
        builder.params.put("exDescription", description);
        builder.params.put("exFatal", String.valueOf(fatal));
        return builder;
    }

    public Map<String, String> build() {
        return new HashMap<String, String>(params);
    }
}
