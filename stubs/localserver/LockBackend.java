// Stand-in for the lock SDK's backend, on the local server under /lock/public/ (the app's settings
// name it lockApiBaseUrl). Each operation is a POST <base>/<Operation> of {"<op>Request": {..}},
// answered by {"<op>Response": {"status": {"code", "description"}, ..}} from the data file's "lock"
// section: the credentials the SDK must send (Basic), and per account its verification code, the
// files given to it and SE operations for the app. registerStart gives a mobile app instance of the
// account, registerFinish confirms it with the account's code; synchronize returns the instance's
// files the app does not hold in the same state and version (all with forceSync) and keeps the LC
// messages it brings; the account's SE operations go out once, with MORE_AVAILABLE, and their
// answers come back with the next request; requestAddFile and requestRemoveFile put a file in
// progress until the next synchronisation, which answers NOP while it completes them; unregister
// and updatePushToken act on the instance. Codes from 30000 are the backend's refusals (unknown
// account, instance or file, wrong code); wrong credentials get HTTP 401.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Credentials;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class LockBackend implements LocalServer.Route {

    static final String PATH = "/lock/public/";

    private static final int UNKNOWN_ACCOUNT = 30001;
    private static final int UNKNOWN_INSTANCE = 30002;
    private static final int WRONG_CODE = 30003;
    private static final int UNKNOWN_FILE = 30004;

    private final JsonObject data;
    private final Map<String, Instance> instances = new HashMap<>();
    private int instanceCount;

    /**
     * One mobile app registered (or registering) for an account, with what it sent.
     */
    public static class Instance {
        final String accountId;
        final JsonArray files;
        JsonArray seOperations;
        boolean confirmed;
        public String pushToken;
        public final JsonArray lcMessages = new JsonArray();
        public final JsonArray seAnswers = new JsonArray();

        Instance(String accountId, JsonArray files, JsonArray seOperations) {
            this.accountId = accountId;
            this.files = files;
            this.seOperations = seOperations;
        }
    }

    LockBackend(JsonObject data) {
        this.data = data;
    }

    public synchronized Instance instance(String mobileAppInstanceId) {
        return instances.get(mobileAppInstanceId);
    }

    @Override
    public synchronized MockResponse answer(RecordedRequest request) {
        JsonObject credentials = data.getAsJsonObject("credentials");
        if (!Credentials.basic(text(credentials, "user"), text(credentials, "password")).equals(request.getHeader("Authorization"))) {
            return new MockResponse().setResponseCode(401);
        }
        String operation = request.getRequestUrl().encodedPath().substring(PATH.length());
        operation = operation.isEmpty() ? operation : Character.toLowerCase(operation.charAt(0)) + operation.substring(1);
        JsonObject body;
        try {
            body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject().getAsJsonObject(operation + "Request");
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null) {
            return new MockResponse().setResponseCode(400);
        }
        JsonObject answer = answer(operation, body);
        if (answer == null) {
            return new MockResponse().setResponseCode(404);
        }
        JsonObject envelope = new JsonObject();
        envelope.add(operation + "Response", answer);
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(envelope.toString());
    }

    private JsonObject answer(String operation, JsonObject body) {
        JsonObject accounts = data.getAsJsonObject("accounts");
        if (operation.equals("registerStart")) {
            String accountId = text(body, "accountId");
            JsonObject account = (accountId == null) ? null : accounts.getAsJsonObject(accountId);
            if (account == null) {
                return status(UNKNOWN_ACCOUNT, "Unknown account " + accountId);
            }
            String id = "MA-" + (++instanceCount);
            JsonArray operations = account.getAsJsonArray("seOperations");
            instances.put(id, new Instance(accountId, account.getAsJsonArray("files").deepCopy(),
                    (operations == null) ? null : operations.deepCopy()));
            JsonObject answer = status(0, "OK");
            answer.addProperty("mobileAppInstanceId", id);
            return answer;
        }
        String id = text(body, "mobileAppInstanceId");
        Instance instance = (id == null) ? null : instances.get(id);
        if (instance == null || !(instance.confirmed || operation.equals("registerFinish"))) {
            return status(UNKNOWN_INSTANCE, "Unknown mobile app instance");
        }
        switch (operation) {
            case "registerFinish":
                if (!text(accounts.getAsJsonObject(instance.accountId), "verificationCode").equals(text(body, "verificationCode"))) {
                    return status(WRONG_CODE, "Wrong verification code");
                }
                instance.confirmed = true;
                return status(0, "OK");
            case "unregister":
                instances.remove(id);
                return status(0, "OK");
            case "updatePushToken":
                instance.pushToken = text(body, "pushToken");
                return status(0, "OK");
            case "requestAddFile":
            case "requestRemoveFile":
                JsonObject file = find(instance, body.getAsJsonObject("fileInfo"));
                if (file == null) {
                    return status(UNKNOWN_FILE, "Unknown file");
                }
                file.getAsJsonObject("fileInfo").addProperty("fileStateSdk",
                        operation.equals("requestAddFile") ? "deployInProgress" : "removeInProgress");
                return status(0, "OK");
            case "synchronize":
                return synchronize(instance, body);
            default:
                return null;
        }
    }

    private JsonObject synchronize(Instance instance, JsonObject body) {
        if (body.has("lcMessages")) {
            instance.lcMessages.addAll(body.getAsJsonArray("lcMessages"));
        }
        if (body.has("seOperations")) {
            instance.seAnswers.addAll(body.getAsJsonArray("seOperations"));
        }
        boolean completing = false;
        for (JsonElement file : instance.files) {
            JsonObject info = file.getAsJsonObject().getAsJsonObject("fileInfo");
            String state = text(info, "fileStateSdk");
            if (state.endsWith("InProgress")) {
                info.addProperty("fileStateSdk", state.equals("deployInProgress") ? "deployed" : "removed");
                info.addProperty("metadataVersion", info.get("metadataVersion").getAsLong() + 1);
                completing = true;
            }
        }
        if (completing) {
            JsonObject answer = status(0, "OK");
            answer.addProperty("operation", "NOP");
            return answer;
        }
        JsonObject content = body.getAsJsonObject("syncContent");
        JsonArray held = content.getAsJsonArray("fileInfos");
        JsonArray changed = new JsonArray();
        for (JsonElement file : instance.files) {
            if (content.get("forceSync").getAsBoolean() || !holds(held, file.getAsJsonObject().getAsJsonObject("fileInfo"))) {
                changed.add(file);
            }
        }
        JsonObject answer = status(0, "OK");
        answer.add("files", changed);
        if (instance.seOperations != null) {
            answer.addProperty("operation", "MORE_AVAILABLE");
            answer.add("seOperations", instance.seOperations);
            instance.seOperations = null;
        } else {
            answer.addProperty("operation", "DONE");
        }
        return answer;
    }

    private static boolean holds(JsonArray held, JsonObject info) {
        for (int i = 0; held != null && i < held.size(); i++) {
            JsonObject own = held.get(i).getAsJsonObject();
            if (sameFile(own, info) && text(own, "fileStateSdk").equals(text(info, "fileStateSdk"))
                    && own.get("metadataVersion").getAsLong() == info.get("metadataVersion").getAsLong()) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject find(Instance instance, JsonObject info) {
        for (JsonElement file : instance.files) {
            if (info != null && sameFile(file.getAsJsonObject().getAsJsonObject("fileInfo"), info)) {
                return file.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The same file id, or for files without one the same definition.
     */
    private static boolean sameFile(JsonObject a, JsonObject b) {
        String key = a.has("fileName") && b.has("fileName") ? "fileName" : "fileDefinitionIdentifier";
        JsonObject x = a.getAsJsonObject(key);
        JsonObject y = b.getAsJsonObject(key);
        return x != null && y != null && x.get("projectId").getAsLong() == y.get("projectId").getAsLong()
                && String.valueOf(text(x, "fileId")).equals(String.valueOf(text(y, "fileId")))
                && String.valueOf(text(x, "fileDefinitionName")).equals(String.valueOf(text(y, "fileDefinitionName")));
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return (value == null || value.isJsonNull()) ? null : value.getAsString();
    }

    private static JsonObject status(int code, String description) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("description", description);
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        return answer;
    }
}
