// Stand-in for the MAN (mobile analytics) SDK's hit builders: a custom hit is a map of its name,
// page and properties.
package com.alibaba.sdk.android.man;

import java.util.HashMap;
import java.util.Map;

public class MANHitBuilders {

    public static class MANCustomHitBuilder {

        private final Map<String, String> hit = new HashMap<>();

        public MANCustomHitBuilder(String eventName) {
            hit.put("eventName", eventName);
        }

        public MANCustomHitBuilder setEventPage(String page) {
            hit.put("page", page);
            return this;
        }

        public MANCustomHitBuilder setProperties(Map<String, String> properties) {
            hit.putAll(properties);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
