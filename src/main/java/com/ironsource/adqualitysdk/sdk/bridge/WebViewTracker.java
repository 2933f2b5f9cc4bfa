package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewTracker extends AbstractEventReporter {
    private static char pairTableWidth = '\u0005';
    private static char[] pairTable = {};

    private final Map<WebView, AdSessionTracker> trackers = new WeakHashMap<>();

    private final Map<View, WebViewTracker> trackedViews = new WeakHashMap<>();

    private final Map<View, View.OnLayoutChangeListener> layoutListeners = new WeakHashMap<>();
    private View.OnLayoutChangeListener layoutChangeListener;

    private Config config = new Config();
    private ViewFilter sink;

    private Class targetClass;

    private OverlayCallback attachListener;

    private final List<View> pendingViews = new ArrayList<>();

    public WebViewTracker(JSONObject tracker, ViewFilter sink) {
        configure(tracker, sink);
        getDelegate();
    }

    public void configure(JSONObject tracker, ViewFilter sink) {
        config = new Config(tracker);
        this.sink = sink;
    }

    @Override
    public String getViewName(Object view) {
        return getDefaultName();
    }

    public void detach() {
        isTrackable(null);

        ViewAttachTracker.getInstance().removeCallback(attachListener);

        Set<View> views = new HashSet<>(layoutListeners.keySet());
        layoutListeners.clear();

        for (View view : views) {
            view.removeOnLayoutChangeListener(layoutChangeListener);
        }
    }

    public static Config getConfig(WebViewTracker webViewTracker) {
        return webViewTracker.config;
    }

    public static Class getTargetClass(WebViewTracker webViewTracker) {
        return webViewTracker.targetClass;
    }

    public static View.OnLayoutChangeListener getLayoutListener(WebViewTracker webViewTracker) {
        return webViewTracker.layoutChangeListener;
    }

    public static Map getLayoutListeners(WebViewTracker webViewTracker) {
        return webViewTracker.layoutListeners;
    }

    public static List getPendingViews(WebViewTracker webViewTracker) {
        return webViewTracker.pendingViews;
    }

    public static void scanViews(Activity activity, View root, Class clazz, boolean recursive, List resIds,
                                 List tags, List out) {
        collectViews(activity, root, clazz, recursive, resIds, tags, out);
    }

    public static void dispatchViews(WebViewTracker webViewTracker, List views) {
        webViewTracker.trackViews(views);
    }

    private static String getDefaultName() {
        return null;
    }

    private void getDelegate() {
        layoutChangeListener = new View.OnLayoutChangeListener() {
            private static char listenerKeyChar = '\uc2e9';
            private static long listenerKeyLong;
            private static int listenerKeyInt;

            // Decodes an obfuscated string constant with a rolling key stream.
            private static String decodeMessage(String seed, int offset, String data, String state, char salt) {
                char[] stateChars = state != null ? state.toCharArray() : null;
                char[] dataChars = data != null ? data.toCharArray() : null;
                char[] seedChars = seed != null ? seed.toCharArray() : null;
                synchronized (StreamCipherState.LOCK) {
                    char[] seedCopy = seedChars.clone();
                    char[] stateCopy = stateChars.clone();
                    seedCopy[0] = (char) (salt ^ seedCopy[0]);
                    stateCopy[2] += (char) offset;
                    int length = dataChars.length;
                    char[] output = new char[length];
                    StreamCipherState.index = 0;
                    while (true) {
                        int position = StreamCipherState.index;
                        if (position >= length) {
                            return new String(output);
                        }
                        int stateIndex = (position + 2) % 4;
                        int nextIndex = (position + 3) % 4;
                        int product = seedCopy[position % 4] * 32718;
                        char carry = stateCopy[stateIndex];
                        char value = (char) ((product + carry) % 65535);
                        StreamCipherState.lastValue = value;
                        stateCopy[nextIndex] = (char) ((seedCopy[nextIndex] * 32718 + carry) / 65535);
                        seedCopy[nextIndex] = value;
                        int current = StreamCipherState.index;
                        output[current] = (char) (int) (value ^ dataChars[current] ^ listenerKeyLong ^ listenerKeyInt ^ listenerKeyChar);
                        StreamCipherState.index = current + 1;
                    }
                }
            }

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                try {
                    onViewAdded(v);
                } catch (Throwable t) {
                    int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    ErrorReporter.report(decodeMessage("", resolveSizeAndState, "", "", (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 248)).intern(), decodeMessage("", -3280258 - (ViewConfiguration.getJumpTapTimeout() >> 16), "", "", (char) View.MeasureSpec.getMode(0)).intern(), t, false);
                }
            }
        };

        // monitor layout changes of views that have views tracked on them
        attachListener = new OverlayCallback() {
            @Override
            public void onViewAttached(View view) {
                view.addOnLayoutChangeListener(layoutChangeListener);
                layoutListeners.put(view, layoutChangeListener);
            }

            @Override
            public void onViewDetached(View view) {
                view.removeOnLayoutChangeListener(layoutChangeListener);
                layoutListeners.remove(view);
            }
        };
        ViewAttachTracker.getInstance().addCallback(attachListener);
    }

    public void onViewAdded(View root) {
        try {
            if (targetClass == null) {
                targetClass = Class.forName(config.className);
            }
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }

            if (!config.ignoredNames.isEmpty()) {
                Activity rootActivity = ActivityResolver.getActivity(root);
                if (rootActivity != null && config.ignoredNames.contains(rootActivity.getClass().getName())) {
                    return;
                }
            }

            MainThreadPoster.postToWorker(new ViewScanTask(this, activity, root));
        } catch (Throwable t) {
            DebugLog.log(decryptString("", 13 - TextUtils.indexOf("", '0', 0), (byte) (123 - View.resolveSize(0, 0))).intern(), decryptString("", 20 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), (byte) (-16777170 - Color.rgb(0, 0, 0))).intern() + config.className + decryptString("", 3 - (ViewConfiguration.getJumpTapTimeout() >> 16), (byte) (Color.red(0) + 97)).intern() + t.getLocalizedMessage());
        }
    }

    private boolean isTrackable(View view) {
        if (sink == null || view == null) {
            return true;
        }

        // check package prefixes
        if (isInPackages(view, config.packagePrefixes)) {
            if (sink.accept(view)) {
                return true;
            }
        }
        return false;
    }

    private static <E extends View> void collectViews(Activity activity, View root,
                                                      Class<E> clazz,
                                                      boolean recursive,
                                                      List<Integer> resIds,
                                                      List<String> tags,
                                                      List<E> out) {
        if (root != null) {
            ActivityResolver.findViews(root, clazz, false, recursive, resIds, tags, out);
        } else {
            ActivityResolver.findViewsInActivity(activity, clazz, recursive, resIds, tags, out);
        }
    }

    private static boolean isInPackages(View view, List<String> packages) {
        if (packages != null && !packages.isEmpty()) {
            String packageName = view.getClass().getPackage().getName();
            for (String packagePrefix : packages) {
                packagePrefix = truncateName(packagePrefix);
                if (!TextUtils.isEmpty(packagePrefix) && packageName.startsWith(packagePrefix)) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    private void trackView(View view, Config config) {
        if (!isTrackable(view)) {
            return;
        }
        if (config.directTrack) {
            if (trackedViews.get(view) == null) {
                trackedViews.put(view, this);
                onViewReady(new JSONObject(), view, null);
            } else if (config.reuseTracker) {
                onViewReady(new JSONObject(), view, null);
            }
            return;
        }
        // collect the WebViews inside the view
        List<WebView> webViewList = new ArrayList<>();
        ActivityResolver.findViews(view, WebView.class, false, config.scanRecursively, config.resourceIds, config.classNames, webViewList);

        if (view instanceof WebView) {
            webViewList.add((WebView) view);
        }

        for (WebView webView : webViewList) {
            if (trackedViews.get(webView) == null && webView.getClass().getName().startsWith(config.packagePrefix)) {
                WebViewInfoProvider adSessionTracker = new WebViewInfoProvider();
                trackers.put(webView, adSessionTracker);
                List tokens;
                if (TextUtils.isEmpty(config.delimiter)) {
                    tokens = null;
                } else {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    tokens = Arrays.asList(config.delimiter.split(decryptString("", View.MeasureSpec.getSize(0) + 1, (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1)).intern()));
                }
                adSessionTracker.setup(config.tagName, tokens,
                        config.includeChildren,
                        config.recurse,
                        config.exclude);
                adSessionTracker.setDelegate(createCallback());
                adSessionTracker.attach(webView);
                adSessionTracker.setId(Integer.toHexString(webView.hashCode()));
                trackedViews.put(webView, this);
            }
        }
    }

    private EventListener<WebView, Activity> createCallback() {
        WebViewTracker tracker = this;
        return new EventListener<WebView, Activity>() {
            @Override
            public void onViewAttached(JSONObject parent, WebView webView, Activity activity) {
                tracker.onViewAttached(parent, webView, activity);
            }

            @Override
            public void onViewClicked(JSONObject parent, WebView webView, Activity activity) {
                tracker.onViewClicked(parent, webView, activity);
            }

            @Override
            public void onViewChanged(JSONObject parent, WebView webView, Activity activity) {
                tracker.onViewChanged(parent, webView, activity);
            }

            @Override
            public void onViewAttached(JSONObject parent, WebView webView, Object o, Activity activity) {
                tracker.onViewAttached(parent, webView, o, activity);
            }

            @Override
            public void onViewReady(JSONObject parent, WebView webView, Object o, Activity activity) {
                tracker.onViewReady(parent, webView, o, activity);
            }

            @Override
            public void onViewChanged(JSONObject parent, WebView webView, Object o, Activity activity) {
                tracker.onViewChanged(parent, webView, o, activity);
            }

            @Override
            public void onViewReady(JSONObject parent, WebView webView, Activity activity) {
                tracker.onViewReady(parent, webView, activity);
            }

            @Override
            public void onViewFocused(JSONObject parent, WebView webView, Activity activity) {
                tracker.onViewFocused(parent, webView, activity);
            }
        };
    }

    private void trackViews(List<View> activityViews) {
        for (int i = 0, viewsCount = activityViews.size(); i < viewsCount; ++i) {
            trackView(activityViews.get(i), config);
        }
    }

    private static String truncateName(String packagePrefix) {
        if (TextUtils.isEmpty(packagePrefix)) {
            return null;
        }
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        List<String> packageTokens = Arrays.asList(packagePrefix.split(decryptString("", 4 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (byte) (View.resolveSizeAndState(0, 0, 0) + 118)).intern()));
        if (packageTokens.size() > 3) {
            return TextUtils.join(decryptString("", -TextUtils.indexOf("", '0', 0), (byte) (Gravity.getAbsoluteGravity(0, 0) + 27)).intern(), packageTokens.subList(0, 3));
        }
        return packagePrefix;
    }

    public static final class Config {
        private static int streamKeyInt = -1296395378;
        private static char streamKeyChar;
        private static char blockKey0 = '\uc1fe';
        private static char blockKey3 = '\ufecf';
        private static char blockKey1 = '\u3cea';
        private static long streamKeyLong;
        private static char blockKey2 = '\u828a';
        private String tagName;
        private String packagePrefix;
        private String className;
        private String delimiter;
        private boolean dispatchOnMain;
        private boolean directTrack;
        private boolean reuseTracker;
        private boolean recurse;
        private boolean scanRecursively;
        private boolean exclude;
        private boolean includeChildren;
        private List<Integer> resourceIds = new ArrayList<>();
        private List<String> ignoredNames = new ArrayList<>();
        private List<String> classNames = new ArrayList<>();
        private List<String> packagePrefixes = new ArrayList<>();

        public Config(JSONObject tracker) {
            setClassName(tracker.optString(decodeText("", 14 - TextUtils.lastIndexOf("", '0')).intern()));
            int packagePrefixOffset = TextUtils.getOffsetBefore("", 0) + 48339670;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            setPackagePrefix(tracker.optString(decodeWithKey("", packagePrefixOffset, "", "\0\0\0\0", (char) (1567 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))).intern()));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            setTagName(tracker.optString(decodeWithKey("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1, "", "\0\0\0\0", (char) (TextUtils.indexOf("", '0', 0) + 1)).intern()));

            float length = PointF.length(0.0F, 0.0F);
            setRecurse(tracker.optBoolean(decodeText("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 16).intern()));
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            tracker.optBoolean(decodeText("", (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 17).intern());

            setDelimiter(tracker.optString(decodeWithKey("", 1836049301 - TextUtils.getOffsetBefore("", 0), "", "\0\0\0\0", (char) TextUtils.getOffsetAfter("", 0)).intern()));

            setDirectTrack(tracker.optBoolean(decodeText("", TextUtils.indexOf("", '0', 0, 0) + 11).intern()));
            setReuseTracker(tracker.optBoolean(decodeWithKey("", android.os.Process.myPid() >> 22, "", "\0\0\0\0", (char) (56629 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern()));
            setScanRecursively(tracker.optBoolean(decodeText("", 9 - TextUtils.getCapsMode("", 0, 0)).intern()));

            setIncludeChildren(tracker.optBoolean(decodeWithKey("", 2065992940 - View.MeasureSpec.getMode(0), "", "\0\0\0\0", (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7506)).intern(), true));
            setExclude(tracker.optBoolean(decodeWithKey("", TextUtils.lastIndexOf("", '0') + 1, "", "\0\0\0\0", (char) KeyEvent.getDeadChar(0, 0)).intern()));
            setDispatchOnMain(tracker.optBoolean(decodeText("", 24 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), true));

            float length1 = PointF.length(0.0F, 0.0F);
            setResourceIds(JsonUtils.toList(tracker.optJSONArray(decodeText("", 7 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1)).intern())));
            setIgnoredNames(JsonUtils.toList(tracker.optJSONArray(decodeText("", 18 - Color.red(0)).intern())));
            setClassNames(JsonUtils.toList(tracker.optJSONArray(decodeText("", TextUtils.indexOf("", "", 0, 0) + 13).intern())));
            setPackagePrefixes(JsonUtils.toList(tracker.optJSONArray(decodeText("", TextUtils.indexOf("", '0', 0) + 14).intern())));
        }

        public static boolean getIncludeChildren(Config config) {
            return config.includeChildren;
        }

        public static String getTagName(Config config) {
            return config.tagName;
        }

        public static boolean getDirectTrack(Config config) {
            return config.directTrack;
        }

        public static boolean getRecurse(Config config) {
            return config.recurse;
        }

        public static boolean getReuseTracker(Config config) {
            return config.reuseTracker;
        }

        public static String getPackagePrefix(Config config) {
            return config.packagePrefix;
        }

        public static boolean getExclude(Config config) {
            return config.exclude;
        }

        public static boolean getDispatchOnMain(Config config) {
            return config.dispatchOnMain;
        }

        public static String getClassName(Config config) {
            return config.className;
        }

        public static boolean getScanRecursively(Config config) {
            return config.scanRecursively;
        }

        public static String getDelimiter(Config config) {
            return config.delimiter;
        }

        public static List getClassNames(Config config) {
            return config.classNames;
        }

        public static List getResourceIds(Config config) {
            return config.resourceIds;
        }

        public static List getPackagePrefixes(Config config) {
            return config.packagePrefixes;
        }

        public static List getIgnoredNames(Config config) {
            return config.ignoredNames;
        }

        private Config setIncludeChildren(boolean includeChildren) {
            this.includeChildren = includeChildren;
            return this;
        }

        private Config setTagName(String tagName) {
            this.tagName = tagName;
            return this;
        }

        private Config setDirectTrack(boolean directTrack) {
            this.directTrack = directTrack;
            return this;
        }

        private Config setRecurse(boolean recurse) {
            this.recurse = recurse;
            return this;
        }

        private Config setReuseTracker(boolean reuseTracker) {
            this.reuseTracker = reuseTracker;
            return this;
        }

        private Config setPackagePrefix(String packagePrefix) {
            this.packagePrefix = packagePrefix;
            return this;
        }

        private Config setExclude(boolean exclude) {
            this.exclude = exclude;
            return this;
        }

        private Config setDispatchOnMain(boolean dispatchOnMain) {
            this.dispatchOnMain = dispatchOnMain;
            return this;
        }

        private Config setClassName(String className) {
            this.className = className;
            return this;
        }

        private Config setScanRecursively(boolean scanRecursively) {
            this.scanRecursively = scanRecursively;
            return this;
        }

        private Config setDelimiter(String delimiter) {
            this.delimiter = delimiter;
            return this;
        }

        private Config setClassNames(List<String> classNames) {
            if (classNames != null) {
                this.classNames = classNames;
            }
            return this;
        }

        private Config setResourceIds(List<Integer> resourceIds) {
            if (resourceIds != null) {
                this.resourceIds = resourceIds;
            }
            return this;
        }

        private Config setPackagePrefixes(List<String> packagePrefixes) {
            if (packagePrefixes != null) {
                this.packagePrefixes = packagePrefixes;
            }
            return this;
        }

        private Config setIgnoredNames(List<String> ignoredNames) {
            if (ignoredNames != null) {
                this.ignoredNames = ignoredNames;
            }
            return this;
        }

        // Decodes an obfuscated string constant two chars at a time with a 16-round block cipher.
        private static String decodeText(String data, int returnLength) {
            char[] chars = data != null ? data.toCharArray() : null;
            synchronized (BlockCipherState.LOCK) {
                char[] output = new char[chars.length];
                BlockCipherState.index = 0;
                char[] block = new char[2];
                while (true) {
                    int position = BlockCipherState.index;
                    if (position >= chars.length) {
                        return new String(output, 0, returnLength);
                    }
                    block[0] = chars[position];
                    position++;
                    block[1] = chars[position];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char right = block[1];
                        char left = block[0];
                        char newRight = (char) (right - (left + sum ^ (left << 4) + blockKey0 ^ (left >>> 5) + blockKey1));
                        block[1] = newRight;
                        int mixed = newRight + sum ^ (newRight << 4) + blockKey2;
                        block[0] = (char) (left - ((newRight >>> 5) + blockKey3 ^ mixed));
                        sum -= 40503;
                    }
                    int current = BlockCipherState.index;
                    output[current] = block[0];
                    output[current + 1] = block[1];
                    BlockCipherState.index = current + 2;
                }
            }
        }

        // Decodes an obfuscated string constant with a rolling key stream.
        private static String decodeWithKey(String seed, int keyOffset, String data, String state, char salt) {
            char[] stateChars = state != null ? state.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            synchronized (StreamCipherState.LOCK) {
                char[] seedCopy = seedChars.clone();
                char[] stateCopy = stateChars.clone();
                seedCopy[0] = (char) (salt ^ seedCopy[0]);
                stateCopy[2] += (char) keyOffset;
                int length = dataChars.length;
                char[] output = new char[length];
                StreamCipherState.index = 0;
                while (true) {
                    int position = StreamCipherState.index;
                    if (position >= length) {
                        return new String(output);
                    }
                    int stateIndex = (position + 2) % 4;
                    int nextIndex = (position + 3) % 4;
                    int product = seedCopy[position % 4] * 32718;
                    char carry = stateCopy[stateIndex];
                    char value = (char) ((product + carry) % 65535);
                    StreamCipherState.lastValue = value;
                    stateCopy[nextIndex] = (char) ((seedCopy[nextIndex] * 32718 + carry) / 65535);
                    seedCopy[nextIndex] = value;
                    int current = StreamCipherState.index;
                    output[current] = (char) (int) (value ^ dataChars[current] ^ streamKeyLong ^ streamKeyInt ^ streamKeyChar);
                    StreamCipherState.index = current + 1;
                }
            }
        }

        public Config() {

        }
    }

    // Decodes an obfuscated string constant by pairs through a lookup table.
    private static String decryptString(String data, int length, byte shift) {
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        synchronized (PairCipherState.LOCK) {
            char[] table = pairTable;
            char width = pairTableWidth;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                PairCipherState.index = 0;
                while (true) {
                    int position = PairCipherState.index;
                    if (position >= length) {
                        break;
                    }
                    PairCipherState.first = input[position];
                    PairCipherState.second = input[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        output[PairCipherState.index] = (char) (PairCipherState.first - shift);
                        output[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / width;
                        PairCipherState.firstColumn = PairCipherState.first % width;
                        PairCipherState.secondRow = PairCipherState.second / width;
                        PairCipherState.secondColumn = PairCipherState.second % width;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = com.google.firebase.crashlytics.internal.model.a_2.b(PairCipherState.firstRow, width, 1, width);
                            PairCipherState.secondRow = com.google.firebase.crashlytics.internal.model.a_2.b(PairCipherState.secondRow, width, 1, width);
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            int current = PairCipherState.index;
                            output[current] = table[firstIndex];
                            output[current + 1] = table[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = com.google.firebase.crashlytics.internal.model.a_2.b(PairCipherState.firstColumn, width, 1, width);
                            PairCipherState.secondColumn = com.google.firebase.crashlytics.internal.model.a_2.b(PairCipherState.secondColumn, width, 1, width);
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            int current = PairCipherState.index;
                            output[current] = table[firstIndex];
                            output[current + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.secondColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.firstColumn;
                            int current = PairCipherState.index;
                            output[current] = table[firstIndex];
                            output[current + 1] = table[secondIndex];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
