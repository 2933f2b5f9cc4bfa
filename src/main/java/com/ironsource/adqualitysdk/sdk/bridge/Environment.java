/*
 * A process-wide singleton for the started SDK. init builds the activity tracker, storage, event
 * queue, network initializer, revenue reporter and segment converter in order and then starts a
 * session; later calls only reuse them. InitStage is the hub that the forwarders and callbacks
 * report back to. The flags ready and failed record the outcome, which decides what a repeated
 * init does, and init listeners wait in a set until a success empties it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * The started SDK: its context and app key, storage, event manager and network set-up, and the listeners of
 * its start. Started once; a start asked for after a failed one tries again.
 */
public final class Environment {
    // The storage's name and the app key's key in it are among the SDK's hidden strings, which this code doesn't
    // hold: like its decoders given nothing to decode, each is empty.
    static final String STORAGE_NAME = "";
    static final String APP_KEY = "";

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final Environment INSTANCE = new Environment();

    /**
     * A HashSet, so a listener passed twice is told once. It is emptied only after a success is
     * delivered.
     */
    private final Set<ISAdQualityInitListener> initListeners = new HashSet<>();
    private Context context;
    private ISAdQualityAdListener adListener;
    private InitStage stage;
    private AsyncStorage storage;
    private EventManager eventManager;
    private AdNetworkInitializer adNetworkInitializer;
    private MediationRevenueReporter revenueReporter;
    private SegmentJsonConverter segmentConverter;
    /**
     * Volatile so that isReady, which is not synchronized, sees the latest write.
     */
    private volatile boolean ready;
    private volatile boolean failed;

    public static Environment getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the SDK: the activities are followed, the storage and event manager opened, the session started
     * and the networks the app holds set up; the listener is told the outcome.
     */
    public synchronized void init(Context context, String appKey, ISAdQualityInitListener listener, ISAdQualityAdListener adListener) {
        // The listener joins the set even on a repeat call, so it hears the next outcome. A null
        // adListener keeps the previous one.
        if (listener != null) {
            initListeners.add(listener);
        }
        if (adListener != null) {
            this.adListener = adListener;
        }
        // A non-null stage means init already ran. After a failure, the flag is cleared and the
        // new app key is written with a RetryCallback on the same stage. After a success, the
        // listeners, the new one included, are told again. While the first start is still running,
        // the call just returns and the listener waits in the set.
        if (stage != null) {
            if (failed) {
                failed = false;
                storage.putStringAsync(APP_KEY, appKey, new RetryCallback(stage));
            } else if (ready) {
                notifyInitSuccess(this);
            }
            return;
        }
        // Only the application context is kept, so an Activity passed in is not held by this
        // singleton.
        this.context = context.getApplicationContext();
        stage = new InitStage(this);
        ActivityTracker.getInstance().init(this.context);
        // Storage is made first because the event manager takes it.
        storage = new AsyncStorage(this.context, STORAGE_NAME, appKey);
        eventManager = new EventManager(this.context, storage);
        eventManager.addReceiver(new EventForwarder(stage));
        final EventManager events = eventManager;
        // Events raised by the network set-up are logged into the event queue through the final
        // local copy, events.
        adNetworkInitializer = new AdNetworkInitializer(this.context, appKey, new InitListenerForwarder(stage), new EventTracker() {
            @Override
            public void onEvent(String name, JSONObject data) {
                events.logEvent(name, data);
            }
        }, AdNetworkInitializer.allAdapters());
        revenueReporter = new MediationRevenueReporter(adNetworkInitializer);
        segmentConverter = new SegmentJsonConverter(eventManager);
        TouchOverlayManager.getInstance().registerCallback();
        new AppStateTracker(new ActivityLifecycleTracker(eventManager));
        eventManager.start();
        // Each session runs the network set-up with a fresh, empty container map. The listener is
        // added before startSession runs.
        SdkCore.getInstance().addSessionListener(new SessionListener() {
            @Override
            public void onSession() {
                adNetworkInitializer.start(new HashMap<String, AdContainer>());
            }
        });
        startSession();
    }

    private void startSession() {
        SdkCore.getInstance().start(context, new NetworkErrorCallback(stage));
    }

    /** Hands the revenue of an impression that the app's own mediation reported to the revenue reporter. */
    public synchronized void reportCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        // Null until init has run, so calls made before init are dropped without error.
        if (revenueReporter != null) {
            revenueReporter.reportRevenue(revenue);
        }
    }

    public synchronized void setSegment(ISAdQualitySegment segment) {
        if (segmentConverter != null) {
            segmentConverter.reportSegment(segment);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isDisabled() {
        // SdkCore's switch is read on every call; nothing here caches it.
        return !SdkCore.getInstance().isEnabled();
    }

    public AdNetworkInitializer getAdNetworkInitializer() {
        return adNetworkInitializer;
    }

    static AdNetworkInitializer getAdNetworkInitializer(Environment environment) {
        return environment.adNetworkInitializer;
    }

    static ISAdQualityAdListener getAdListener(Environment environment) {
        return environment.adListener;
    }

    static Context getContext(Environment environment) {
        return environment.context;
    }

    static AsyncStorage getStorage(Environment environment) {
        return environment.storage;
    }

    static EventManager getEventManager(Environment environment) {
        return environment.eventManager;
    }

    static AppConfig getConfig(Environment environment) {
        return SdkCore.getInstance().getConfig();
    }

    static void retryInit(Environment environment) {
        // Runs startSession again, with a new NetworkErrorCallback on the same stage.
        environment.startSession();
    }

    /** Tells the start's listeners, on the main thread, that it failed and why. */
    static void notifyInitFailed(Environment environment, ISAdQualityInitError error, String message) {
        // Setting failed here is what makes the next init call retry instead of just returning.
        // The listeners stay in the set, so they also hear any later outcome.
        environment.failed = true;
        MainThreadPoster.runOnMainThread(new InitFailureNotifier(environment.initListeners, error, message));
    }

    static void notifyInitSuccess(final Environment environment) {
        // ready is set before the post, so an init arriving meanwhile notifies again rather than
        // waiting. The listeners are cleared on the main thread after each one is told.
        environment.ready = true;
        MainThreadPoster.runOnMainThread(new Task() {
            @Override
            public void execute() {
                for (ISAdQualityInitListener listener : environment.initListeners) {
                    listener.adQualitySdkInitSuccess();
                }
                environment.initListeners.clear();
            }
        });
    }
}
