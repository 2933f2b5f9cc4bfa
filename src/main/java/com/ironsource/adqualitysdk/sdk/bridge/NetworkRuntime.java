/*
 * Holds one network's runtime: the container, provider, tracker and config passed to the
 * constructor, and the CallContext handlers built by start(). start() takes the container's
 * session and registers the provider in the container's registry. It then builds a handler for
 * each enabled unit, with its chain of parent nodes, and, if the provider is enabled, files each
 * handler in the registry table under its node's name. dispatchEvent fans an event out to a
 * snapshot of the handlers. reset() destroys them and clears the list on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NetworkRuntime {

    private static long cipherKey = -3176603196358203717L;
    private AdContainer container;
    private AdProvider state;
    private EventTracker tracker;
    private AppConfig config;
    private List<CallContext> handlers;
    private StringConfig session;
    private Context context;

    /**
     * Only the application context is kept, so an Activity passed in is not held by this object;
     * the handler list starts empty.
     */
    public NetworkRuntime(Context context, AdContainer container, AppConfig config, EventTracker eventTracker, AdProvider provider) {
        this.container = container;
        this.config = config;
        this.tracker = eventTracker;
        this.state = provider;
        this.context = context.getApplicationContext();
        this.handlers = new ArrayList<CallContext>();
    }

    public final synchronized boolean isEnabled() {
        return state.isEnabled();
    }

    public final Context getContext() {
        return context;
    }

    public final synchronized StringConfig getSession() {
        return session;
    }

    public final AppConfig getConfig() {
        return config;
    }

    public final String getSdkVersion() {
        return container.getSdkVersion();
    }

    public final String getAppKey() {
        return container.getAppKey();
    }

    public final String getToken() {
        return state.getToken();
    }

    public final String getPlacement() {
        return state.getPlacement();
    }

    public final String getTrackingUrl() {
        String token = getToken();
        // A URL is built only for a non-empty token that equals neither of two decoded strings;
        // every other token gives null.
        if (!TextUtils.isEmpty(token) && !decryptString("", -TextUtils.lastIndexOf("", '0')).intern().equals(token) && !decryptString("", Color.blue(0) + 1).intern().equals(token))
            return container.buildTrackingUrl(getToken());
        return null;
    }

    public final String getSessionId() {
        return container.getSessionId();
    }

    public final String getDeviceId() {
        return container.getDeviceId();
    }

    public final String getPackageName() {
        return container.getPackageName();
    }

    public final void dispatchEvent(String name, List<Object> args) {
        // The loop runs over a copy, so the handler list can change during dispatch without a
        // ConcurrentModificationException here.
        for (CallContext handler : copyHandlers()) {
            handler.dispatch(name, args);
        }
    }

    /**
     * The static accessor lets the anonymous Task in reset() reach the handler list.
     */
    public static List getHandlers(NetworkRuntime runtime) {
        return runtime.handlers;
    }

    private synchronized List<CallContext> copyHandlers() {
        // A null list gives an empty copy; the copy is taken while holding this object's lock.
        if (handlers == null) return new ArrayList<CallContext>();
        return new ArrayList<CallContext>(handlers);
    }

    public final void start() {
        StringConfig sc = container.getSession();
        // A null session keeps the current one and skips saving; a non-null one is saved only when
        // the provider asks to persist.
        if (sc != null) {
            updateSession(sc);
            if (state.shouldPersist()) {
                SessionUtils.saveSession(sc);
            }
        }

        // The provider goes into the registry before any handler is built, so every CallContext
        // receives a registry that already holds it.
        container.getRegistry().put(decryptString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern(), state);
        for (String key : container.getUnits().keySet()) {
            AdUnit unit = container.getUnits().get(key);
            // A disabled unit gets no handler, and so no table entry later.
            if (unit.isDisabled()) {
                continue;
            }
            AdNode node = buildNode(unit);
            addHandler(new CallContext(this, tracker, state, node, container.getRegistry()));
        }

        // Registration runs only after every handler exists, so the table gets the complete set in
        // one pass.
        registerHandlers(container, state);
    }

    public final void reset() {
        // Handlers are destroyed on the calling thread, but the list is cleared later on the main
        // thread, so for a while it still holds destroyed handlers.
        Iterator<CallContext> contextIterator = handlers.iterator();
        while (contextIterator.hasNext()) {
            contextIterator.next().destroy();
        }

        MainThreadPoster.runOnMainThread(new Task() {
            @Override
            public final void execute() {
                getHandlers(NetworkRuntime.this).clear();
            }
        });
    }

    private synchronized void registerHandlers(AdContainer container, AdProvider provider) {
        // When the provider is disabled, the handlers still exist and receive dispatchEvent calls,
        // but none is put into the registry table.
        if (!provider.isEnabled()) return;
        for (CallContext handler : copyHandlers()) {
            container.getRegistry().getTable().put(handler.getNode().getName(), handler);
        }
    }

    private void updateSession(StringConfig sc) {
        setSession(sc);
    }

    private synchronized void setSession(StringConfig sc) {
        // A null argument leaves the previous session in place.
        if (sc != null)
            session = sc;
    }

    private void addHandler(CallContext handler) {
        handlers.add(handler);
    }

    /**
     * The parent node is built from the unit that container.getUnits() holds under unit.getKey(),
     * and recursion stops when that lookup returns null.
     */
    private AdNode buildNode(AdUnit unit) {
        if (unit == null) return null;
        AdUnit parent = this.container.getUnits().get(unit.getKey());
        return new AdNode(unit, buildNode(parent));
    }

    // Decodes an obfuscated string literal; the first four chars of the decoded buffer act as the key.
    private static String decryptString(String encrypted, int size) {
        // Under KeyPrefixDecoder.lock, each char from index 4 on is XORed with the char at index
        // mod 4 and with (index - 4) times cipherKey, cut to a char. Index 6, for example, uses
        // decoded[2] and 2 * cipherKey. The first four chars serve only as key and are dropped
        // from the result.
        char[] data = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
        synchronized (KeyPrefixDecoder.lock) {
            char[] decoded = KeyPrefixDecoder.decodeChars(cipherKey, data, size);
            KeyPrefixDecoder.position = 4;
            while (KeyPrefixDecoder.position < decoded.length) {
                KeyPrefixDecoder.keyIndex = KeyPrefixDecoder.position - 4;
                decoded[KeyPrefixDecoder.position] = (char) (decoded[KeyPrefixDecoder.position] ^ decoded[KeyPrefixDecoder.position % 4] ^ KeyPrefixDecoder.keyIndex * cipherKey);
                KeyPrefixDecoder.position += 1;
            }
            String str = new String(decoded, 4, decoded.length - 4);
            return str;
        }
    }
}
