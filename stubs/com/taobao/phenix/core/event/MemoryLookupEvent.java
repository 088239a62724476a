// Stand-in for the image loader's memory-lookup event (com.taobao.phenix.core.event, outside and
// not served): the image's uri and the request's extras.
package com.taobao.phenix.core.event;

import java.util.Map;

public class MemoryLookupEvent {
    public final String uri;
    public Map<String, String> extras;

    public MemoryLookupEvent(String uri) {
        this.uri = uri;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }
}
