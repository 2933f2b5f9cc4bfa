/*
 * Drives network start-up through tasks posted to the worker thread. start posts
 * AdaptersStartTask; initAdapters keeps the present adapters and stores their count in remaining,
 * and each NetworkSetUpTask ends by running one shared countdown whose last run fires the
 * callback. setUpNetwork builds a provider: a ready one gets a NetworkRuntime registered in
 * networkNames and a VersionCheckTask, while one not yet ready goes through NetworkRetryTask,
 * retryInit and setUpAgain. finish reports success once per start, and scheduleCheck and
 * checkStarted later compare each started runtime with the notice notifier holds for its name. The
 * collections are synchronized wrappers, and remaining and finished are guarded by the instance
 * lock, because posted tasks touch them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets up the ad networks the app holds: each adapter whose network SDK is present gets its provider and a
 * script runtime (NetworkRuntime), which is started once the network's version passes the check; the
 * outcome goes to the init listener.
 */
public final class AdNetworkInitializer {
    private final Context context;
    private final String appKey;
    private final ISAdQualityInitListener listener;
    private final EventTracker tracker;
    private final List<BaseAdapter> adapters;
    private final Notifier notifier = new Notifier();
    /**
     * Handed out only through getSessionMap; nothing in this class writes to it.
     */
    private final Map<String, JSONObject> sessionMap = Collections.synchronizedMap(new HashMap<String, JSONObject>());
    /**
     * Status entries keyed by network, written through putEntry and tested with hasEntry.
     */
    private final Map<String, JSONObject> entries = Collections.synchronizedMap(new HashMap<String, JSONObject>());
    private final Map<String, String> reportedNotices = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * This class only reads it, in dispatchEvent and checkStarted; it is filled through the list
     * getStartedRuntimes returns.
     */
    private final List<NetworkRuntime> startedRuntimes = Collections.synchronizedList(new ArrayList<NetworkRuntime>());
    private final List<AdProvider> providers = Collections.synchronizedList(new ArrayList<AdProvider>());
    /**
     * One random id per initializer, shared by every default container that setUpNetwork builds.
     */
    private final String sessionId = UUID.randomUUID().toString();
    /**
     * Maps each runtime to its adapter name. fetch tests its values, and checkStarted turns a
     * runtime back into the name it looks up in notifier.
     */
    private final Map<NetworkRuntime, String> networkNames = Collections.synchronizedMap(new HashMap<NetworkRuntime, String>());
    /**
     * Null until initAdapters runs; setUpNetwork then looks containers up by adapter name.
     */
    private Map containers;
    /**
     * Null until setConfig is called. Each runtime receives the value current at its creation, so
     * a runtime built before setConfig gets null.
     */
    private AppConfig config;
    /**
     * Networks not yet done in the current pass; read and written only under the instance lock.
     */
    private int remaining;
    /**
     * Makes finish report once; start clears it, so every new start reports success again.
     */
    private boolean finished;

    public AdNetworkInitializer(Context context, String appKey, ISAdQualityInitListener listener, EventTracker tracker, List<BaseAdapter> adapters) {
        // Keeps the application context rather than the one passed in, so a short-lived Activity
        // is not held for the initializer's lifetime.
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.listener = listener;
        this.tracker = tracker;
        this.adapters = adapters;
    }

    /** The adapters of every network the SDK knows. */
    public static List<BaseAdapter> allAdapters() {
        // Builds fresh adapter objects on every call, in a fixed-size list.
        return Arrays.<BaseAdapter>asList(new IronSourceAdQualityAdapter(), new FairBidAdapter(), new TapjoyAdapter(),
                new UnityAdapter(), new UnityAdapter.ActivityAdapter(), new HyBidAdapter(), new GdtAdapter(),
                new FacebookAdapter(), new BidMachineAdapter(), new AwesomeAdsAdapter(), new MyTargetAdapter(),
                new PresageAdapter(), new PresageAdapter.OguryAdapter(), new SmaatoAdapter());
    }

    /** Starts the set-up on the worker thread; containers holds the script units of a network by its name. */
    public void start(Map<String, AdContainer> containers) {
        synchronized (this) {
            // Cleared under the same lock that finish uses, so this start can report success
            // again.
            finished = false;
        }
        MainThreadPoster.postToWorker(new AdaptersStartTask(this, context, containers));
    }

    public ISAdQualityInitListener getListener() {
        return listener;
    }

    /** The providers made so far, one for each network found. */
    public List<AdProvider> getProviders() {
        // Returns a copy, so callers can iterate it while set-up tasks keep adding providers.
        return new ArrayList<>(providers);
    }

    /** Hands an event to the scripts of every started network. */
    public void dispatchEvent(String name, List<Object> args) {
        // Iterates a copy, so runtimes added by other tasks during dispatch cannot break the loop.
        for (NetworkRuntime runtime : new ArrayList<>(startedRuntimes)) {
            runtime.dispatchEvent(name, args);
        }
    }

    public void report(String name, Collection<?> items) {
        dispatchEvent(name, new ArrayList<Object>(items));
    }

    /** Runs the task once the network of that key has been set up (at once when it has). */
    public void fetch(String key, Task task) {
        // When no runtime is registered under that name yet, the task is neither run nor kept.
        if (networkNames.containsValue(key)) {
            MainThreadPoster.postToWorker(task);
        }
    }

    // The adapters whose network SDK is present are each set up (NetworkSetUpTask); when every one of
    // them is done, the callback runs.
    static void initAdapters(final AdNetworkInitializer owner, Context context, Map containers, final Task callback) {
        List<BaseAdapter> present = new ArrayList<>();
        for (BaseAdapter adapter : owner.adapters) {
            if (adapter.isPresent()) {
                present.add(adapter);
            }
        }
        // Stored before any set-up task is posted, so that setUpNetwork finds the containers.
        owner.containers = containers;
        synchronized (owner) {
            // Set before any set-up is posted, so the countdown cannot reach zero early.
            owner.remaining = present.size();
        }
        // With no adapters present, no countdown will ever run, so the callback is posted
        // directly.
        if (present.isEmpty()) {
            MainThreadPoster.postToWorker(callback);
            return;
        }
        Task networkDone = new Task() {
            @Override
            public void execute() {
                boolean last;
                synchronized (owner) {
                    // For example, with three present adapters remaining starts at 3. Runs one and
                    // two bring it to 2 and 1, and only the third run, which brings it to 0, calls
                    // the callback.
                    last = --owner.remaining == 0;
                }
                if (last) {
                    callback.run();
                }
            }
        };
        for (BaseAdapter adapter : present) {
            // Every present adapter gets its own task, and all of them share networkDone.
            MainThreadPoster.postToWorker(new NetworkSetUpTask(owner, nameOf(adapter), context, adapter, networkDone));
        }
    }

    private static String nameOf(BaseAdapter adapter) {
        try {
            return adapter.getAdapterName();
        } catch (RuntimeException e) {
            // A failing name is reported, and "" is used instead, both for the container lookup
            // and as the key in networkNames.
            ErrorReporter.report(adapter.getClass().getName(), String.valueOf(e.getMessage()), e, false);
            return "";
        }
    }

    // One network is set up: its provider is made; a ready one has its runtime handed to the version check
    // (VersionCheckTask), one not ready yet goes to the retries (NetworkRetryTask), after which its
    // set-up counts as done on the main thread (NetworkDoneOnMainTask).
    static void setUpNetwork(AdNetworkInitializer owner, Context context, BaseAdapter adapter, String name, Task callback) {
        AdProvider provider = adapter.createProvider();
        if (provider.isReady()) {
            // Only ready providers are collected, so getProviders never lists a provider that is
            // still retrying.
            owner.providers.add(provider);
            // A network with no container of its name gets a default built from the SDK version,
            // app key, this session id, device id and package name.
            AdContainer container = owner.containers != null ? (AdContainer) owner.containers.get(name) : null;
            if (container == null) {
                container = new AdContainer(IronSourceAdQuality.getSDKVersion(), owner.appKey, owner.sessionId,
                        deviceId(context), context.getPackageName(), "", null, new HashMap<String, AdUnit>());
            }
            NetworkRuntime runtime = new NetworkRuntime(context, container, owner.config, owner.tracker, provider);
            // Registered before the version check is posted, so fetch for this name succeeds from
            // now on.
            owner.networkNames.put(runtime, name);
            MainThreadPoster.postToWorker(new VersionCheckTask(owner, runtime, name, provider.getSdkVersion()));
            // Posted right after the version check, so the countdown does not wait for the check's
            // outcome.
            MainThreadPoster.postToWorker(callback);
        } else {
            // The name goes in both as the network and as the key, and the full adapter list is
            // passed. The callback is wrapped so the network's set-up counts as done on the main
            // thread.
            MainThreadPoster.postToWorker(new NetworkRetryTask(owner, name, context, name, owner.adapters,
                    owner.containers, new NetworkDoneOnMainTask(callback)));
        }
    }

    private static String deviceId(Context context) {
        try {
            return DeviceIdProvider.getDeviceId(context);
        } catch (RuntimeException e) {
            // When the id cannot be read, the default container holds null.
            return null;
        }
    }

    // A network not ready yet is set up again after the retry delay (SetUpAgainTask).
    static void retryInit(AdNetworkInitializer owner, Context context, String adNetwork, String key, List adapters, Task callback) {
        // key is not used; the single network name is wrapped in a list for setUpAgain.
        MainThreadPoster.postToWorker(new SetUpAgainTask(owner, context, adapters, Collections.singletonList(adNetwork), callback));
    }

    static void setUpAgain(AdNetworkInitializer owner, Context context, List adapters, List names, Task callback) {
        for (Object item : adapters) {
            BaseAdapter adapter = (BaseAdapter) item;
            String name = nameOf(adapter);
            // Only the first present adapter whose name matches is set up again, and it reuses the
            // same callback.
            if (adapter.isPresent() && names.contains(name)) {
                MainThreadPoster.postToWorker(new NetworkSetUpTask(owner, name, context, adapter, callback));
                return;
            }
        }
        // When no adapter matches, the callback still runs, so the countdown keeps advancing.
        MainThreadPoster.postToWorker(callback);
    }

    /** Reports the start once: success on the main thread (StartReportTask), then the late checks. */
    static void finish(final AdNetworkInitializer owner) {
        // The test and the set happen under one lock, so two concurrent calls cannot both report
        // success.
        synchronized (owner) {
            if (owner.finished) {
                return;
            }
            owner.finished = true;
        }
        MainThreadPoster.postToWorker(new StartReportTask(owner, new Runnable() {
            @Override
            public void run() {
                owner.listener.adQualitySdkInitSuccess();
            }
        }, owner.context));
    }

    // After the retry delay, the networks whose runtime did not start are reported (NotStartedCheckTask).
    static void scheduleCheck(AdNetworkInitializer owner, Context context) {
        // The delay comes from SdkCore's retry delay; the context argument is not used.
        MainThreadPoster.postDelayedToWorker(new LateCheckTask(owner), SdkCore.getInstance().getRetryDelay());
    }

    // On the main thread, where the notices are kept: a started network whose runtime did not start is reported.
    static void checkStarted(AdNetworkInitializer owner) {
        for (NetworkRuntime runtime : new ArrayList<>(owner.startedRuntimes)) {
            // A runtime missing from networkNames yields a null name. Any notice other than
            // STARTED's name, including null, posts a NotStartedCheckTask.
            if (!Notice.Status.STARTED.name().equals(owner.notifier.getNotice(owner.networkNames.get(runtime)))) {
                MainThreadPoster.postToWorker(new NotStartedCheckTask(owner, runtime));
            }
        }
    }

    static boolean isReady(AdNetworkInitializer owner) {
        // The initializer counts as ready once setConfig has stored a non-null config.
        return owner.config != null;
    }

    static void setConfig(AdNetworkInitializer owner, AppConfig config) {
        owner.config = config;
    }

    static Object getSettings(AdNetworkInitializer owner) {
        // Ignores owner and returns the settings held by the SdkCore singleton.
        return SdkCore.getInstance().getSettings();
    }

    static Notifier getNotifier(AdNetworkInitializer owner) {
        return owner.notifier;
    }

    static Map getSessionMap(AdNetworkInitializer owner) {
        return owner.sessionMap;
    }

    static Map getReportedNotices(AdNetworkInitializer owner) {
        return owner.reportedNotices;
    }

    static List getStartedRuntimes(AdNetworkInitializer owner) {
        return owner.startedRuntimes;
    }

    static boolean hasEntry(AdNetworkInitializer owner, String adNetwork) {
        return owner.entries.containsKey(adNetwork);
    }

    static void putEntry(AdNetworkInitializer owner, String key, JSONObject entry) {
        owner.entries.put(key, entry);
    }

    /** The status entry of a network's runtime: its session and the network SDK's version. */
    static JSONObject buildEntry(AdNetworkInitializer owner, NetworkRuntime runtime) {
        JSONObject entry = new JSONObject();
        try {
            entry.put(JsonKeys.SESSION_ID, runtime.getSessionId());
            entry.put(JsonKeys.SDK_VERSION, runtime.getToken());
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so callers never have to handle it.
            throw new IllegalStateException(e);
        }
        return entry;
    }

    /** The version check: the network SDK's version must be given as numbers (such as 7.2.1). */
    static boolean canUpgrade(NetworkRuntime runtime, String token) {
        // For example, "7.2.1" and "12" pass, while "7.2.1-beta", "7." and "" fail, as does null.
        // The runtime argument is not used.
        return token != null && token.matches("\\d+(\\.\\d+)*");
    }
}
