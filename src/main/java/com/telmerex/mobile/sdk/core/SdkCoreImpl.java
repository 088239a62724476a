/*
 * Keeps the SDK's state and turns app calls into backend requests, reader-side actions and
 * listener events. initialize hands over the Context. initCore opens the stores, wires the reader
 * objects around one shared SessionStore and restores the stored state. startSdk then builds the
 * backend client, starts the reader controller and pushes the BLE settings. Backend operations
 * post JSON through callBackend and report their outcome to the EventDispatcher when the answer
 * arrives, possibly on another thread. For that reason the files and lcMessages lists are guarded
 * by their own monitors, the radio set is concurrent and the registration fields are volatile.
 */
package com.telmerex.mobile.sdk.core;

import android.content.Context;

import com.telmerex.mobile.sdk.api.ConfigProvider;
import com.telmerex.mobile.sdk.api.FileSyncApi;
import com.telmerex.mobile.sdk.api.JsonTransformer;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkBaseEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkPasswordEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkSynchronizeEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.BleOutputPower;
import com.telmerex.mobile.sdk.api.types.BleRole;
import com.telmerex.mobile.sdk.bridge.ReaderEventBridge;
import com.telmerex.mobile.sdk.callback.ResponseHandler;
import com.telmerex.mobile.sdk.common.DataFormat;
import com.telmerex.mobile.sdk.common.FileAddressingType;
import com.telmerex.mobile.sdk.common.InterfaceState;
import com.telmerex.mobile.sdk.common.InternalDefaultMode;
import com.telmerex.mobile.sdk.common.InternalRfInterface;
import com.telmerex.mobile.sdk.crypto.CipherHelper;
import com.telmerex.mobile.sdk.data.CachedType;
import com.telmerex.mobile.sdk.data.ConfigRecord;
import com.telmerex.mobile.sdk.data.InternalPushType;
import com.telmerex.mobile.sdk.device.DeviceInfo;
import com.telmerex.mobile.sdk.error.InternalSdkException;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.error2.RfInterfaces;
import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.error2.SdkStatusException;
import com.telmerex.mobile.sdk.events.EventDispatcher;
import com.telmerex.mobile.sdk.fileops.FileDeleteCommand;
import com.telmerex.mobile.sdk.fileops.FileDeployCommand;
import com.telmerex.mobile.sdk.fileops.FileReadCommand;
import com.telmerex.mobile.sdk.fileops.FileWriteCommand;
import com.telmerex.mobile.sdk.logging.ErrorLogger;
import com.telmerex.mobile.sdk.model.Destination;
import com.telmerex.mobile.sdk.model.EncryptedKeyMaterial;
import com.telmerex.mobile.sdk.model.FileDefinitionIdentifier;
import com.telmerex.mobile.sdk.model.FileInfo;
import com.telmerex.mobile.sdk.model.FileRecord;
import com.telmerex.mobile.sdk.model.FileState;
import com.telmerex.mobile.sdk.model.MessageNormalizer;
import com.telmerex.mobile.sdk.model.NameValuePair;
import com.telmerex.mobile.sdk.model.NotificationType;
import com.telmerex.mobile.sdk.network.ApiClient;
import com.telmerex.mobile.sdk.network.ApiUtils;
import com.telmerex.mobile.sdk.network.Result;
import com.telmerex.mobile.sdk.protocol.ResponseBuilder;
import com.telmerex.mobile.sdk.protocol.SdkException3;
import com.telmerex.mobile.sdk.protocol.SdkFacade;
import com.telmerex.mobile.sdk.protocol.SessionStore;
import com.telmerex.mobile.sdk.serialization.DeserializationError;
import com.telmerex.mobile.sdk.serialization.StorageManager;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.syncerror.ServiceException;
import com.telmerex.mobile.sdk.syncmanager.SyncManager;
import com.telmerex.mobile.sdk.transport.CommandHandler;
import com.telmerex.mobile.sdk.transport.ReaderController;
import com.telmerex.mobile.sdk.transport.ReaderFacade;
import com.telmerex.mobile.sdk.types.AddressingMode;
import com.telmerex.mobile.sdk.types.FileKeyMode;
import com.telmerex.mobile.sdk.types.InterfaceSource;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK core. It keeps the SDK's state (mobile app id, registration, the files the backend gave,
 * settings, the queue of LC messages for the backend), talks to the backend through ApiClient and
 * tells the listeners through the EventDispatcher.
 * <p>
 * The state lives here and is written through StorageManager when the store is ready; a store that
 * does not open leaves the core working on what it holds for this run.
 * <p>
 * Backend operations (POST base URL + operation name, body {"&lt;op&gt;Request": {...}}):
 * registerStart {accountId, mobileAppId, rfInterfaces, notificationType, pushToken, pushType,
 * device} gives {mobileAppInstanceId}; registerFinish {mobileAppInstanceId, verificationCode};
 * unregister and the others carry {mobileAppInstanceId}; updatePushToken {pushToken, pushType};
 * requestAddFile {fileInfo, parameters [{name, value}]}; requestRemoveFile {fileInfo}; synchronize
 * as SyncManager sends it. The SE operations a synchronisation returns are JSON objects named by
 * their "operation" (LC_READ_2, LC_WRITE, ...) carrying the file command's own fields; each is
 * answered with the command's response.
 */
public class SdkCoreImpl implements FileRepository, FileSyncApi, ConfigProvider, JsonTransformer, FlagListener {

    private static final String TAG = "SdkCore";
    /**
     * Returned by getSdkVersion and sent, encoded, as the sdkVersion config value in startSdk.
     */
    private static final String SDK_VERSION = "1.0.0";

    /**
     * Names passed to callBackend, one per backend operation; synchronisation uses SyncManager's
     * own requests.
     */
    private static final String OP_REGISTER_START = "registerStart";
    private static final String OP_REGISTER_FINISH = "registerFinish";
    private static final String OP_UNREGISTER = "unregister";
    private static final String OP_UPDATE_PUSH_TOKEN = "updatePushToken";
    private static final String OP_REQUEST_ADD_FILE = "requestAddFile";
    private static final String OP_REQUEST_REMOVE_FILE = "requestRemoveFile";

    /** Bytes of queued LC messages sent with one synchronisation request. */
    private static final int LC_MESSAGE_BYTES_PER_SYNC = 10 * 5120;

    /**
     * Set by initialize. initCore builds the stores and the reader controller from it, and
     * getDeviceInfo reads the device through it, so initialize must run first.
     */
    private Context context;
    /**
     * Null until initCore; storageReady checks for that before any read or write.
     */
    private StorageManager storageManager;
    /**
     * The file store that the reader commands and the SE operations in transform read and write;
     * it is kept even when its init fails.
     */
    private FileManager fileManager;
    private EventDispatcher eventDispatcher;
    private ReaderEventBridge readerEventBridge;
    private ReaderController readerController;
    /**
     * One instance shared by the CommandHandler, the ReaderController, the SdkFacade and the
     * deploy and delete SE operations.
     */
    private SessionStore sessionStore;
    /**
     * Entry to the reader side for config, service activation and outgoing messages. It is null
     * until initCore, so every RF method needs initCore first.
     */
    private SdkFacade sdkFacade;
    // The radios the app switched on for readers.
    private final Set<InternalRfInterface> activeInterfaces = new CopyOnWriteArraySet<>();
    /**
     * Given to each SyncManager and used for failed push token updates.
     */
    private final ErrorLogger errorLogger = new ErrorLogger();

    /**
     * Set only at the end of startSdk. The BLE setters push values to the reader side only once it
     * is true; before that, startSdk pushes the stored values.
     */
    private volatile boolean started;
    /**
     * Service id of the reader service in mobile app id mode, the id sent at registerStart and the
     * service id of every password sent.
     */
    private long mobileAppId;
    private String baseUrl;
    private String user;
    private String password;
    /**
     * Built by startSdk and rebuilt when pinning changes; callBackend uses it, so backend calls
     * need startSdk.
     */
    private ApiClient apiClient;

    /**
     * Set by a successful registerStart and cleared by unregister. It is stored as the text NOT
     * SET when null, and it is volatile because backend answers write it.
     */
    private volatile String instanceId;
    /**
     * True only between a successful registerFinish and either unregister or a new registerStart.
     * Together with instanceId it gates requireInstance.
     */
    private volatile boolean registered;
    /**
     * The radios named at the last registration start. They are stored with the registration and
     * not used for activation here.
     */
    private RfInterfaces requestedRfInterfaces = new RfInterfaces(false, false);
    /**
     * Random 16 bytes, encoded, made only when no stored id exists; sent at registration and as
     * reader config.
     */
    private String deviceId;
    private String pushToken;
    private InternalPushType pushType = InternalPushType.UNKNOWN;

    /**
     * False means mobile app id mode with one reader service. The flag is not stored, so each run
     * starts in that mode.
     */
    private boolean projectAddressingMode;
    /**
     * Not stored either. When on, ApiClient gets the certificates the store holds.
     */
    private boolean certPinning = true;
    /**
     * -70 until restoreState reads the stored value.
     */
    private int rssiThreshold = -70;
    private BleOutputPower outputPower = BleOutputPower.HIGH;
    /**
     * Never changed here; startSdk sends it before the other BLE settings.
     */
    private BleRole bleRole = BleRole.BLE_ROLE_PERIPHERAL;

    /**
     * Guarded by its own monitor; callers that need to iterate take a copy through
     * getAllFileRecords.
     */
    private final List<FileRecord> files = new ArrayList<>();
    // LC messages for the backend while the store is not ready; the first lcMessagesMarked went
    // out with the running synchronisation.
    private final List<JSONObject> lcMessages = new ArrayList<>();
    /**
     * Set by getConfig to the count of leading messages put in the request, and cleared by
     * onEnabledChanged or unregister; guarded by lcMessages.
     */
    private int lcMessagesMarked;

    /** The answer of one backend operation: OK with its response, or the failure's status. */
    private interface BackendAnswer {
        void onAnswer(SdkStatus status, JSONObject response);
    }

    // start and settings

    @Override
    public void initialize(Context context) {
        // Only stores the Context; nothing is opened until initCore.
        this.context = context;
    }

    /**
     * Opens the settings store and the file store, builds the dispatcher and the reader event
     * bridge, converts a legacy store once and restores the persisted state.
     */
    @Override
    public void initCore() throws SdkException2 {
        storageManager = new StorageManager(context, this);
        try {
            // A DeserializationError here is only logged and leaves the store not ready, so
            // persist and restoreState do nothing for this run.
            storageManager.open();
        } catch (DeserializationError e) {
            SdkErrorFactory.log(TAG, "Settings store not opened: " + e.getStatus());
        }
        fileManager = new FileManager(context);
        try {
            fileManager.init();
        } catch (Exception e) {
            // The store's own failures and unchecked ones from the database alike leave the file
            // commands answering with store errors.
            SdkErrorFactory.log(TAG, "File store not opened: " + e);
        }
        // The reader objects depend on one another: the facade and the command handler need the
        // controller and the bridge, and setListeners then hands them back to the controller, so
        // these steps keep this order.
        eventDispatcher = new EventDispatcher(this);
        readerEventBridge = new ReaderEventBridge(this);
        readerController = new ReaderController(context);
        sessionStore = new SessionStore();
        ReaderFacade readerFacade = new ReaderFacade(readerEventBridge, readerController);
        CommandHandler commandHandler = new CommandHandler(readerController, fileManager, readerEventBridge, sessionStore);
        readerController.setListeners(readerFacade, commandHandler, sessionStore);
        // Built last because it wraps the file store, the reader facade and the session store made
        // above.
        sdkFacade = new SdkFacade(fileManager, readerFacade, sessionStore);

        storageManager.syncWithTimestamp(System.currentTimeMillis());
        // Runs after the stores open, so a ready store fills the fields. deviceId stays null only
        // when the store is not ready or holds none.
        restoreState();
        if (deviceId == null) {
            // A store that is not ready keeps nothing, so each such run makes a fresh device id.
            deviceId = SdkErrorFactory.encode(CipherHelper.randomBytes(16));
            persist(() -> storageManager.writeSecondaryText(deviceId));
        }
    }

    private boolean storageReady() {
        // storageManager is null before initCore.
        return storageManager != null && storageManager.isReady();
    }

    /**
     * Writes are dropped when the store is not ready. A DeserializationError from the write is
     * logged and swallowed; any other exception reaches the caller.
     */
    private void persist(Runnable write) {
        if (storageReady()) {
            try {
                write.run();
            } catch (DeserializationError e) {
                SdkErrorFactory.log(TAG, "Not stored: " + e.getStatus());
            }
        }
    }

    /**
     * Reads field by field, so an error midway leaves the fields already read set and the rest at
     * their defaults. Stored files are appended to files, not merged.
     */
    private void restoreState() {
        if (!storageReady()) {
            return;
        }
        try {
            registered = storageManager.readFlag();
            String id = storageManager.readText();
            // NOT SET is how saveRegistration stores a missing instance id.
            instanceId = "NOT SET".equals(id) ? null : id;
            deviceId = storageManager.readSecondaryText();
            requestedRfInterfaces = storageManager.readFlagPair();
            rssiThreshold = storageManager.readCachedInt();
            // The cached type is mapped by constant name, so CachedType and BleOutputPower must
            // share names; setBleOutputPower maps the other way.
            outputPower = BleOutputPower.valueOf(storageManager.readCachedType().name());
            pushType = storageManager.readProtocol();
            pushToken = storageManager.readBytesAsText();
            synchronized (files) {
                files.addAll(storageManager.readDeviceList());
            }
        } catch (DeserializationError e) {
            SdkErrorFactory.log(TAG, "State not restored: " + e.getStatus());
        }
    }

    private void saveRegistration() {
        // All three values go through one persist call, so one readiness check covers them.
        persist(() -> {
            storageManager.writeFlag(registered);
            storageManager.writeText(instanceId == null ? "NOT SET" : instanceId);
            storageManager.writeFlagPair(requestedRfInterfaces);
        });
    }

    private void saveFile(final FileRecord record) {
        persist(() -> storageManager.writeDevice(record));
    }

    @Override
    public boolean isSdkStarted() {
        return started;
    }

    @Override
    public void startSdk(long mobileAppId, String user, String password, String baseUrl) throws SdkException2 {
        this.mobileAppId = mobileAppId;
        this.user = user;
        this.password = password;
        this.baseUrl = baseUrl;
        apiClient = buildApiClient();
        try {
            // Called on the main thread: the BLE classes make their Handlers where they are built.
            readerController.start();
        } catch (InternalSdkException e) {
            throw new SdkException2(e.getStatus(), "Reader side not started");
        }
        // The role first: setting it builds the BLE stack anew, with its own RSSI and power.
        applyConfig(Collections.singletonMap("bleRole", (bleRole == BleRole.BLE_ROLE_CENTRAL) ? "central" : "peripheral"));
        Map<String, String> config = new HashMap<>();
        // The values restored or set before start are used here. powerlevel is the enum name in
        // lower case, so HIGH is sent as high.
        config.put("rssi", String.valueOf(rssiThreshold));
        config.put("powerlevel", outputPower.name().toLowerCase(Locale.ENGLISH));
        config.put("deviceId", deviceId);
        // The version text is taken as UTF-8 bytes and then passed through the same encoder as the
        // device id.
        config.put("sdkVersion", SdkErrorFactory.encode(SDK_VERSION.getBytes(StandardCharsets.UTF_8)));
        applyConfig(config);
        started = true;
    }

    /**
     * Certificates come from the store only when pinning is on and the store is ready; otherwise
     * the client gets null. Either failure keeps its own status in the thrown SdkException2.
     */
    private ApiClient buildApiClient() throws SdkException2 {
        try {
            return new ApiClient(baseUrl, user, password, certPinning,
                    (certPinning && storageReady()) ? storageManager.getPrimaryCertificates() : null);
        } catch (ServiceException | DeserializationError e) {
            SdkStatus status = (e instanceof ServiceException) ? ((ServiceException) e).getStatus()
                    : ((DeserializationError) e).getStatus();
            throw new SdkException2(status, "Backend client not built");
        }
    }

    @Override
    public String getSdkVersion() {
        return SDK_VERSION;
    }

    @Override
    public boolean isRegistered() {
        return registered;
    }

    /**
     * The active radios change over to the reader services of the new mode.
     */
    @Override
    public void setProjectAddressingMode(boolean projectAddressingMode) throws SdkException2 {
        // With no change, the radios are not cycled.
        if (projectAddressingMode == this.projectAddressingMode) {
            return;
        }
        // A copy is needed because deactivateRfInterface removes from activeInterfaces. Services
        // go down while serviceIds still answers for the old mode and come up after the switch.
        // From mobile app id mode to project mode, for example, the mobileAppId service goes down,
        // then one service per LC project with an activated file comes up. A throw before the
        // switch leaves the old mode in place.
        List<InternalRfInterface> active = new ArrayList<>(activeInterfaces);
        for (InternalRfInterface rfInterface : active) {
            deactivateRfInterface(rfInterface);
        }
        this.projectAddressingMode = projectAddressingMode;
        for (InternalRfInterface rfInterface : active) {
            activateRfInterface(rfInterface);
        }
    }

    @Override
    public boolean getProjectAddressingMode() {
        return projectAddressingMode;
    }

    @Override
    public void disableCertPinning() throws SdkException2 {
        // The flag is set first because buildApiClient reads it.
        certPinning = false;
        apiClient = buildApiClient();
    }

    @Override
    public void enableCertPinning() throws SdkException2 {
        certPinning = true;
        apiClient = buildApiClient();
    }

    @Override
    public boolean isCertPinningEnabled() {
        return certPinning;
    }

    @Override
    public int getBleRssiThreshold() {
        return rssiThreshold;
    }

    @Override
    public void setBleRssiThreshold(final int threshold) throws SdkException2 {
        // applyConfig runs before the field and the store change, so a refused value throws and
        // changes nothing.
        if (started) {
            applyConfig(Collections.singletonMap("rssi", String.valueOf(threshold)));
        }
        rssiThreshold = threshold;
        persist(() -> storageManager.writeCachedInt(threshold));
    }

    @Override
    public BleRole getBleRole() {
        return bleRole;
    }

    @Override
    public BleOutputPower getBleOutputPower() {
        return outputPower;
    }

    @Override
    public void setBleOutputPower(final BleOutputPower power) throws SdkException2 {
        // As with the RSSI, a refused level throws before anything is stored.
        if (started) {
            applyConfig(Collections.singletonMap("powerlevel", power.name().toLowerCase(Locale.ENGLISH)));
        }
        outputPower = power;
        persist(() -> storageManager.writeCachedType(CachedType.valueOf(power.name())));
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        // A new DeviceInfo is built on each call.
        return new DeviceInfo(context);
    }

    // backend

    private void callBackend(String operation, JSONObject request, final BackendAnswer answer) {
        // The handler runs when ApiClient delivers the result, after the calling method has
        // returned. Success gives a fresh SdkStatus and the unwrapped response. A ServiceException
        // from unwrapping gives its status and a null response, so every answer checks the status
        // before the response.
        apiClient.postRequest(operation, request, new ResponseHandler() {
            @Override
            public void handleResponse(Result<JSONObject> result) {
                try {
                    answer.onAnswer(new SdkStatus(), ApiUtils.unwrapResponse(result));
                } catch (ServiceException e) {
                    answer.onAnswer(e.getStatus(), null);
                }
            }
        });
    }

    private String requireInstance() throws SdkException2 {
        // The volatile id is read once, so the check and the return see the same value. Between
        // registerStart and registerFinish the id is set but registered is false, so this throws
        // SDK_NOT_REGISTERED.
        String id = instanceId;
        if (id == null || !registered) {
            SdkStatus status = SdkErrorFactory.create(ErrorCode.SDK_NOT_REGISTERED, "SDK is not registered.");
            throw new SdkException2(status, "SDK is not registered.");
        }
        return id;
    }

    private static SdkException2 requestError(Exception e) {
        // Turns a JSON or other build failure into GENERAL_ERROR with the cause attached; it is
        // thrown before anything is posted.
        return new SdkException2(SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Request not built", e), String.valueOf(e));
    }

    @Override
    public void initiateRegistration(String accountId, String pushToken, InternalPushType pushType,
                                     RfInterfaces rfInterfaces, NotificationType notificationType) throws SdkException2 {
        // A null token keeps the stored one. A new token is stored first, and it is also sent to
        // the backend if the app is still registered.
        if (pushToken != null) {
            setPushToken(pushToken, pushType);
        }
        // Kept in memory now; stored only when registerStart succeeds.
        requestedRfInterfaces = rfInterfaces;
        JSONObject request = new JSONObject();
        try {
            DeviceInfo info = getDeviceInfo();
            request.put("accountId", accountId);
            request.put("mobileAppId", mobileAppId);
            request.put("rfInterfaces", RfInterfaces.toJson(rfInterfaces));
            request.put("notificationType", notificationType.name());
            // this.pushToken is used, not the argument, so a null argument sends the token stored
            // earlier.
            request.put("pushToken", this.pushToken);
            request.put("pushType", this.pushType.name());
            request.put("device", new JSONObject().put("deviceId", deviceId)
                    .put("manufacturer", info.getProfileText()).put("model", info.getSecondaryProfileText())
                    .put("osVersion", info.getTaggedText()).put("platform", info.getSettingText()));
        } catch (JSONException e) {
            throw requestError(e);
        }
        callBackend(OP_REGISTER_START, request, new BackendAnswer() {
            @Override
            public void onAnswer(SdkStatus status, JSONObject response) {
                String id = (response == null) ? null : response.optString("mobileAppInstanceId", null);
                // An OK answer without mobileAppInstanceId becomes an INVALID_RESPONSE failure, so
                // listeners never hear success without an id.
                if (status.isOk() && id == null) {
                    status = ApiUtils.createBackendException(com.telmerex.mobile.sdk.model.ErrorCode.INVALID_RESPONSE,
                            "No mobile app instance id").getStatus();
                }
                if (status.isOk()) {
                    instanceId = id;
                    // The new instance counts as registered only after registerFinish succeeds, so
                    // starting again clears an earlier registration.
                    registered = false;
                    saveRegistration();
                }
                // Listeners hear the outcome on success and on failure alike.
                eventDispatcher.notifyRegistrationStart(status);
            }
        });
    }

    @Override
    public void register(String verificationCode) throws SdkException2 {
        // Only an instance id is needed, not registration. A failed registerFinish leaves both
        // unchanged, so the code can be sent again.
        final String id = instanceId;
        if (id == null) {
            SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Registration not initiated");
            throw new SdkException2(status, "Registration not initiated");
        }
        JSONObject request = new JSONObject();
        try {
            request.put("mobileAppInstanceId", id);
            request.put("verificationCode", verificationCode);
        } catch (JSONException e) {
            throw requestError(e);
        }
        callBackend(OP_REGISTER_FINISH, request, new BackendAnswer() {
            @Override
            public void onAnswer(SdkStatus status, JSONObject response) {
                if (status.isOk()) {
                    registered = true;
                    saveRegistration();
                }
                eventDispatcher.notifyRegistrationFinished(status);
            }
        });
    }

    /**
     * On success the registration, the files and the queued LC messages are dropped.
     */
    @Override
    public void unregister() throws SdkException2 {
        // Throws before posting unless registered.
        JSONObject request = instanceRequest(requireInstance());
        callBackend(OP_UNREGISTER, request, new BackendAnswer() {
            @Override
            public void onAnswer(SdkStatus status, JSONObject response) {
                if (status.isOk()) {
                    registered = false;
                    instanceId = null;
                    saveRegistration();
                    // The list is copied and cleared under its lock, and the store deletes run
                    // outside it.
                    final List<FileRecord> dropped;
                    synchronized (files) {
                        dropped = new ArrayList<>(files);
                        files.clear();
                    }
                    for (final FileRecord record : dropped) {
                        persist(() -> storageManager.deleteDevice(record));
                    }
                    synchronized (lcMessages) {
                        lcMessages.clear();
                        lcMessagesMarked = 0;
                    }
                    // The store-side counterpart of clearing lcMessages: the same two calls that
                    // getConfig and onEnabledChanged make around a synchronisation, here with no
                    // byte bound.
                    persist(() -> {
                        storageManager.countFittingEntries(Integer.MAX_VALUE);
                        storageManager.countEntries();
                    });
                }
                eventDispatcher.notifyUnregister(status);
            }
        });
    }

    private JSONObject instanceRequest(String id) throws SdkException2 {
        try {
            return new JSONObject().put("mobileAppInstanceId", id);
        } catch (JSONException e) {
            throw requestError(e);
        }
    }

    /**
     * Runs one synchronisation round with this core as its LC-message source, file store, SE
     * operation processor and result listener.
     */
    @Override
    public void synchronizeWithBackend() throws SdkException2 {
        // requireInstance runs before the start event, so an unregistered app gets an exception
        // and no synchronize events.
        String id = requireInstance();
        eventDispatcher.notifySynchronizeStart();
        // A new SyncManager is made for each call.
        SyncManager syncManager = new SyncManager(errorLogger, apiClient, this, this, this, this);
        try {
            syncManager.start(id, false);
        } catch (ServiceException e) {
            throw new SdkException2(e.getStatus(), "Synchronisation not started");
        }
    }

    /**
     * Kept for the next registration; a registered app also tells the backend.
     */
    @Override
    public void setPushToken(final String pushToken, final InternalPushType pushType) throws SdkException2 {
        // Stored whatever the registration state, so initiateRegistration can send it later.
        this.pushToken = pushToken;
        this.pushType = pushType;
        persist(() -> {
            storageManager.writeProtocol(pushType);
            storageManager.writeNullableText(pushToken);
        });
        // Only a registered app tells the backend. A failed update is only logged, and listeners
        // hear nothing of it.
        if (registered) {
            JSONObject request = instanceRequest(instanceId);
            try {
                request.put("pushToken", pushToken);
                request.put("pushType", pushType.name());
            } catch (JSONException e) {
                throw requestError(e);
            }
            callBackend(OP_UPDATE_PUSH_TOKEN, request, new BackendAnswer() {
                @Override
                public void onAnswer(SdkStatus status, JSONObject response) {
                    if (!status.isOk()) {
                        errorLogger.logError(instanceId, new SdkStatusException(status));
                    }
                }
            });
        }
    }

    @Override
    public void requestAddFile(FileRecord record) throws SdkException2 {
        // With no parameters, an empty array goes out.
        requestAddFile(record, null);
    }

    @Override
    public void requestAddFile(final FileRecord record, List<NameValuePair> parameters) throws SdkException2 {
        // fileRequest checks registration, so an unregistered app gets an exception and nothing is
        // posted.
        JSONObject request = fileRequest(record);
        try {
            JSONArray params = new JSONArray();
            if (parameters != null) {
                for (NameValuePair parameter : parameters) {
                    params.put(parameter.toJson());
                }
            }
            request.put("parameters", params);
        } catch (JSONException e) {
            throw requestError(e);
        }
        callBackend(OP_REQUEST_ADD_FILE, request, new BackendAnswer() {
            @Override
            public void onAnswer(SdkStatus status, JSONObject response) {
                if (status.isOk()) {
                    // Only an accepted request changes the file state, which is stored at once.
                    setState(record, FileState.requestAdd);
                }
                eventDispatcher.notifyAddFileDone(status);
            }
        });
    }

    @Override
    public void requestRemoveFile(final FileRecord record) throws SdkException2 {
        callBackend(OP_REQUEST_REMOVE_FILE, fileRequest(record), new BackendAnswer() {
            @Override
            public void onAnswer(SdkStatus status, JSONObject response) {
                if (status.isOk()) {
                    setState(record, FileState.requestRemove);
                }
                eventDispatcher.notifyRemoveFileDone(status);
            }
        });
    }

    private JSONObject fileRequest(FileRecord record) throws SdkException2 {
        JSONObject request = instanceRequest(requireInstance());
        try {
            // Any exception while building fileInfo becomes a GENERAL_ERROR before anything is
            // posted.
            request.put("fileInfo", FileInfo.toJson(record.getFileInfo()));
        } catch (Exception e) {
            throw requestError(e);
        }
        return request;
    }

    private void setState(FileRecord record, FileState state) {
        // Changes the given record in place and stores it.
        record.getFileInfo().setFileState(state);
        saveFile(record);
    }

    /**
     * Queues an LC message for the backend; it goes out with the next synchronisation.
     */
    @Override
    public void sendLcMessageToBackend(byte[] message, Destination destination, FileId fileId) throws SdkException2 {
        // A null file id sends no file info. An unknown file id throws FILE_INVALID before the
        // registration check.
        FileInfo fileInfo = (fileId == null) ? null : findFileById(fileId).getFileInfo();
        ConfigRecord record = new ConfigRecord(requireInstance(), destination, fileInfo, message);
        try {
            // A ready store keeps the message across runs. Otherwise it waits in lcMessages as
            // JSON, which is not written anywhere and is gone when the process ends.
            if (storageReady()) {
                storageManager.writeConfigRecord(record);
            } else {
                JSONObject json = ConfigRecord.toJson(record);
                synchronized (lcMessages) {
                    lcMessages.add(json);
                }
            }
        } catch (JSONException | DeserializationError e) {
            throw requestError(e);
        }
    }

    @Override
    public int getNumberOfLcMessages() throws SdkException2 {
        // Counts the queue the messages went to: the store when ready, else the in-memory list.
        if (storageReady()) {
            try {
                return storageManager.countQueuedEntries();
            } catch (DeserializationError e) {
                throw new SdkException2(e.getStatus(), "LC messages not counted");
            }
        }
        synchronized (lcMessages) {
            return lcMessages.size();
        }
    }

    @Override
    public void reportInitiateRegistrationError(SdkStatus status) {
        eventDispatcher.notifyRegistrationStart(status);
    }

    @Override
    public void reportRegisterError(SdkStatus status) {
        eventDispatcher.notifyRegistrationFinished(status);
    }

    @Override
    public void reportUnregisterError(SdkStatus status) {
        eventDispatcher.notifyUnregister(status);
    }

    @Override
    public void reportSyncError(SdkStatus status) {
        eventDispatcher.notifySynchronizeDone(status);
    }

    @Override
    public void reportAddFileError(SdkStatus status) {
        eventDispatcher.notifyAddFileDone(status);
    }

    @Override
    public void reportRemoveFileError(SdkStatus status) {
        eventDispatcher.notifyRemoveFileDone(status);
    }

    // synchronisation: LC-message source, file store, SE operations, result

    /**
     * The oldest queued LC messages that fit into one request, in the form the backend expects.
     */
    @Override
    public JSONArray getConfig() throws SdkStatusException {
        try {
            // With a ready store, the store picks the messages under the same byte bound and
            // returns them as JSON.
            if (storageReady()) {
                storageManager.countFittingEntries(LC_MESSAGE_BYTES_PER_SYNC);
                return storageManager.readEntriesJson();
            }
            JSONArray out = new JSONArray();
            synchronized (lcMessages) {
                long bytes = 0;
                // Reset on each call, so messages from a round that did not send them are marked
                // again next time.
                lcMessagesMarked = 0;
                // Messages are taken oldest first until the running total of their UTF-8 JSON
                // sizes passes 51200 bytes (10 * 5120). For sizes 20000, 20000 and 15000 the
                // totals are 20000, 40000 and 55000, so two go out and lcMessagesMarked is 2. The
                // loop stops at the third, so later messages wait even if they are smaller.
                for (JSONObject message : lcMessages) {
                    bytes += message.toString().getBytes(StandardCharsets.UTF_8).length;
                    if (bytes > LC_MESSAGE_BYTES_PER_SYNC) {
                        break;
                    }
                    // The normalized copy goes out; the queue keeps the original.
                    out.put(MessageNormalizer.normalize(message));
                    lcMessagesMarked++;
                }
            }
            return out;
        } catch (JSONException e) {
            throw new SdkStatusException(SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Invalid LC message", e));
        } catch (DeserializationError e) {
            throw new SdkStatusException(e.getStatus());
        }
    }

    @Override
    public List<FileInfo> getFiles() {
        List<FileInfo> infos = new ArrayList<>();
        synchronized (files) {
            for (FileRecord record : files) {
                infos.add(record.getFileInfo());
            }
        }
        return infos;
    }

    /**
     * Stores a file the backend sent, in place of the one with the same id; the app's activation
     * and defaults of that file stay.
     */
    @Override
    public void addFile(FileRecord record) {
        synchronized (files) {
            // indexOf finds the record to replace through FileRecord.equals.
            int index = files.indexOf(record);
            if (index >= 0) {
                FileRecord old = files.get(index);
                record.setActivated(old.isActivated());
                record.setDefault(InternalDefaultMode.GLOBAL_DEFAULT, old.isDefault(InternalDefaultMode.GLOBAL_DEFAULT));
                record.setDefault(InternalDefaultMode.PROJECT_DEFAULT, old.isDefault(InternalDefaultMode.PROJECT_DEFAULT));
                files.set(index, record);
            } else {
                files.add(record);
            }
        }
        // The store write and the listener event happen outside the lock.
        saveFile(record);
        eventDispatcher.notifyBackendFileChanged(record);
    }

    @Override
    public JSONArray transform(JSONArray seOperations) {
        // One result per operation, in the same order. An entry that is not an object, or that
        // names an unknown operation, gets an error response under its name, which is empty for a
        // non-object.
        JSONArray results = new JSONArray();
        for (int i = 0; i < seOperations.length(); i++) {
            JSONObject operation = seOperations.optJSONObject(i);
            String name = (operation == null) ? "" : operation.optString("operation");
            switch (name) {
                case "LC_READ_2":
                    results.put(FileReadCommand.readFiles(operation, fileManager));
                    break;
                case "LC_WRITE":
                    results.put(FileWriteCommand.writeFile(operation, fileManager));
                    break;
                case "LC_DEPLOY_2":
                    // Deploy and delete also get the shared session store.
                    results.put(FileDeployCommand.deployFiles(operation, fileManager, sessionStore));
                    break;
                case "LC_DELETE_2":
                    results.put(FileDeleteCommand.deleteFiles(operation, fileManager, sessionStore));
                    break;
                default:
                    results.put(ResponseBuilder.errorResponse(name, new com.telmerex.mobile.sdk.protocol.SdkException2(
                            com.telmerex.mobile.sdk.types.ErrorCode.INVALID_PARAMETER, "Unknown operation")));
                    break;
            }
        }
        return results;
    }

    /**
     * The backend asked to poll again; the round goes on, so listeners hear only its end.
     */
    @Override
    public void onHiddenChanged(SdkStatus sdkStatus, boolean lcMessagesPending) {
    }

    /**
     * End of a synchronisation: LC messages that went out leave the queue.
     */
    @Override
    public void onEnabledChanged(SdkStatus sdkStatus, boolean lcMessagesSent) {
        // Only when the backend took the messages do the store drop its marked entries and the
        // in-memory queue its first lcMessagesMarked. Otherwise the marked messages stay at the
        // head for the next round.
        if (lcMessagesSent) {
            persist(() -> storageManager.countEntries());
            synchronized (lcMessages) {
                // Messages queued during the round were appended after the marked prefix, so they
                // stay.
                lcMessages.subList(0, lcMessagesMarked).clear();
                lcMessagesMarked = 0;
            }
        }
        // Listeners hear the end whether or not any messages went out.
        eventDispatcher.notifySynchronizeDone(sdkStatus);
    }

    // files

    @Override
    public List<FileRecord> getAllFileRecords() {
        // A copy, so callers iterate without the lock; the records themselves are shared.
        synchronized (files) {
            return new ArrayList<>(files);
        }
    }

    private static SdkException2 fileNotFound() {
        SdkStatus status = SdkErrorFactory.create(ErrorCode.FILE_INVALID, "File not found");
        return new SdkException2(status, "File not found");
    }

    @Override
    public FileRecord findFileById(FileId fileId) throws SdkException2 {
        synchronized (files) {
            for (FileRecord record : files) {
                // A record without a file id never matches, and fileId itself must not be null.
                if (fileId.equals(record.getFileId())) {
                    return record;
                }
            }
        }
        throw fileNotFound();
    }

    @Override
    public FileRecord findFileByDefinition(FileDefinitionIdentifier definition) throws SdkException2 {
        synchronized (files) {
            for (FileRecord record : files) {
                FileDefinitionIdentifier own = record.getFileInfo().getFileDefinitionIdentifier();
                // Matches on LC project id and definition name; records without a definition are
                // skipped.
                if (own != null && own.getProjectId() == definition.getProjectId()
                        && own.getFileDefinitionName().equals(definition.getFileDefinitionName())) {
                    return record;
                }
            }
        }
        throw fileNotFound();
    }

    /**
     * An activated file is offered to readers (the first flag of its reader settings); in LC
     * project addressing mode the first activated file of an LC project brings up that project's
     * reader service on the active radios.
     */
    @Override
    public void activateFile(FileRecord record) throws SdkException2 {
        // serviceIds is built before this record is marked activated, so add returns true only
        // when no file of this LC project is activated yet. For project 7 with none, 7 is added
        // and its service starts on each active radio, while a second file of project 7 starts
        // nothing. In mobile app id mode the result is not used.
        boolean firstOfProject = serviceIds().add(projectId(record));
        try {
            // The facade is told first; the record is flagged and stored only if that call and
            // every activation succeed.
            sdkFacade.saveFile(record.getFileId(), true, false, false);
            if (projectAddressingMode && firstOfProject) {
                for (InternalRfInterface rfInterface : activeInterfaces) {
                    activate(projectId(record), rfInterface);
                }
            }
        } catch (SdkException3 e) {
            throw readerError(e);
        }
        record.setActivated(true);
        saveFile(record);
    }

    /**
     * force is not used by the core. The last deactivated file of an LC project takes that
     * project's reader service down (LC project addressing mode).
     */
    @Override
    public void deactivateFile(FileRecord record, boolean force) throws SdkException2 {
        boolean wasActivated = record.isActivated();
        // Unlike activation, the record is flagged and stored first, so serviceIds below already
        // leaves it out. The project drops from the set only if no other file of it is activated,
        // and a facade failure still leaves the record deactivated.
        record.setActivated(false);
        saveFile(record);
        try {
            sdkFacade.saveFile(record.getFileId(), false, false, false);
            // A file that was not activated started no service, so nothing is taken down for it.
            if (projectAddressingMode && wasActivated && !serviceIds().contains(projectId(record))) {
                for (InternalRfInterface rfInterface : activeInterfaces) {
                    deactivate(projectId(record), rfInterface);
                }
            }
        } catch (SdkException3 e) {
            throw readerError(e);
        }
    }

    /**
     * One default per scope: a new global default replaces the old one, a project default the one
     * of its LC project.
     */
    @Override
    public void setDefault(FileRecord record, InternalDefaultMode mode, boolean isDefault) {
        // Only setting a default clears others. A global default clears any other global default.
        // A project default clears only defaults with the same LC project id, so with project
        // defaults in projects 3 and 5, a new one in 5 clears only the one in 5.
        if (isDefault) {
            for (FileRecord other : getAllFileRecords()) {
                if (!other.equals(record) && other.isDefault(mode)
                        && (mode == InternalDefaultMode.GLOBAL_DEFAULT || projectId(other) == projectId(record))) {
                    other.setDefault(mode, false);
                    saveFile(other);
                }
            }
        }
        record.setDefault(mode, isDefault);
        saveFile(record);
    }

    private static long projectId(FileRecord record) {
        // From the file id when there is one, else from the definition, else 0.
        if (record.getFileId() != null) {
            return record.getFileId().getProjectId();
        }
        FileDefinitionIdentifier definition = record.getFileInfo().getFileDefinitionIdentifier();
        return (definition == null) ? 0 : definition.getProjectId();
    }

    @Override
    public boolean isDefault(FileRecord record, InternalDefaultMode mode) {
        return record.isDefault(mode);
    }

    // RF interfaces and readers

    @Override
    public RfInterfaces getRfInterfaces() {
        // Read from a fresh DeviceInfo.
        return getDeviceInfo().getRfInterfaces();
    }

    private void applyConfig(Map<String, String> config) throws SdkException2 {
        // NumberFormatException is caught alongside SdkException3, so a badly formed numeric value
        // is reported the same way.
        try {
            sdkFacade.setConfig(config);
        } catch (SdkException3 | NumberFormatException e) {
            throw readerError(e);
        }
    }

    private static SdkException2 readerError(Exception e) {
        // GENERAL_ERROR carrying the exception message, or the text null when there is none.
        SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, String.valueOf(e.getMessage()));
        return new SdkException2(status, String.valueOf(e.getMessage()));
    }

    private static InterfaceSource toSource(InternalRfInterface rfInterface) {
        // Everything but HCE, UNKNOWN included, maps to BLE.
        return (rfInterface == InternalRfInterface.HCE) ? InterfaceSource.HCE : InterfaceSource.BLE;
    }

    private AddressingMode serviceMode() {
        return projectAddressingMode ? AddressingMode.ProjectIdMode : AddressingMode.MobileAppIdMode;
    }

    /**
     * The reader services of the addressing mode: the mobile app's own, or one for each LC project
     * with an activated file.
     */
    private Set<Long> serviceIds() {
        // A TreeSet keeps the ids sorted and unique, so services are switched in id order. In
        // project mode with no activated file the set is empty.
        Set<Long> ids = new TreeSet<>();
        if (!projectAddressingMode) {
            ids.add(mobileAppId);
            return ids;
        }
        for (FileRecord record : getAllFileRecords()) {
            if (record.isActivated()) {
                ids.add(projectId(record));
            }
        }
        return ids;
    }

    private void activate(long serviceId, InternalRfInterface rfInterface) throws SdkException3 {
        // The facade answers with a boolean, and false becomes an SdkException3, so callers handle
        // one failure path.
        if (!sdkFacade.activate(serviceId, serviceMode(), toSource(rfInterface))) {
            throw new SdkException3(com.telmerex.mobile.sdk.types.ErrorCode.ACTIVATE_INTERFACE_ERROR, "Not activated");
        }
    }

    private void deactivate(long serviceId, InternalRfInterface rfInterface) throws SdkException3 {
        if (!sdkFacade.deactivate(serviceId, serviceMode(), toSource(rfInterface))) {
            throw new SdkException3(com.telmerex.mobile.sdk.types.ErrorCode.DEACTIVATE_INTERFACE_ERROR, "Not deactivated");
        }
    }

    @Override
    public boolean isHardwareEnabled(InternalRfInterface rfInterface) {
        // Hardware enabled is answered by whether the reader side supports the interface.
        return sdkFacade.isInterfaceSupported(toSource(rfInterface));
    }

    @Override
    public boolean isRfInterfaceActive(InternalRfInterface rfInterface) throws SdkException2 {
        // Active means every service of the mode reports activated on this radio and the app
        // switched the radio on. With no services, only the second condition counts.
        try {
            for (long serviceId : serviceIds()) {
                if (!sdkFacade.isActivated(serviceId, serviceMode(), toSource(rfInterface))) {
                    return false;
                }
            }
        } catch (SdkException3 e) {
            throw readerError(e);
        }
        return activeInterfaces.contains(rfInterface);
    }

    @Override
    public void activateRfInterface(InternalRfInterface rfInterface) throws SdkException2 {
        try {
            // A failed service stops the loop: those already activated stay up, and the radio is
            // not recorded as active.
            for (long serviceId : serviceIds()) {
                activate(serviceId, rfInterface);
            }
        } catch (SdkException3 e) {
            throw readerError(e);
        }
        activeInterfaces.add(rfInterface);
    }

    @Override
    public void deactivateRfInterface(InternalRfInterface rfInterface) throws SdkException2 {
        // Removed before the loop, so the radio counts as off even when a deactivation then
        // throws.
        activeInterfaces.remove(rfInterface);
        try {
            for (long serviceId : serviceIds()) {
                deactivate(serviceId, rfInterface);
            }
        } catch (SdkException3 e) {
            throw readerError(e);
        }
    }

    @Override
    public void sendLcMessage(byte[] message, DataFormat dataFormat, InternalRfInterface rfInterface) throws SdkException2 {
        // Anything but ENCRYPTED_MACED_FILE_KEYS, UNKNOWN included, goes out plain.
        FileKeyMode mode = (dataFormat == DataFormat.ENCRYPTED_MACED_FILE_KEYS) ? FileKeyMode.ENCRYPTED_MACED_FILE_KEYS : FileKeyMode.PLAIN;
        try {
            sdkFacade.sendMessage(message, mode, toSource(rfInterface));
        } catch (SdkException3 e) {
            throw readerError(e);
        }
    }

    @Override
    public void sendPassword(byte[] password, InternalRfInterface rfInterface) throws SdkException2 {
        try {
            // The password goes with mobileAppId as its service id in either addressing mode.
            sdkFacade.sendServiceMessage(password, mobileAppId, toSource(rfInterface));
        } catch (SdkException3 e) {
            throw readerError(e);
        }
    }

    /**
     * A reader service started: the service id tells the mobile app or LC project it serves.
     */
    @Override
    public void handleSendCommand(long serviceId, FileAddressingType addressingType, InternalRfInterface rfInterface) {
        // Start and stop of a service only reach the listeners; the core keeps no record of them.
        eventDispatcher.notifySdkActivated(serviceId, addressingType, rfInterface);
    }

    @Override
    public void handleReceiveCommand(long serviceId, FileAddressingType addressingType, InternalRfInterface rfInterface) {
        eventDispatcher.notifySdkDeactivated(serviceId, addressingType, rfInterface);
    }

    /**
     * Nothing of the core's state follows a service or hardware change.
     */
    @Override
    public void triggerUpdate() {
    }

    @Override
    public void handleInterfaceState(InternalRfInterface rfInterface, InterfaceState state) {
        eventDispatcher.notifyRfInterfaceChanged(rfInterface, state);
    }

    @Override
    public void handleMobileAppIdPacket(long serviceId, int sequenceNumber, InternalRfInterface rfInterface) {
        eventDispatcher.notifyMobileAppConnect(serviceId, sequenceNumber, rfInterface);
    }

    @Override
    public void handleProjectIdPacket(long serviceId, int sequenceNumber, InternalRfInterface rfInterface) {
        eventDispatcher.notifyProjectConnect(serviceId, sequenceNumber, rfInterface);
    }

    @Override
    public void writeRecord(FileRecord record, InternalRfInterface rfInterface, long sequence, long transactionId) {
        eventDispatcher.notifyFileWrite(record, rfInterface, sequence, transactionId);
    }

    @Override
    public void readRecord(FileRecord record, InternalRfInterface rfInterface, long sequence, long transactionId) {
        eventDispatcher.notifyFileRead(record, rfInterface, sequence, transactionId);
    }

    @Override
    public void writeFile(EncryptedKeyMaterial subFile, FileRecord record, InternalRfInterface rfInterface, long sequence, long transactionId) {
        eventDispatcher.notifySubFileWrite(subFile, record, rfInterface, sequence, transactionId);
    }

    @Override
    public void readFile(EncryptedKeyMaterial subFile, FileRecord record, InternalRfInterface rfInterface, long sequence, long transactionId) {
        eventDispatcher.notifySubFileRead(subFile, record, rfInterface, sequence, transactionId);
    }

    /**
     * An LC message from a reader.
     */
    @Override
    public void handleEncryptedData(byte[] data, DataFormat dataFormat, InternalRfInterface rfInterface) {
        eventDispatcher.notifyLcMessage(data, dataFormat, rfInterface);
    }

    /**
     * A reader polls for an LC message.
     */
    @Override
    public void handleKeyRequest(DataFormat dataFormat, InternalRfInterface rfInterface) {
        eventDispatcher.notifyLcMessagePolling(dataFormat, rfInterface);
    }

    /**
     * Data on the reader's service channel: a password request.
     */
    @Override
    public void handleData(byte[] data, InternalRfInterface rfInterface) {
        eventDispatcher.notifyPasswordRequest(data, rfInterface);
    }

    /**
     * Data a reader read is accepted for files this app holds.
     */
    @Override
    public void verifyData(byte[] data, InternalRfInterface rfInterface, FileId fileId) throws SdkException2 {
        // Only checks that the file exists and throws FILE_INVALID otherwise; the data is not
        // looked at.
        findFileById(fileId);
    }

    @Override
    public void completeVerification(InternalRfInterface rfInterface) {
    }

    // listeners

    @Override
    public void registerFileListener(TelmerexNeonFileEventListener listener) {
        // Both file listener versions go to the dispatcher's base list.
        eventDispatcher.addBaseListener(listener);
    }

    @Override
    public void unregisterFileListener(TelmerexNeonFileEventListener listener) {
        eventDispatcher.removeBaseListener(listener);
    }

    @Override
    public void registerFileListenerV2(TelmerexNeonFileEventListenerV2 listener) {
        eventDispatcher.addBaseListener(listener);
    }

    @Override
    public void unregisterFileListenerV2(TelmerexNeonFileEventListenerV2 listener) {
        eventDispatcher.removeBaseListener(listener);
    }

    @Override
    public void registerReaderListener(TelmerexReaderEventListener listener) {
        // Both reader listener versions share one list.
        eventDispatcher.addReaderListener(listener);
    }

    @Override
    public void unregisterReaderListener(TelmerexReaderEventListener listener) {
        eventDispatcher.removeReaderListener(listener);
    }

    @Override
    public void registerReaderListenerV2(TelmerexReaderEventListenerV2 listener) {
        eventDispatcher.addReaderListener(listener);
    }

    @Override
    public void unregisterReaderListenerV2(TelmerexReaderEventListenerV2 listener) {
        eventDispatcher.removeReaderListener(listener);
    }

    @Override
    public void registerRegistrationListener(TelmerexMobileSdkRegistrationEventListener listener) {
        eventDispatcher.addRegistrationListener(listener);
    }

    @Override
    public void unregisterRegistrationListener(TelmerexMobileSdkRegistrationEventListener listener) {
        eventDispatcher.removeRegistrationListener(listener);
    }

    @Override
    public void registerSdkListener(TelmerexMobileSdkEventListener listener) {
        eventDispatcher.addSdkListener(listener);
    }

    @Override
    public void unregisterSdkListener(TelmerexMobileSdkEventListener listener) {
        eventDispatcher.removeSdkListener(listener);
    }

    @Override
    public void registerSynchronizeListener(TelmerexMobileSdkSynchronizeEventListener listener) {
        eventDispatcher.addSynchronizeListener(listener);
    }

    @Override
    public void unregisterSynchronizeListener(TelmerexMobileSdkSynchronizeEventListener listener) {
        eventDispatcher.removeSynchronizeListener(listener);
    }

    @Override
    public void registerPasswordListener(TelmerexMobileSdkPasswordEventListener listener) {
        eventDispatcher.addPasswordListener(listener);
    }

    @Override
    public void unregisterPasswordListener(TelmerexMobileSdkPasswordEventListener listener) {
        eventDispatcher.removePasswordListener(listener);
    }

    @Override
    public void unregisterAllListeners(TelmerexMobileSdkBaseEventListener listener) {
        // The dispatcher removes the listener from every list it might be in.
        eventDispatcher.removeListenerFromAll(listener);
    }
}
