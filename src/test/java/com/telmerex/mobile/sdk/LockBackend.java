package com.telmerex.mobile.sdk;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Credentials;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the lock SDK's backend: answers POST &lt;base&gt;/&lt;Operation&gt; with the
 * envelope {"&lt;op&gt;Response": {"status": {"code", "description"}, ...}} from its data file
 * (credentials, and per account the verification code, the files given to it and SE operations for
 * the app). Registration gives a mobile app instance of the account; synchronisation returns the
 * instance's files that the app does not hold in the same state and version (all with forceSync)
 * and takes its LC messages; the account's SE operations go out once, with MORE_AVAILABLE, and
 * their answers come back with the next request; requested additions and removals are in progress
 * until the next synchronisation, which answers NOP while it completes them.
 */
public class LockBackend extends Dispatcher {

    private static final int UNKNOWN_ACCOUNT = 30001;
    private static final int UNKNOWN_INSTANCE = 30002;
    private static final int WRONG_CODE = 30003;
    private static final int UNKNOWN_FILE = 30004;

    private final JSONObject data;
    private final Map<String, Instance> instances = new HashMap<>();
    private int instanceCount;

    /** One registered (or registering) mobile app. */
    public static class Instance {
        final String accountId;
        final JSONArray files;
        JSONArray seOperations;
        boolean confirmed;
        public String pushToken;
        public final JSONArray lcMessages = new JSONArray();
        public final JSONArray seAnswers = new JSONArray();

        Instance(String accountId, JSONArray files, JSONArray seOperations) {
            this.accountId = accountId;
            this.files = files;
            this.seOperations = seOperations;
        }
    }

    public LockBackend(JSONObject data) {
        this.data = data;
    }

    public synchronized Instance instance(String mobileAppInstanceId) {
        return instances.get(mobileAppInstanceId);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        try {
            JSONObject credentials = data.getJSONObject("credentials");
            if (!Credentials.basic(credentials.getString("user"), credentials.getString("password"))
                    .equals(request.getHeader("Authorization"))) {
                return new MockResponse().setResponseCode(401);
            }
            String path = request.getPath();
            String operation = path.substring(path.lastIndexOf('/') + 1);
            operation = Character.toLowerCase(operation.charAt(0)) + operation.substring(1);
            JSONObject body = new JSONObject(request.getBody().readUtf8()).getJSONObject(operation + "Request");
            JSONObject answer = answer(operation, body);
            if (answer == null) {
                return new MockResponse().setResponseCode(404);
            }
            return new MockResponse().setBody(new JSONObject().put(operation + "Response", answer).toString());
        } catch (JSONException e) {
            return new MockResponse().setResponseCode(400).setBody(String.valueOf(e));
        }
    }

    private JSONObject answer(String operation, JSONObject body) throws JSONException {
        if (operation.equals("registerStart")) {
            String accountId = body.getString("accountId");
            JSONObject account = data.getJSONObject("accounts").optJSONObject(accountId);
            if (account == null) {
                return status(UNKNOWN_ACCOUNT, "Unknown account " + accountId);
            }
            String id = "MA-" + (++instanceCount);
            instances.put(id, new Instance(accountId, new JSONArray(account.getJSONArray("files").toString()),
                    account.optJSONArray("seOperations")));
            return status(0, "OK").put("mobileAppInstanceId", id);
        }
        Instance instance = instances.get(body.getString("mobileAppInstanceId"));
        if (instance == null || !(instance.confirmed || operation.equals("registerFinish"))) {
            return status(UNKNOWN_INSTANCE, "Unknown mobile app instance");
        }
        switch (operation) {
            case "registerFinish":
                String code = data.getJSONObject("accounts").getJSONObject(instance.accountId).getString("verificationCode");
                if (!code.equals(body.getString("verificationCode"))) {
                    return status(WRONG_CODE, "Wrong verification code");
                }
                instance.confirmed = true;
                return status(0, "OK");
            case "unregister":
                instances.remove(body.getString("mobileAppInstanceId"));
                return status(0, "OK");
            case "updatePushToken":
                instance.pushToken = body.getString("pushToken");
                return status(0, "OK");
            case "requestAddFile":
            case "requestRemoveFile":
                JSONObject file = find(instance, body.getJSONObject("fileInfo"));
                if (file == null) {
                    return status(UNKNOWN_FILE, "Unknown file");
                }
                file.getJSONObject("fileInfo").put("fileStateSdk",
                        operation.equals("requestAddFile") ? "deployInProgress" : "removeInProgress");
                return status(0, "OK");
            case "synchronize":
                return synchronize(instance, body);
            default:
                return null;
        }
    }

    private JSONObject synchronize(Instance instance, JSONObject body) throws JSONException {
        JSONArray messages = body.optJSONArray("lcMessages");
        for (int i = 0; messages != null && i < messages.length(); i++) {
            instance.lcMessages.put(messages.get(i));
        }
        JSONArray answers = body.optJSONArray("seOperations");
        for (int i = 0; answers != null && i < answers.length(); i++) {
            instance.seAnswers.put(answers.get(i));
        }
        boolean completing = false;
        for (int i = 0; i < instance.files.length(); i++) {
            JSONObject info = instance.files.getJSONObject(i).getJSONObject("fileInfo");
            String state = info.getString("fileStateSdk");
            if (state.endsWith("InProgress")) {
                info.put("fileStateSdk", state.equals("deployInProgress") ? "deployed" : "removed");
                info.put("metadataVersion", info.getInt("metadataVersion") + 1);
                completing = true;
            }
        }
        if (completing) {
            return status(0, "OK").put("operation", "NOP");
        }
        JSONObject content = body.getJSONObject("syncContent");
        JSONArray held = content.optJSONArray("fileInfos");
        JSONArray changed = new JSONArray();
        for (int i = 0; i < instance.files.length(); i++) {
            JSONObject file = instance.files.getJSONObject(i);
            if (content.getBoolean("forceSync") || !holds(held, file.getJSONObject("fileInfo"))) {
                changed.put(file);
            }
        }
        JSONObject answer = status(0, "OK").put("files", changed);
        if (instance.seOperations != null) {
            answer.put("operation", "MORE_AVAILABLE").put("seOperations", instance.seOperations);
            instance.seOperations = null;
            return answer;
        }
        return answer.put("operation", "DONE");
    }

    private static boolean holds(JSONArray held, JSONObject info) throws JSONException {
        for (int i = 0; held != null && i < held.length(); i++) {
            JSONObject own = held.getJSONObject(i);
            if (sameFile(own, info) && own.getString("fileStateSdk").equals(info.getString("fileStateSdk"))
                    && own.getLong("metadataVersion") == info.getLong("metadataVersion")) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject find(Instance instance, JSONObject info) throws JSONException {
        for (int i = 0; i < instance.files.length(); i++) {
            JSONObject file = instance.files.getJSONObject(i);
            if (sameFile(file.getJSONObject("fileInfo"), info)) {
                return file;
            }
        }
        return null;
    }

    /** The same file id, or for files without one the same definition. */
    private static boolean sameFile(JSONObject a, JSONObject b) throws JSONException {
        String key = a.has("fileName") && b.has("fileName") ? "fileName" : "fileDefinitionIdentifier";
        JSONObject x = a.optJSONObject(key);
        JSONObject y = b.optJSONObject(key);
        return x != null && y != null && x.getLong("projectId") == y.getLong("projectId")
                && x.optString("fileId").equals(y.optString("fileId"))
                && x.optString("fileDefinitionName").equals(y.optString("fileDefinitionName"));
    }

    private static JSONObject status(int code, String description) throws JSONException {
        return new JSONObject().put("status", new JSONObject().put("code", code).put("description", description));
    }
}
