// Stand-in for the image loader's request (com.taobao.phenix.request, outside and not served): an
// image uri with its statistics and extras.
package com.taobao.phenix.request;

import java.util.HashMap;
import java.util.Map;

public class ImageRequest {
    private final String imageUri;
    private final ImageStatistics statistics = new ImageStatistics();
    private final Map<String, String> extras = new HashMap<>();

    public ImageRequest(String imageUri) {
        this.imageUri = imageUri;
    }

    public ImageStatistics getStatistics() {
        return statistics;
    }

    public String getImageUri() {
        return imageUri;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
