// Stand-in for the object storage service the app uploads files to (OssUploadManager), on the local
// server under /oss/ (the app's settings name it ossEndpoint): PUT /oss/<bucket>/<object> keeps the
// body and answers 200, GET gives it back. A bucket the data file's "storage" section does not list
// in "buckets" answers 404 NoSuchBucket, an object never put 404 NoSuchKey.
package localserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StorageBackend implements LocalServer.Route {

    static final String PATH = "/oss/";

    private final JsonObject data;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    StorageBackend(JsonObject data) {
        this.data = data;
    }

    @Override
    public MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(PATH.length());
        String bucket = path.split("/", 2)[0];
        if (!data.has("buckets") || !data.getAsJsonArray("buckets").contains(new JsonPrimitive(bucket))) {
            // Plain-text error here; the storage service sends an XML error document with this
            // code.
            return new MockResponse().setResponseCode(404).setBody("NoSuchBucket");
        }
        if ("PUT".equals(request.getMethod())) {
            objects.put(path, request.getBody().snapshot().toByteArray());
            return new MockResponse();
        }
        byte[] object = objects.get(path);
        return object == null ? new MockResponse().setResponseCode(404).setBody("NoSuchKey")
                : new MockResponse().setBody(new Buffer().write(object));
    }
}
