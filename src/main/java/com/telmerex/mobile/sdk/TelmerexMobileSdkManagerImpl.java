/*
 * Implements the public SDK manager interface as one process-wide object that checks preconditions
 * and arguments, converts public enums and file descriptions into the core's internal types, and
 * hands each operation to a single FileRepository core. Most API methods share one shape: the
 * prepareCall hook, ensureStarted and often ensureRegistered, conversion, one core call, then
 * finishCall in a finally block. Failures leave in one of two ways. Query and control methods
 * rethrow core SdkException2 errors as TelmerexMobileSdkException with an operation-specific error
 * code. The void registration, sync and add/remove requests return normally and pass the failure
 * status to a sdkCore report...Error method instead. getInstance must be called first, start must
 * succeed before most other calls, and file and RF interface activation and deactivation are
 * serialized on one shared lock.
 */
package com.telmerex.mobile.sdk;

import static com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError.ACTIVATE_FILE_FAILED;
import static com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError.ACTIVATE_RF_INTERFACE_FAILED;
import static com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError.DEACTIVATE_FILE_FAILED;
import static com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError.DEACTIVATE_RF_INTERFACE_FAILED;
import static com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError.GENERAL_ERROR;
import static com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError.LC_MESSAGE_SEND_FAILED;
import static com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError.LC_MESSAGE_TO_BACKEND_FAILED;
import static com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError.PASSWORD_SEND_FAILED;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.telmerex.mobile.sdk.common.DataFormat;
import com.telmerex.mobile.sdk.common.InternalDefaultMode;
import com.telmerex.mobile.sdk.common.InternalRfInterface;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.model.FileRecord;
import com.telmerex.mobile.sdk.data.InternalFileState;
import com.telmerex.mobile.sdk.data.InternalPushType;
import com.telmerex.mobile.sdk.model.Destination;
import com.telmerex.mobile.sdk.model.FileDefinitionIdentifier;
import com.telmerex.mobile.sdk.model.NameValuePair;
import com.telmerex.mobile.sdk.api.TelmerexMobileSdkManager;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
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
import com.telmerex.mobile.sdk.api.types.LcConfirmationMethod;
import com.telmerex.mobile.sdk.api.types.LcMessageMode;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkPushType;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileDefaultMode;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileParameter;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.mapping.NeonFileConverter;
import com.telmerex.mobile.sdk.mapping.StatusFactory;
import com.telmerex.mobile.sdk.error2.RfInterfaces;
import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.model.NotificationType;
import com.telmerex.mobile.sdk.core.ErrorCode;
import com.telmerex.mobile.sdk.core.FileRepository;
import com.telmerex.mobile.sdk.core.SdkCoreImpl;
import com.telmerex.mobile.sdk.core.SdkErrorFactory;
import com.telmerex.mobile.sdk.core.SdkException2;

import java.util.ArrayList;
import java.util.List;

/**
 * Main implementation of the mobile SDK manager API.
 * This class is a singleton which is only created when needed by a call to {@link #getInstance(Context)}.
 */
public class TelmerexMobileSdkManagerImpl implements TelmerexMobileSdkManager {

    /**
     * Monitor shared by activateFile, deactivateFile, activateRfInterface and
     * deactivateRfInterface, so at most one of these four runs at a time on this instance. No
     * other method takes this lock, so setDefault, requestAddFile and the queries can run
     * alongside them.
     */
    private final Object fileLock;
    /**
     * Core that receives every delegated call. It is assigned once in the constructor, and no
     * method checks it for null. That holds because getInstance only publishes an instance after
     * its constructor has completed.
     */
    private FileRepository sdkCore;
    /**
     * Process-wide singleton. It stays null until a constructor call completes, so a failed
     * construction leaves it null and the next getInstance call tries again from scratch.
     */
    private static TelmerexMobileSdkManager instance;
    /**
     * Context chosen by getInstance and passed to the constructor. It is written only inside the
     * instanceLock block, and it is written again on every creation attempt until one succeeds.
     */
    private static Context appContext;
    /**
     * Guards the creation path in getInstance so that two threads racing on first use cannot both
     * build a manager and core.
     */
    private static final Object instanceLock = new Object();


    /**
     * Private constructor. Constructs an instance of <tt>TelmerexMobileSdkManagerImpl</tt>.
     *
     * @param applicationContext
     *         Application Context
     */
    private TelmerexMobileSdkManagerImpl(Context applicationContext) throws TelmerexMobileSdkException {
        //create and initialise sdk core class
        this.sdkCore = new SdkCoreImpl();
        // The core gets the context before initCore runs. This call sits outside the try below, so
        // anything it throws leaves the constructor unchanged, and getInstance propagates it with
        // instance still null.
        sdkCore.initialize(applicationContext);
        this.fileLock = new Object();
        try {
            // Only SdkException2 from initCore is caught. It is wrapped with GENERAL_ERROR, so
            // callers of getInstance see the public exception type rather than the core's.
            sdkCore.initCore();
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus rc = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(rc);
        }
    }

    /**
     * Returns the singleton instance of this class, creating it on first use.
     *
     * @param ctx
     *         context; its application context is used (or the context itself if it is a service without application context)
     *
     * @return instance of SDK
     */
    public static TelmerexMobileSdkManager getInstance(Context ctx) throws TelmerexMobileSdkException {
        // Double-checked creation. The unsynchronized read lets later calls skip the lock, and the
        // second read inside the lock stops a thread that was waiting on the lock from building a
        // second instance. Example: two threads call at once with instance null; the first builds
        // it, and the second then sees it at the inner check and returns it unchanged.
        TelmerexMobileSdkManager result = instance;
        TelmerexMobileSdkStatus rc;

        if (result == null) {
            synchronized (instanceLock) {
                result = instance;
                if (result == null) {
                    // A null ctx fails before any context is derived. Nothing is stored, so a
                    // later call with a valid context can still create the instance.
                    if (ctx == null) {

                        SdkStatus errorStatus = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Context is null, not valid");
                        rc = StatusFactory.create(GENERAL_ERROR, errorStatus);
                        throw new TelmerexMobileSdkException(rc);
                    }

                    // The application context is preferred because it lives as long as the
                    // process, like this singleton. A Service whose getApplicationContext returns
                    // null is used directly. Any other context without an application context is
                    // rejected by the check below.
                    appContext = ctx.getApplicationContext();
                    if ((null == appContext) && (ctx instanceof Service)) {
                        appContext = ctx;
                    }
                    if (appContext == null) {
                        SdkStatus errorStatus = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Context is null, not valid");
                        rc = StatusFactory.create(GENERAL_ERROR, errorStatus);
                        throw new TelmerexMobileSdkException(rc);
                    }

                    // Because creation happens under instanceLock, only one
                    // TelmerexMobileSdkManagerImpl is ever built. Later calls return it and ignore
                    // their ctx argument.
                    instance = result = new TelmerexMobileSdkManagerImpl(appContext);
                }
            }
        }

        // Returns the local copy, so the static field is not read again after the checks above.
        return result;
    }

    /**
     * Unlike most methods, this one does not call ensureStarted, so it can be asked before start.
     * It catches any Exception, not only SdkException2, so a runtime failure inside the core also
     * comes back as TelmerexMobileSdkException with GENERAL_ERROR.
     */
    @Override
    public boolean isStarted() throws TelmerexMobileSdkException {
        try {
            prepareCall();
            boolean started = sdkCore.isSdkStarted();
            return started;
        } catch (Exception e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Starts the SDK. Has to be called before any other call that requires a started SDK.
     *
     * @param devId
     *         device identification number
     * @param serverBaseUrl
     *         the URL reference to the management server
     * @param serverInstance
     *         the server instance which has to be used
     * @exception TelmerexMobileSdkException
     *         is thrown if the start procedure failed
     */
    @Override
    public void start(long devId, String serverBaseUrl, String serverInstance, String devBackupServerBaseUrl) throws TelmerexMobileSdkException {
        // All four arguments are passed to the core unvalidated, including a possibly null backup
        // URL. Only NullPointerException and SdkException2 are turned into GENERAL_ERROR. Other
        // runtime exceptions from startSdk propagate unchanged, and finishCall still runs.
        try {
            prepareCall();
            sdkCore.startSdk(devId, serverBaseUrl, serverInstance, devBackupServerBaseUrl);
        } catch (NullPointerException | SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Skips the hooks, the started check and exception conversion, so the version can be read
     * right after getInstance and before start.
     */
    @Override
    public String getVersion() {
        return sdkCore.getSdkVersion();
    }

    /**
     * If the SDK is not started, ensureStarted throws an SdkException2 with NOT_STARTED, and the
     * catch rewraps it as GENERAL_ERROR like any core error. Registration is what is being asked,
     * so ensureRegistered is not called.
     */
    @Override
    public boolean isRegisteredToBackend() throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();

            boolean registered = sdkCore.isRegistered();
            return registered;
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Needs only a started SDK, not a registered one. The flag is forwarded as given, and
     * getLcProjectAddressingMode reads it back from the core.
     */
    @Override
    public void setLcProjectAddressingMode(boolean isLcProjAddressMode) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();
            sdkCore.setProjectAddressingMode(isLcProjAddressMode);
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Returns the core's value unchanged. A not-started SDK surfaces as GENERAL_ERROR, not as a
     * separate code.
     */
    @Override
    public boolean getLcProjectAddressingMode() throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();
            boolean result = sdkCore.getProjectAddressingMode();
            return result;
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Pinning is switched in the core for its backend connections. The SDK must be started, but
     * registration is not checked.
     */
    @Override
    public void disableCertificatePinning() throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();
            sdkCore.disableCertPinning();
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Counterpart of disableCertificatePinning, with the same started-only precondition and
     * GENERAL_ERROR wrapping.
     */
    @Override
    public void enableCertificatePinning() throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();
            sdkCore.enableCertPinning();
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Like isStarted, this catches any Exception, so runtime errors from the core are also wrapped
     * as GENERAL_ERROR. The other pinning methods catch only SdkException2.
     */
    @Override
    public boolean isCertificatePinningEnabled() throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();
            boolean result = sdkCore.isCertPinningEnabled();
            return result;
        } catch (Exception e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Reads the threshold from the core on every call; nothing is cached in this class.
     */
    @Override
    public int getBleRssiConnectionThreshold() throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();
            int threshold = sdkCore.getBleRssiThreshold();
            return threshold;
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);

        } finally {
            finishCall();
        }
    }

    /**
     * No range check is made here. newThreshold goes to the core as given, and any rejection comes
     * back as an SdkException2 wrapped with GENERAL_ERROR.
     */
    @Override
    public void setBleRssiConnectionThreshold(int newThreshold) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();
            sdkCore.setBleRssiThreshold(newThreshold);
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Returns the core's current role. The SDK must be started, and registration is not required.
     */
    @Override
    public BleRole getCurrentBleRole() throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();
            BleRole role = sdkCore.getBleRole();
            return role;
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Started-only query; core failures become GENERAL_ERROR.
     */
    @Override
    public BleOutputPower getBleOutputPower() throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();
            BleOutputPower power = sdkCore.getBleOutputPower();
            return power;
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * newPower, including null, is passed to the core without checks here.
     */
    @Override
    public void setBleOutputPower(BleOutputPower newPower) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();
            sdkCore.setBleOutputPower(newPower);

        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Delegates with a null token and a null push type. toInternalPushType maps a null type to
     * UNKNOWN, so this overload never reaches the unknown push type error path.
     */
    @Override
    public void initiateRegistration(String accountId, List<RfInterface> requestedRfInterfaces, LcConfirmationMethod confirmationMethod) {
        initiateRegistration(accountId, requestedRfInterfaces, confirmationMethod, null, null);
    }


    /**
     * Nothing is thrown for failed preconditions or core errors. NOT_STARTED and core statuses are
     * passed to reportInitiateRegistrationError, and the method returns normally. The caller
     * therefore learns the outcome only through that report path and whatever the core delivers.
     */
    @Override
    public void initiateRegistration(String accountId, List<RfInterface> requestedRfInterfaces, LcConfirmationMethod confirmationMethod, String pushToken, TelmerexMobileSdkPushType pushType) {
        try {
            prepareCall();
            ensureStarted();

            // NONE is preset, so any confirmation constant not listed in the switch also maps to
            // NotificationType.NONE.
            NotificationType notificationType = NotificationType.NONE;
            // A null confirmationMethod makes this switch throw NullPointerException. The
            // SdkException2 catch below does not handle it, so it leaves the method after
            // finishCall.
            switch (confirmationMethod) {
                case EMAIL:
                    notificationType = NotificationType.EMAIL;
                    break;
                case SMS:
                    notificationType = NotificationType.SMS;
                    break;
                case NONE:
                    notificationType = NotificationType.NONE;
                    break;
            }
            // The flags come from a scan of the whole list, so order and duplicates do not matter.
            // Example: [BLE, NFC_HCE, BLE] gives RfInterfaces(true, true). An empty list gives
            // (false, false), and any other constant sets neither flag.
            boolean isBle = false;
            boolean isHce = false;
            for (RfInterface rfInterface : requestedRfInterfaces) {
                if (rfInterface == RfInterface.BLE) {
                    isBle = true;
                }
                if (rfInterface == RfInterface.NFC_HCE) {
                    isHce = true;
                }
            }
            RfInterfaces requestedInterfaces = new RfInterfaces(isBle, isHce);

            InternalPushType internalPushType;

            // The push type failure is caught here rather than by the outer catch. It is reported
            // with its own GENERAL_ERROR status and text instead of the WRONG_PARAMETER status
            // that toInternalPushType throws. pushToken itself is never checked.
            try {
                internalPushType = toInternalPushType(pushType);
            } catch (SdkException2 e) {

                SdkStatus errorStatus = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Unknown Push Token type");
                sdkCore.reportInitiateRegistrationError(errorStatus);
                return;
            }
            // pushToken may be null here, as the three-argument overload shows. It reaches the
            // core together with InternalPushType.UNKNOWN.
            sdkCore.initiateRegistration(accountId, pushToken, internalPushType, requestedInterfaces, notificationType);
        } catch (SdkException2 e) {
            sdkCore.reportInitiateRegistrationError(e.getStatus());
            return;
        } finally {
            finishCall();
        }
    }

    /**
     * Same reporting shape as initiateRegistration. NOT_STARTED and core statuses go to
     * reportRegisterError, and verificationCode is forwarded without checks.
     */
    @Override
    public void register(String verificationCode) {
        try {
            prepareCall();
            ensureStarted();

            sdkCore.register(verificationCode);
        } catch (SdkException2 e) {
            sdkCore.reportRegisterError(e.getStatus());
            return;
        } finally {
            finishCall();
        }
    }

    /**
     * Requires only a started SDK, not a registered one. Failures go to reportUnregisterError
     * instead of being thrown.
     */
    @Override
    public void unregister() {
        try {
            prepareCall();
            ensureStarted();
            sdkCore.unregister();
        } catch (SdkException2 e) {
            sdkCore.reportUnregisterError(e.getStatus());
            return;
        } finally {
            finishCall();
        }
    }

    /**
     * Requires a started and registered SDK. A NOT_STARTED or SDK_NOT_REGISTERED status goes to
     * reportSyncError like core errors, so this method never throws SdkException2.
     * handlePushMessage depends on that.
     */
    @Override
    public void synchronizeWithBackend() {
        try {
            prepareCall();
            ensureStarted();
            ensureRegistered();

            sdkCore.synchronizeWithBackend();
        } catch (SdkException2 e) {
            sdkCore.reportSyncError(e.getStatus());
            return;
        } finally {
            finishCall();
        }
    }

    /**
     * Resolve failures are reported as a bare GENERAL_ERROR status, and the detail from
     * resolveFile (for example FILE_INVALID) is dropped. Core failures from requestAddFile keep
     * their own status.
     */
    @Override
    public void requestAddFile(TelmerexNeonFile file) {
        try {
            prepareCall();
            ensureStarted();

            FileRecord record;
            try {
                record = resolveFile(file);
            } catch (TelmerexMobileSdkException e) {
                SdkStatus errorStatus = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR);
                sdkCore.reportAddFileError(errorStatus);
                return;
            }
            sdkCore.requestAddFile(record);
        } catch (SdkException2 e) {
            sdkCore.reportAddFileError(e.getStatus());
            return;
        } finally {
            finishCall();
        }
    }

    /**
     * Same flow as the single-argument overload, plus conversion of the parameter list.
     */
    @Override
    public void requestAddFile(TelmerexNeonFile file, List<TelmerexNeonFileParameter> params) {
        try {
            prepareCall();
            ensureStarted();

            FileRecord record;
            try {
                record = resolveFile(file);
            } catch (TelmerexMobileSdkException e) {
                SdkStatus errorStatus = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR);
                sdkCore.reportAddFileError(errorStatus);
                return;
            }
            // A null params stays null for the core, which differs from an empty list: an empty
            // list yields an empty, non-null list. Each parameter is copied as a key/value pair in
            // its original order, and duplicates are kept.
            List<NameValuePair> internalParams = null;
            if (null != params) {
                internalParams = new ArrayList<NameValuePair>(params.size());
                for (TelmerexNeonFileParameter param : params) {
                    internalParams.add(new NameValuePair(param.getKey(), param.getValue()));
                }
            }

            sdkCore.requestAddFile(record, internalParams);
        } catch (SdkException2 e) {
            sdkCore.reportAddFileError(e.getStatus());
            return;
        } finally {
            finishCall();
        }
    }

    /**
     * Mirrors requestAddFile. Resolve failures are reported as a plain GENERAL_ERROR status
     * through reportRemoveFileError, and core failures keep their status.
     */
    @Override
    public void requestRemoveFile(TelmerexNeonFile file) {
        try {
            prepareCall();
            ensureStarted();
            FileRecord record;
            try {
                record = resolveFile(file);
            } catch (TelmerexMobileSdkException e) {
                SdkStatus errorStatus = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR);
                sdkCore.reportRemoveFileError(errorStatus);
                return;
            }
            sdkCore.requestRemoveFile(record);
        } catch (SdkException2 e) {
            sdkCore.reportRemoveFileError(e.getStatus());
            return;
        } finally {
            finishCall();
        }
    }

    /**
     * Produces one converted entry per core record, in the core's order. It returns an empty list
     * when the core has no records, and a not-started SDK surfaces as GENERAL_ERROR.
     */
    @Override
    public List<TelmerexNeonFile> getAllFiles() throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();

            List<FileRecord> recordList = sdkCore.getAllFileRecords();
            List<TelmerexNeonFile> resultList = new ArrayList<>(recordList.size());
            for (FileRecord record : recordList) {
                resultList.add(NeonFileConverter.convert(record));
            }

            return resultList;
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Filters the full record list in memory rather than asking the core for one state.
     */
    @Override
    public List<TelmerexNeonFile> getAllFilesWithState(TelmerexNeonFileState state) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();

            List<FileRecord> recordList = sdkCore.getAllFileRecords();
            // The mapping runs once, outside the loop. Records are then compared by reference,
            // which for enum constants means equality. Example: DEPLOYED maps to deployed, so only
            // records whose getState() returns deployed are converted and kept.
            InternalFileState internalState = toInternalFileState(state);
            List<TelmerexNeonFile> resultList = new ArrayList<>(recordList.size());
            for (FileRecord record : recordList) {
                if (record.getState() == internalState) {
                    resultList.add(NeonFileConverter.convert(record));

                }
            }
            return resultList;
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Holds fileLock for the whole call, including file resolution, so an activation cannot
     * interleave with a deactivation or an RF interface switch. NOT_STARTED from ensureStarted is
     * also reported as ACTIVATE_FILE_FAILED, because it is an SdkException2.
     */
    @Override
    public void activateFile(TelmerexNeonFile file) throws TelmerexMobileSdkException {
        synchronized (fileLock) {
            try {
                prepareCall();
                ensureStarted();

                // Resolve failures throw TelmerexMobileSdkException directly with GENERAL_ERROR. Only
                // core failures get ACTIVATE_FILE_FAILED.
                FileRecord record = resolveFile(file);

                sdkCore.activateFile(record);
            } catch (SdkException2 e) {
                TelmerexMobileSdkStatus status = StatusFactory.create(ACTIVATE_FILE_FAILED, e);
                throw new TelmerexMobileSdkException(status);
            } finally {
                finishCall();
            }
        }
    }

    /**
     * Same locking and error split as activateFile. Resolve failures leave with GENERAL_ERROR, and
     * NOT_STARTED and core failures leave with DEACTIVATE_FILE_FAILED. The core receives false as
     * its second argument.
     */
    @Override
    public void deactivateFile(TelmerexNeonFile file) throws TelmerexMobileSdkException {
        synchronized (fileLock) {
            try {
                prepareCall();
                ensureStarted();

                FileRecord record = resolveFile(file);
                sdkCore.deactivateFile(record, false);
            } catch (SdkException2 e) {
                TelmerexMobileSdkStatus status = StatusFactory.create(DEACTIVATE_FILE_FAILED, e);
                throw new TelmerexMobileSdkException(status);
            } finally {
                finishCall();
            }
        }
    }


    /**
     * The mode is converted before the file is resolved. An unsupported mode therefore fails with
     * WRONG_PARAMETER (wrapped as GENERAL_ERROR) even when the file is also invalid.
     * MOBILE_APP_DEFAULT maps to GLOBAL_DEFAULT and LC_PROJECT_DEFAULT to PROJECT_DEFAULT. This
     * call does not take fileLock.
     */
    @Override
    public void setDefault(TelmerexNeonFile file, TelmerexNeonFileDefaultMode mode, boolean isDefault) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();

            InternalDefaultMode defaultMode = toInternalDefaultMode(mode);
            FileRecord record = resolveFile(file);
            sdkCore.setDefault(record, defaultMode, isDefault);
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Uses the same order as setDefault: mode first, then file. The core's answer is returned as
     * is.
     */
    @Override
    public boolean isDefault(TelmerexNeonFile file, TelmerexNeonFileDefaultMode mode) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();

            InternalDefaultMode defaultMode = toInternalDefaultMode(mode);
            FileRecord record = resolveFile(file);
            boolean isDefault = sdkCore.isDefault(record, defaultMode);

            return isDefault;
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Reads the flags from the core's RfInterfaces instead of calling toInternalRfInterface. A
     * constant other than BLE or NFC_HCE therefore falls past the switch and yields false, not an
     * error.
     */
    @Override
    public boolean isRfInterfaceSupported(RfInterface rfInterface) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();

            boolean result = false;
            RfInterfaces interfacesInfo = sdkCore.getRfInterfaces();
            switch (rfInterface) {
                case BLE:
                    result = interfacesInfo.isBle();
                    break;
                case NFC_HCE:
                    result = interfacesInfo.isHce();
                    break;
            }
            return result;
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }
    
    /**
     * Unlike isRfInterfaceSupported, an interface that toInternalRfInterface cannot map raises
     * WRONG_PARAMETER here, which comes back wrapped as GENERAL_ERROR.
     */
    @Override
    public boolean isRfInterfaceHardwareEnabled(RfInterface rfInterface) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();

            InternalRfInterface internalRfInterface = toInternalRfInterface(rfInterface);
            boolean resultRf = sdkCore.isHardwareEnabled(internalRfInterface);
            return resultRf;
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Same conversion and error handling as isRfInterfaceHardwareEnabled; only the core query
     * differs.
     */
    @Override
    public boolean isRfInterfaceActive(RfInterface rfInterface) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();

            InternalRfInterface internalRfInterface = toInternalRfInterface(rfInterface);
            boolean resultRf = sdkCore.isRfInterfaceActive(internalRfInterface);
        return resultRf;
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Requires registration as well as a started SDK, and shares fileLock with file activation.
     * Every SdkException2 comes back as ACTIVATE_RF_INTERFACE_FAILED, including NOT_STARTED,
     * SDK_NOT_REGISTERED and an unsupported interface.
     */
    @Override
    public void activateRfInterface(RfInterface rfInterface) throws TelmerexMobileSdkException {
        synchronized (fileLock) {
            try {
                prepareCall();
                ensureStarted();
                ensureRegistered();
                InternalRfInterface internalRfInterface = toInternalRfInterface(rfInterface);
                sdkCore.activateRfInterface(internalRfInterface);

            } catch (SdkException2 e) {
                TelmerexMobileSdkStatus status = StatusFactory.create(ACTIVATE_RF_INTERFACE_FAILED, e);
                throw new TelmerexMobileSdkException(status);
            } finally {
                finishCall();
            }
        }
    }

    /**
     * Mirrors activateRfInterface under the same lock and preconditions, with
     * DEACTIVATE_RF_INTERFACE_FAILED as the outer code.
     */
    @Override
    public void deactivateRfInterface(RfInterface rfInterface) throws TelmerexMobileSdkException {
        synchronized (fileLock) {
            try {
                prepareCall();
                ensureStarted();
                ensureRegistered();

                InternalRfInterface internalRfInterface = toInternalRfInterface(rfInterface);
                sdkCore.deactivateRfInterface(internalRfInterface);
            } catch (SdkException2 e) {
                TelmerexMobileSdkStatus status = StatusFactory.create(DEACTIVATE_RF_INTERFACE_FAILED, e);
                throw new TelmerexMobileSdkException(status);
            } finally {
                finishCall();
            }
        }
    }

    /**
     * Requires a started and registered SDK. Failures from preconditions, interface mapping and
     * the core all surface as LC_MESSAGE_SEND_FAILED.
     */
    @Override
    public void sendLcMessage(byte[] message, LcMessageMode messageMode, RfInterface rfInterface) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();
            ensureRegistered();

            // Copying first means the checks and the send use the same snapshot, and a caller that
            // changes its array afterwards cannot alter what was checked. Null stays null, so the
            // explicit null check below can report it.
            byte[] messageClone = (null == message) ? null : message.clone();
            DataFormat internaldataFormat = null;
            // The mode is checked before the null and length checks. An unsupported mode is
            // therefore reported first, even when the message is null. This throws
            // TelmerexMobileSdkException directly, which the SdkException2 catch below does not
            // rewrap.
            switch (messageMode) {
                case PLAIN:
                    internaldataFormat = DataFormat.PLAIN;
                    break;
                case ENCRYPTED_MACED_FILE_KEYS:
                    internaldataFormat = DataFormat.ENCRYPTED_MACED_FILE_KEYS;
                    break;
                default:
                    SdkStatus errorStatus1 = SdkErrorFactory.create(ErrorCode.WRONG_PARAMETER, "LC message mode is not supported");
                    TelmerexMobileSdkStatus status1 = StatusFactory.create(LC_MESSAGE_SEND_FAILED, errorStatus1);
                    throw new TelmerexMobileSdkException(status1);
            }

            if (null == messageClone) {
                SdkStatus errorStatus2 = SdkErrorFactory.create(ErrorCode.WRONG_PARAMETER, "LC message must not be null");
                TelmerexMobileSdkStatus status2 = StatusFactory.create(LC_MESSAGE_SEND_FAILED, errorStatus2);
                throw new TelmerexMobileSdkException(status2);
            }

            // The limit is inclusive: 200 bytes pass and 201 bytes are rejected. An empty array
            // passes.
            if (messageClone.length > 200) {
                SdkStatus errorStatus3 = SdkErrorFactory.create(ErrorCode.WRONG_PARAMETER, "LC message can not be longer than 200 bytes");
                TelmerexMobileSdkStatus status3 = StatusFactory.create(LC_MESSAGE_SEND_FAILED, errorStatus3);
                throw new TelmerexMobileSdkException(status3);
            }
            // The interface is mapped only after the message is valid. An unsupported interface
            // raises SdkException2, which the catch reports as LC_MESSAGE_SEND_FAILED.
            InternalRfInterface internaldataFormatInterface = toInternalRfInterface(rfInterface);
            sdkCore.sendLcMessage(messageClone, internaldataFormat, internaldataFormatInterface);
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(LC_MESSAGE_SEND_FAILED, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * The checks run in this order: preconditions, null message, size, file resolution, file
     * readiness. Each of them except resolution fails with LC_MESSAGE_TO_BACKEND_FAILED.
     */
    @Override
    public void sendLcMessageThroughLcProject(byte[] message, TelmerexNeonFile lcFile) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();
            ensureRegistered();

            byte[] messageClone = (null == message) ? null : message.clone();
            if (null == messageClone) {
                SdkStatus errorStatus1 = SdkErrorFactory.create(ErrorCode.WRONG_PARAMETER, "LC message must not be null");
                TelmerexMobileSdkStatus status1 = StatusFactory.create(LC_MESSAGE_TO_BACKEND_FAILED, errorStatus1);
                throw new TelmerexMobileSdkException(status1);
            }

            // This backend path allows up to 5120 bytes, against 200 for sendLcMessage. Example: a
            // 1000-byte message passes here but would be rejected by sendLcMessage.
            if (!isMessageSizeValid(messageClone)) {
                SdkStatus errorStatus2 = SdkErrorFactory.create(ErrorCode.WRONG_PARAMETER, "Message to large");
                TelmerexMobileSdkStatus status2 = StatusFactory.create(LC_MESSAGE_TO_BACKEND_FAILED, errorStatus2);
                throw new TelmerexMobileSdkException(status2);
            }

            // resolveFile throws TelmerexMobileSdkException, which the SdkException2 catch does
            // not rewrap. A missing or invalid file therefore surfaces with GENERAL_ERROR, not
            // LC_MESSAGE_TO_BACKEND_FAILED.
            FileRecord rec = resolveFile(lcFile);
            // Readiness is decided by the record itself. A record that is not ready fails with a
            // GENERAL_ERROR inner status under LC_MESSAGE_TO_BACKEND_FAILED.
            if (!rec.isReadyForLcMessage()) {
                SdkStatus errorStatus3 = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "File in wrong state");
                TelmerexMobileSdkStatus status3 = StatusFactory.create(LC_MESSAGE_TO_BACKEND_FAILED, errorStatus3);
                throw new TelmerexMobileSdkException(status3);
            }

            // A project message is tagged with the resolved record's file id, so the core can link
            // it to that file.
            sdkCore.sendLcMessageToBackend(messageClone, Destination.LCPROJ, rec.getFileId());

        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(LC_MESSAGE_TO_BACKEND_FAILED, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Same validation as the project variant without the file steps. It is sent to LCMOB with a
     * null file id, since no file is involved.
     */
    @Override
    public void sendLcMessageThroughLcMobileApp(byte[] message) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();
            ensureRegistered();

            byte[] messageClone = (null == message) ? null : message.clone();
            if (null == messageClone) {
                SdkStatus errorStatus1 = SdkErrorFactory.create(ErrorCode.WRONG_PARAMETER, "LC message must not be null");
                TelmerexMobileSdkStatus status1 = StatusFactory.create(LC_MESSAGE_TO_BACKEND_FAILED, errorStatus1);
                throw new TelmerexMobileSdkException(status1);
            }

            if (!isMessageSizeValid(messageClone)) {
                SdkStatus errorStatus2 = SdkErrorFactory.create(ErrorCode.WRONG_PARAMETER, "Message to large");
                TelmerexMobileSdkStatus status2 = StatusFactory.create(LC_MESSAGE_TO_BACKEND_FAILED, errorStatus2);
                throw new TelmerexMobileSdkException(status2);
            }

            sdkCore.sendLcMessageToBackend(messageClone, Destination.LCMOB, null);
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(LC_MESSAGE_TO_BACKEND_FAILED, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * The SDK must be started and registered. The count comes straight from the core, and failures
     * become GENERAL_ERROR.
     */
    @Override
    public int getNumberOfLcMessagesForBackend() throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();
            ensureRegistered();

            int num = sdkCore.getNumberOfLcMessages();
            return num;
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Requires only a started SDK, not registration, unlike sendLcMessage. All failures surface as
     * PASSWORD_SEND_FAILED.
     */
    @Override
    public void sendPassword(byte[] password, RfInterface rfInterface) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();

            // The copy keeps the checked bytes and the sent bytes the same even if the caller
            // reuses its array.
            byte[] passwordClone = (null == password) ? null : password.clone();
            if (null == passwordClone) {
                SdkStatus errorStatus1 = SdkErrorFactory.create(ErrorCode.WRONG_PARAMETER, "password must not be null");
                TelmerexMobileSdkStatus status1 = StatusFactory.create(PASSWORD_SEND_FAILED, errorStatus1);
                throw new TelmerexMobileSdkException(status1);
            }

            // Same inclusive limit as LC messages: 200 bytes pass and 201 are rejected. An empty
            // password passes.
            if (passwordClone.length > 200) {
                SdkStatus errorStatus2 = SdkErrorFactory.create(ErrorCode.WRONG_PARAMETER, "password can not be longer than 200 bytes");
                TelmerexMobileSdkStatus status2 = StatusFactory.create(PASSWORD_SEND_FAILED, errorStatus2);
                throw new TelmerexMobileSdkException(status2);
            }
            // Interface mapping runs after the password checks, and its failure is reported as
            // PASSWORD_SEND_FAILED.
            InternalRfInterface internalRfInterface = toInternalRfInterface(rfInterface);
            sdkCore.sendPassword(passwordClone, internalRfInterface);
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(PASSWORD_SEND_FAILED, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * A null pushType becomes UNKNOWN and does not fail. Any other constant besides GCM and FCM
     * raises WRONG_PARAMETER, wrapped as GENERAL_ERROR. pushToken is forwarded unchecked.
     */
    @Override
    public void setPushToken(String pushToken, TelmerexMobileSdkPushType pushType) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();

            InternalPushType internalPushType = toInternalPushType(pushType);
            sdkCore.setPushToken(pushToken, internalPushType);
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Only a push whose collapse key equals "synchDevice" triggers a sync. A null, foreign,
     * keyless or unreadable message returns silently, and each early return still runs finishCall.
     */
    @Override
    public void handlePushMessage(Object messageObject) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureStarted();

            String syncMessage;
            // The null check comes after ensureStarted, so even a null message throws when the SDK
            // is not started.
            if (null == messageObject) {
                return;
            }

            if (messageObject instanceof Intent) {
                Intent intent = (Intent) messageObject;

                // An Intent without the collapse_key extra is ignored. An extra that is present
                // but not a String gives null from getStringExtra and is dropped by the null check
                // below.
                if (!intent.hasExtra("collapse_key")) {
                    return;
                }
                syncMessage = intent.getStringExtra("collapse_key");
            } else {
                try {
                    // Any object that is not an Intent is read through reflection on the Firebase
                    // RemoteMessage class, so this class has no compile-time reference to that
                    // library. A missing class, an object of another type, or a non-String result
                    // all throw, and the catch ignores the message.
                    syncMessage = (String) Class.forName("com.google.firebase.messaging.RemoteMessage").getDeclaredMethod("getCollapseKey").invoke(messageObject);
                } catch (Exception e) {
                    return;
                }
            }

            if (null == syncMessage) {
                return;
            }

            // The match is exact and case-sensitive. syncMessage is known to be non-null at this
            // point.
            if (!syncMessage.equals("synchDevice")) {
                return;
            }
            // synchronizeWithBackend reports its own failures through reportSyncError and does not
            // throw SdkException2, so sync errors never reach this caller. It runs its own
            // prepareCall and finishCall nested inside this call's pair.
            synchronizeWithBackend();

        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * No started check, so listeners can be registered before start. A null listener fails in
     * ensureListenerValid with WRONG_PARAMETER, wrapped as GENERAL_ERROR.
     */
    @Override
    public void registerForFileEvents(TelmerexNeonFileEventListener fileEvents) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureListenerValid(fileEvents);
            sdkCore.registerFileListener(fileEvents);
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * A null listener is ignored. This overload calls the core directly, without the prepareCall
     * and finishCall hooks and without any catch.
     */
    @Override
    public void unregisterForFileEvents(TelmerexNeonFileEventListener fileEvents) {
        if (null != fileEvents) {
            sdkCore.unregisterFileListener(fileEvents);
        }
    }

    /**
     * Same checks as the first file listener overload; the V2 listener goes to its own core
     * registration.
     */
    @Override
    public void registerForFileEvents(TelmerexNeonFileEventListenerV2 fileEvents) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureListenerValid(fileEvents);
            sdkCore.registerFileListenerV2(fileEvents);
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);

        } finally {
            finishCall();
        }
    }

    /**
     * A null listener is a no-op, and any SdkException2 is swallowed, so unregistering never
     * throws a checked exception.
     */
    @Override
    public void unregisterForFileEvents(TelmerexNeonFileEventListenerV2 fileEvents) {
        try {
            prepareCall();
            if (null != fileEvents) {
                sdkCore.unregisterFileListenerV2(fileEvents);
            }
        } catch (SdkException2 e) {
            return;
        } finally {
            finishCall();
        }
    }

    /**
     * Reader listeners follow the same pattern: null is rejected with WRONG_PARAMETER, and a
     * started SDK is not required.
     */
    @Override
    public void registerForReaderEvents(TelmerexReaderEventListener readerEvents) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureListenerValid(readerEvents);
            sdkCore.registerReaderListener(readerEvents);
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Silent unregistration: null is ignored and core errors are dropped.
     */
    @Override
    public void unregisterForReaderEvents(TelmerexReaderEventListener readerEvents) {
        try {
            prepareCall();
            if (null != readerEvents) {
                sdkCore.unregisterReaderListener(readerEvents);
            }
        } catch (SdkException2 e) {
            return;
        } finally {
            finishCall();
        }
    }

    /**
     * V2 reader listener registration, with the same null check and GENERAL_ERROR wrapping.
     */
    @Override
    public void registerForReaderEvents(TelmerexReaderEventListenerV2 fileEvents) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureListenerValid(fileEvents);
            sdkCore.registerReaderListenerV2(fileEvents);
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Silent counterpart for V2 reader listeners.
     */
    @Override
    public void unregisterForReaderEvents(TelmerexReaderEventListenerV2 fileEvents) {
        try {
            prepareCall();
            if (null != fileEvents) {
                sdkCore.unregisterReaderListenerV2(fileEvents);
            }
        } catch (SdkException2 e) {
            return;
        } finally {
            finishCall();
        }
    }

    /**
     * Registration listeners can be added before start. This lets events from initiateRegistration
     * and register reach a listener attached early.
     */
    @Override
    public void registerForRegistrationEvents(TelmerexMobileSdkRegistrationEventListener fileEvents) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureListenerValid(fileEvents);
            sdkCore.registerRegistrationListener(fileEvents);
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Silent counterpart for registration listeners.
     */
    @Override
    public void unregisterForRegistrationEvents(TelmerexMobileSdkRegistrationEventListener fileEvents) {
        try {
            prepareCall();
            if (null != fileEvents) {
                sdkCore.unregisterRegistrationListener(fileEvents);
            }
        } catch (SdkException2 e) {
            return;
        } finally {
            finishCall();
        }
    }

    /**
     * SDK event listeners are checked for null and handed to the core, with no started check.
     */
    @Override
    public void registerForSdkEvents(TelmerexMobileSdkEventListener sdkEvents) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureListenerValid(sdkEvents);
            sdkCore.registerSdkListener(sdkEvents);
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Silent counterpart for SDK event listeners.
     */
    @Override
    public void unregisterForSdkEvents(TelmerexMobileSdkEventListener sdkEvents) {
        try {
            prepareCall();
            if (null != sdkEvents) {
                sdkCore.unregisterSdkListener(sdkEvents);
            }
        } catch (SdkException2 e) {
            return;
        } finally {
            finishCall();
        }
    }

    /**
     * Synchronize listeners follow the same register pattern.
     */
    @Override
    public void registerForSynchronizeEvents(TelmerexMobileSdkSynchronizeEventListener syncEvents) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureListenerValid(syncEvents);
            sdkCore.registerSynchronizeListener(syncEvents);
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Silent counterpart for synchronize listeners.
     */
    @Override
    public void unregisterForSynchronizeEvents(TelmerexMobileSdkSynchronizeEventListener syncEvents) {
        try {
            prepareCall();
            if (null != syncEvents) {
                sdkCore.unregisterSynchronizeListener(syncEvents);
            }
        } catch (SdkException2 e) {
            return;
        } finally {
            finishCall();
        }
    }

    /**
     * Password listeners follow the same register pattern.
     */
    @Override
    public void registerForPasswordEvents(TelmerexMobileSdkPasswordEventListener passwordEvents) throws TelmerexMobileSdkException {
        try {
            prepareCall();
            ensureListenerValid(passwordEvents);
            sdkCore.registerPasswordListener(passwordEvents);
        } catch (SdkException2 e) {
            TelmerexMobileSdkStatus status = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(status);
        } finally {
            finishCall();
        }
    }

    /**
     * Silent counterpart for password listeners.
     */
    @Override
    public void unregisterForPasswordEvents(TelmerexMobileSdkPasswordEventListener passwordEvents) {
        try {
            prepareCall();
            if (null != passwordEvents) {
                sdkCore.unregisterPasswordListener(passwordEvents);
            }
        } catch (SdkException2 e) {
            return;
        } finally {
            finishCall();
        }
    }

    /**
     * Hands one base listener to the core's unregisterAllListeners. Null is ignored and core
     * errors are swallowed.
     */
    @Override
    public void unregisterAnyEvents(TelmerexMobileSdkBaseEventListener anyEvents) {
        try {
            prepareCall();
            if (null != anyEvents) {
                sdkCore.unregisterAllListeners(anyEvents);
            }
        } catch (SdkException2 e) {
            return;
        } finally {
            finishCall();
        }
    }

    //private helper
    private void ensureStarted() throws SdkException2 {
        // Asks the core on every call, with no cached flag, so a later change in the core's
        // started state is seen at once. The status and the exception carry the same message.
        if (!sdkCore.isSdkStarted()) {
            SdkStatus errorStatus = SdkErrorFactory.create(ErrorCode.NOT_STARTED, "SDK is not started. Call start(...) at least once.");
            throw new SdkException2(errorStatus, "SDK is not started. Call start(...) at least once.");
        }
    }

    /**
     * Used by synchronizeWithBackend, RF interface activation and deactivation, the LC message
     * methods and getNumberOfLcMessagesForBackend. register and unregister do not use it. The
     * core's isRegistered decides the result each time.
     */
    private void ensureRegistered() throws SdkException2 {
        SdkStatus status = SdkErrorFactory.create(ErrorCode.SDK_NOT_REGISTERED, "SDK is not registered.");
        if (!sdkCore.isRegistered()) {
            throw new SdkException2(status, "SDK is not registered.");
        }
    }

    // hook run at the start of each API call; currently does nothing
    private void prepareCall() throws SdkException2 {

    }

    // hook run at the end of each API call; currently does nothing
    private void finishCall() {

    }

    /**
     * Inclusive upper bound of 5120 bytes: 5120 gives true, 5121 gives false, and null gives
     * false. Its callers check for null first.
     */
    private boolean isMessageSizeValid(byte[] message) throws TelmerexMobileSdkException {
        boolean result = false;
        if (null != message) {
            if (message.length <= 5120) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Turns a public file description into the core's record by looking it up through the id or
     * the definition name, always with the file's project id. It returns whatever the finder
     * returned.
     */
    private FileRecord resolveFile(TelmerexNeonFile file) throws TelmerexMobileSdkException {
        FileRecord record = null;

        try {
            // A null file and a file with neither id nor definition name both produce FILE_INVALID
            // inside a GENERAL_ERROR status.
            if (null == file) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.FILE_INVALID, "File not valid");
                TelmerexMobileSdkStatus rc = StatusFactory.create(GENERAL_ERROR, status);
                throw new TelmerexMobileSdkException(rc);
            }

            // When a file has both an id and a definition name, the id wins and the name is
            // ignored.
            if (file.hasFileId()) {
                FileId id = new FileId(file.getLcProjectId(), file.getFileId());
                record = sdkCore.findFileById(id);
            } else if (file.hasFileDefinitionName()) {
                FileDefinitionIdentifier defId = new FileDefinitionIdentifier(file.getLcProjectId(), file.getFileDefinitionName());
                record = sdkCore.findFileByDefinition(defId);
            } else {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.FILE_INVALID, "File not valid");
                TelmerexMobileSdkStatus rc = StatusFactory.create(GENERAL_ERROR, status);
                throw new TelmerexMobileSdkException(rc);
            }

        } catch (TelmerexMobileSdkException e) {
            // Rethrown as is, so the FILE_INVALID statuses built above are not wrapped a second
            // time by the generic catch below.
            throw e;
        } catch (Exception e) {
            // Anything else becomes GENERAL_ERROR, including SdkException2 from the finders and
            // runtime exceptions.
            TelmerexMobileSdkStatus rc = StatusFactory.create(GENERAL_ERROR, e);
            throw new TelmerexMobileSdkException(rc);
        }
        return record;
    }


    /**
     * Any constant not listed keeps unknown, so getAllFilesWithState then keeps only records whose
     * state is unknown. A null state makes the switch throw NullPointerException.
     */
    private InternalFileState toInternalFileState(TelmerexNeonFileState state) {
        InternalFileState internalState = InternalFileState.unknown;
        switch (state) {
            case AVAILABLE:
                internalState = InternalFileState.available;
                break;
            case DEPLOY_IN_PROGRESS:
                internalState = InternalFileState.deploy_in_progress;
                break;
            case DEPLOYED:
                internalState = InternalFileState.deployed;
                break;
            case REMOVE_IN_PROGRESS:
                internalState = InternalFileState.remove_in_progress;
                break;
            case REMOVED:
                internalState = InternalFileState.removed;
                break;
            case REQUEST_ADD:
                internalState = InternalFileState.request_add;
                break;
            case REQUEST_REMOVE:
                internalState = InternalFileState.request_remove;
                break;
            case REJECTED:
                internalState = InternalFileState.rejected;
                break;
        }
        return internalState;
    }

    /**
     * NFC_HCE maps to HCE and BLE to BLE. Every other constant throws WRONG_PARAMETER, which each
     * caller wraps with its own outer code.
     */
    private InternalRfInterface toInternalRfInterface(RfInterface rfInterface) throws SdkException2 {
        InternalRfInterface result;
        switch (rfInterface) {
            case BLE:
                result = InternalRfInterface.BLE;
                break;
            case NFC_HCE:
                result = InternalRfInterface.HCE;
                break;
            default:
                SdkStatus status = SdkErrorFactory.create(ErrorCode.WRONG_PARAMETER, "RF interface not supported");
                throw new SdkException2(status, "RF interface not supported");

        }
        return result;
    }

    /**
     * MOBILE_APP_DEFAULT maps to GLOBAL_DEFAULT and LC_PROJECT_DEFAULT to PROJECT_DEFAULT. Any
     * other constant throws WRONG_PARAMETER.
     */
    private InternalDefaultMode toInternalDefaultMode(TelmerexNeonFileDefaultMode mode) throws SdkException2 {
        InternalDefaultMode defaultMode = null;
        switch (mode) {
            case MOBILE_APP_DEFAULT:
                defaultMode = InternalDefaultMode.GLOBAL_DEFAULT;
                break;
            case LC_PROJECT_DEFAULT:
                defaultMode = InternalDefaultMode.PROJECT_DEFAULT;
                break;
            default:

                SdkStatus internalStatus = SdkErrorFactory.create(ErrorCode.WRONG_PARAMETER, "Unknown File Default mode");
                throw new SdkException2(internalStatus, "Unknown File Default mode");
        }
        return defaultMode;
    }


    /**
     * Null is allowed and maps to UNKNOWN, GCM and FCM map one-to-one, and any other constant
     * throws WRONG_PARAMETER.
     */
    private InternalPushType toInternalPushType(TelmerexMobileSdkPushType pushType) throws SdkException2 {
        InternalPushType result;

        if (null == pushType) {
            result = InternalPushType.UNKNOWN;
        } else {
            switch (pushType) {
                case GCM:
                    result = InternalPushType.GCM;
                    break;
                case FCM:
                    result = InternalPushType.FCM;
                    break;
                default:
                    SdkStatus status = SdkErrorFactory.create(ErrorCode.WRONG_PARAMETER, "Unknown Push Type");
                    throw new SdkException2(status, "Unknown Push Type");

            }
        }
        return result;

    }

    /**
     * Accepts any base listener type, so every register method shares this single null check.
     */
    private void ensureListenerValid(TelmerexMobileSdkBaseEventListener listener) throws SdkException2 {
        if (null == listener) {
            SdkStatus status = SdkErrorFactory.create(ErrorCode.WRONG_PARAMETER, "Listener is not valid");
            throw new SdkException2(status, "Listener is not valid");
        }
    }

}
