/*
 * Exposes selected internals of the Inneractive ad SDK to the bridge layer through an AdProvider
 * subclass. getFunctions builds a map from decoded string keys to BridgeFunction objects, and each
 * function casts its list arguments to SDK types and calls a public static accessor. That accessor
 * delegates to a private helper, which calls the SDK getter or setter, such as an ad spot's
 * content, current request or selected unit controller. findClass and getUnitDisplayType translate
 * decoded string keys into SDK classes and UnitDisplayType constants. Every key comes from decode,
 * which reads the static character table, so the static initializer must have run before any
 * lookup.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.R_2;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore;
import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.Tap;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRenderer;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.inneractive.sdk.external.VideoContentListenerAdapter;
import com.fyber.inneractive.sdk.mraid.IAMraidKit;
import com.fyber.inneractive.sdk.ui.IAmraidWebViewController;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.fyber.inneractive.sdk.video.IAVideoKit;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inneractive bridge.
 */
public final class InneractiveBridgeMethods extends AdProvider {

    // Control-flow counters updated on every call.
    private static int flowCounter = 1;
    /**
     * Paired with flowCounter: each write sets one counter to the other, or itself, plus a
     * constant, modulo 128. Both start non-negative, at 1 and 0, so both stay in the range 0 to
     * 127 after every update.
     */
    private static int flowParity;

    // Encoded string table and key used by decode().
    private static char[] encodedChars;
    /**
     * Only the low 16 bits of this key affect decoded output, because decode multiplies it by the
     * position and then casts the result to char. The low 16 bits of a product depend only on the
     * low 16 bits of its factors.
     */
    private static long decodeKey;

    static {
        try {
            char[] chars = new char[1352];
            // asCharBuffer reads each pair of bytes as one char, in the buffer's default
            // big-endian order. Filling 1352 chars therefore needs 2704 source bytes. A shorter
            // buffer makes get throw, and the catch below rethrows that exception.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1352);
            encodedChars = chars;
            decodeKey = 6135780521794671458L;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. Its declared RuntimeException return type lets
            // this line be written as a throw statement, so the compiler treats the catch block as
            // ending here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hands the package string to AdProvider and adds no instance fields. The overridden methods
     * below read only static state, so every instance behaves the same way.
     */
    public InneractiveBridgeMethods(String pkg) {
        super(pkg);
    }

    /**
     * Dereferences the result of getAdContent directly. If the spot holds no content yet, this
     * line throws NullPointerException, so callers must only pass spots that already have content
     * loaded.
     */
    private static boolean isFullscreenAd2(InneractiveAdSpot spot) {
        flowCounter = (flowParity + 23) % 128;
        boolean fullscreenAd = spot.getAdContent().isFullscreenAd();
        int step = flowParity + 83;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return fullscreenAd;
    }

    /**
     * Returns the request the spot is currently processing, without changing it. currentRequestOf
     * is the public entry point that calls this helper.
     */
    private static InneractiveAdRequest getRequest(InneractiveAdSpot spot) {
        int step = flowParity + 35;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            spot.getCurrentProcessedRequest();
            throw null;
        }
        return spot.getCurrentProcessedRequest();
    }

    /**
     * Takes no arguments. It returns the resource id read by getMraidWebviewId, and the bridge map
     * registers it as its only argument-free entry.
     */
    public static int mraidWebviewId() {
        flowParity = (flowCounter + 91) % 128;
        int id = getMraidWebviewId();
        int step = flowParity + 25;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return id;
    }

    /**
     * Public wrapper used by the bridge map. It forwards the spot to isFullscreenAd2 and returns
     * that helper's flag unchanged.
     */
    public static boolean isFullscreenAd(InneractiveAdSpot spot) {
        flowCounter = (flowParity + 73) % 128;
        boolean result = isFullscreenAd2(spot);
        flowParity = (flowCounter + 107) % 128;
        return result;
    }

    /**
     * Returns the fullscreen activity's layout, widened from ViewGroup to Object. The matching
     * bridge function casts its first argument to InneractiveFullscreenAdActivity before calling
     * here, so any other argument type fails before this method runs.
     */
    public static Object getLayout(InneractiveFullscreenAdActivity activity) {
        int step = flowParity + 115;
        flowCounter = step % 128;
        int parity = step % 2;
        Object layout = getActivityLayout(activity);
        if (parity == 0) {
            int trap = 0 / 0;
        }
        flowParity = (flowCounter + 25) % 128;
        return layout;
    }

    /**
     * Returns the ad spot that owns the given ad-view unit controller, through getAdSpot.
     */
    public static InneractiveAdSpot adSpotOf(InneractiveAdViewUnitController unitController) {
        flowCounter = (flowParity + 65) % 128;
        InneractiveAdSpot spot = getAdSpot(unitController);
        int step = flowCounter + 29;
        flowParity = step % 128;
        if (step % 2 != 0) {
            int trap = 9 / 0;
        }
        return spot;
    }

    /**
     * Second step of a chain the bridge can follow: selectedUnitControllerOf gives a spot's unit
     * controller, and this method gives that controller's selected content controller, typed as
     * Object.
     */
    public static Object selectedContentOf(InneractiveUnitController unitController) {
        int step = flowParity + 31;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            getSelectedContent(unitController);
            throw null;
        }
        Object content = getSelectedContent(unitController);
        int next = flowCounter + 117;
        flowParity = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return content;
    }

    /**
     * Public entry for getRequest. It returns the spot's request currently in process, unchanged.
     */
    public static InneractiveAdRequest currentRequestOf(InneractiveAdSpot spot) {
        flowParity = (flowCounter + 21) % 128;
        InneractiveAdRequest request = getRequest(spot);
        flowCounter = (flowParity + 39) % 128;
        return request;
    }

    /**
     * Reads the integer field inneractive_webview_mraid from the SDK's id resources. The value is
     * a compile-time resource constant, so every call returns the same number.
     */
    private static int getMraidWebviewId() {
        flowParity = (flowCounter + 113) % 128;
        int id = R.id.inneractive_webview_mraid;
        flowParity = (flowCounter + 3) % 128;
        return id;
    }

    /**
     * Maps a type string to a UnitDisplayType in two stages. The first switch picks a branch by
     * the string's hashCode, then confirms the match with equals against a decoded string, because
     * different strings can share a hash. The second switch turns the resulting index into a
     * constant. A hash that matches but fails equals, or a hash with no branch, sets -1, and -1
     * yields null. A null type throws NullPointerException at hashCode.
     */
    private static Enum<?> parseUnitType(String type) {
        // Starts at 5 because the -1841345251 branch breaks on a match without assigning an index,
        // so that match returns SQUARE. Every other branch assigns its own index before breaking.
        int index = 5;
        switch (type.hashCode()) {
            case -2032180703: {
                float maxVolume = AudioTrack.getMaxVolume();
                char cipher = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                int argb = Color.argb(0, 0, 0, 0);
                index = 7;
                // The index was already set to 7 before this comparison. A match keeps it, which
                // gives DEFAULT, and a mismatch overwrites it with -1 on the next line.
                if (type.equals(decode(cipher, argb + 7, View.getDefaultSize(0, 0) + 1345).intern())) {
                    break;
                }
                index = -1;
                break;
            }
            case -1841345251:
                if (type.equals(decode((char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                        TextUtils.indexOf("", "", 0) + 6, View.MeasureSpec.getMode(0) + 1331).intern())) {
                    // Only the counter changes on this match. The index keeps its starting value
                    // of 5.
                    flowCounter = (flowParity + 105) % 128;
                    break;
                }
                index = -1;
                break;
            case -1372958932:
                if (type.equals(decode((char) (63138 - (ViewConfiguration.getTapTimeout() >> 16)),
                        12 - TextUtils.getOffsetAfter("", 0), 1290 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -1201514634:
                if (type.equals(decode((char) (ViewConfiguration.getFadingEdgeLength() >> 16), Color.red(0) + 8,
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1337).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -77725029: {
                char cipher = (char) (ViewConfiguration.getTouchSlop() >> 8);
                int length = ExpandableListView.getPackedPositionType(0L) + 9;
                float maxVolume = AudioTrack.getMaxVolume();
                // On a match this branch sets index 1, which the second switch turns into
                // LANDSCAPE.
                if (type.equals(decode(cipher, length, 1304 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))
                        .intern())) {
                    flowParity = (flowCounter + 45) % 128;
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case 73622449:
                if (type.equals(decode((char) (ViewConfiguration.getTapTimeout() >> 16),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5,
                        1312 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    int step = flowParity + 79;
                    flowCounter = step % 128;
                    index = 2;
                    if (step % 2 == 0) {
                        index = 3;
                    }
                    break;
                }
                index = -1;
                break;
            case 543046670:
                if (type.equals(decode((char) (android.os.Process.myPid() >> 22), 8 - Drawable.resolveOpacity(0, 0),
                        TextUtils.getTrimmedLength("") + 1323).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 1951953708: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (type.equals(decode((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                        6 - Color.green(0), 1317 - (android.os.Process.myPid() >> 22)).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            default:
                index = -1;
                break;
        }
        // Indices 0 to 7 each name exactly one constant. For example, a string confirmed by the
        // -1372958932 branch sets index 0 and returns INTERSTITIAL. The value -1, or any other
        // value, falls to default and returns null.
        switch (index) {
            case 0:
                return UnitDisplayType.INTERSTITIAL;
            case 1:
                return UnitDisplayType.LANDSCAPE;
            case 2:
                return UnitDisplayType.MRECT;
            case 3:
                return UnitDisplayType.BANNER;
            case 4:
                return UnitDisplayType.REWARDED;
            case 5:
                return UnitDisplayType.SQUARE;
            case 6:
                return UnitDisplayType.VERTICAL;
            case 7:
                return UnitDisplayType.DEFAULT;
            default:
                return null;
        }
    }

    /**
     * Returns the spot's selected unit controller, through getUnitController. Its result can be
     * passed to selectedContentOf to reach the content controller.
     */
    public static InneractiveUnitController selectedUnitControllerOf(InneractiveAdSpot spot) {
        flowParity = (flowCounter + 49) % 128;
        InneractiveUnitController unitController = getUnitController(spot);
        flowParity = (flowCounter + 35) % 128;
        return unitController;
    }

    /**
     * Returns the spot's ad content widened to Object, so the bridge receives it without its SDK
     * type.
     */
    public static Object adContentOf(InneractiveAdSpot spot) {
        flowCounter = (flowParity + 67) % 128;
        Object content = getAdContent(spot);
        int step = flowParity + 113;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return content;
    }

    /**
     * Returns the click-through URL from the spot's ad content, through getClickThroughUrl2. That
     * helper requires the spot to already hold content.
     */
    public static String clickThroughUrlOf(InneractiveAdSpot spot) {
        flowParity = (flowCounter + 121) % 128;
        String url = getClickThroughUrl2(spot);
        flowParity = (flowCounter + 93) % 128;
        return url;
    }

    /**
     * Returns the advertiser domain recorded in the impression data, through getAdvertiserDomain.
     */
    public static String advertiserDomainOf(ImpressionData data) {
        int step = flowParity + 51;
        flowCounter = step % 128;
        int parity = step % 2;
        String domain = getAdvertiserDomain(data);
        if (parity == 0) {
            int trap = 91 / 0;
        }
        int next = flowParity + 47;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return domain;
    }

    /**
     * Returns the events listener currently attached to a fullscreen video content controller,
     * through getContentEventsListener.
     */
    public static InneractiveContentController.EventsListener eventsListenerOf(
        InneractiveFullscreenVideoContentController videoController
    ) {
        int step = flowCounter + 23;
        flowParity = step % 128;
        if (step % 2 != 0) {
            getContentEventsListener(videoController);
            throw null;
        }
        InneractiveContentController.EventsListener listener = getContentEventsListener(videoController);
        int next = flowParity + 125;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 1 / 0;
        }
        return listener;
    }

    /**
     * Reports the version string that InneractiveAdManager exposes, read fresh on each call rather
     * than cached.
     */
    @Override
    public final String getSdkVersion() {
        flowParity = (flowCounter + 71) % 128;
        String version = InneractiveAdManager.getVersion();
        flowCounter = (flowParity + 93) % 128;
        return version;
    }

    /**
     * Reads the spot id straight from the request object. getSpotId is the public wrapper around
     * it.
     */
    private static String spotIdOf(InneractiveAdRequest request) {
        int step = flowParity + 99;
        flowCounter = step % 128;
        int parity = step % 2;
        String spotId = request.getSpotId();
        if (parity == 0) {
            int trap = 35 / 0;
        }
        int next = flowParity + 39;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return spotId;
    }

    /**
     * Installs the listener on the content controller through assignEventsListener and returns
     * nothing. The bridge entry passes a VideoContentListener here, so that type must be
     * assignable to InneractiveContentController.EventsListener for the call to compile.
     */
    public static void setEventsListener(
        InneractiveContentController contentController,
        InneractiveContentController.EventsListener eventsListener
    ) {
        int step = flowParity + 63;
        flowCounter = step % 128;
        int parity = step % 2;
        assignEventsListener(contentController, eventsListener);
        if (parity == 0) {
            throw null;
        }
        flowCounter = (flowParity + 9) % 128;
    }

    /**
     * Public entry for isVideoAd2. It reports whether the spot's current ad content is video, and
     * needs that content to be present.
     */
    public static boolean isVideoAd(InneractiveAdSpot spot) {
        int step = flowParity + 73;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            isVideoAd2(spot);
            throw null;
        }
        return isVideoAd2(spot);
    }

    /**
     * Public entry for parseUnitType. It returns the matching UnitDisplayType constant, or null
     * when the string is not recognised.
     */
    public static Enum<?> getUnitDisplayType(String type) {
        flowCounter = (flowParity + 21) % 128;
        Enum<?> result = parseUnitType(type);
        flowCounter = (flowParity + 105) % 128;
        return result;
    }

    /**
     * Resolves a string key to an SDK class with the same two-stage scheme as parseUnitType: a
     * hashCode switch, an equals check against a decoded string, and then an index-to-class
     * switch. An unknown key, or a key whose hash matches but whose text does not, returns null. A
     * null key throws NullPointerException at hashCode.
     */
    @Override
    public final Class<?> findClass(String key) {
        int index;
        // break resolve leaves the whole labeled block with the index already set, so it skips the
        // index = -1 assignment at the end. A plain break only leaves the switch, so a failed
        // equals check or the default branch falls through to that assignment.
        resolve: {
            switch (key.hashCode()) {
                // Each branch builds the three decode arguments, key, length and table offset,
                // from platform calls inline, then compares the key with the decoded text. Only an
                // exact match assigns an index.
                case -1764994669:
                    if (key.equals(decode((char) Color.alpha(0), TextUtils.getOffsetAfter("", 0) + 10,
                            863 - android.os.Process.getGidForName("")).intern())) {
                        int step = flowParity + 29;
                        flowCounter = step % 128;
                        index = step % 2 == 0 ? 99 : 29;
                        break resolve;
                    }
                    break;
                case -1757761411: {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    char cipher = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 51997);
                    int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 27;
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (key.equals(decode(cipher, length,
                            (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 803).intern())) {
                        index = 26;
                        break resolve;
                    }
                    break;
                }
                case -1751837367:
                    if (key.equals(decode((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            View.MeasureSpec.getSize(0) + 31, 105 - Color.green(0)).intern())) {
                        index = 2;
                        break resolve;
                    }
                    break;
                case -1661930846:
                    if (key.equals(decode((char) (58098 - TextUtils.getCapsMode("", 0, 0)),
                            Gravity.getAbsoluteGravity(0, 0) + 80, 247 - View.resolveSize(0, 0)).intern())) {
                        index = 5;
                        break resolve;
                    }
                    break;
                case -1611796569: {
                    char cipher = (char) (TextUtils.indexOf("", "", 0) + 24071);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (key.equals(decode(cipher, 37 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                            581 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                        flowParity = (flowCounter + 103) % 128;
                        index = 18;
                        break resolve;
                    }
                    break;
                }
                case -1452673136: {
                    char cipher = (char) (22786 - TextUtils.getOffsetBefore("", 0));
                    int length = 20 - (ViewConfiguration.getTapTimeout() >> 16);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (key.equals(decode(cipher, length,
                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 343).intern())) {
                        index = 7;
                        break resolve;
                    }
                    break;
                }
                case -1264220508:
                    if (key.equals(decode((char) (18646 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                            30 - TextUtils.indexOf("", '0', 0, 0), (ViewConfiguration.getTouchSlop() >> 8) + 477)
                            .intern())) {
                        index = 13;
                        break resolve;
                    }
                    break;
                case -1205203919:
                    if (key.equals(decode((char) (33765 - View.resolveSizeAndState(0, 0, 0)),
                            AndroidCharacter.getMirror('0') - 5, 538 - TextUtils.getOffsetBefore("", 0)).intern())) {
                        flowParity = (flowCounter + 87) % 128;
                        index = 17;
                        break resolve;
                    }
                    break;
                case -1190251081:
                    if (key.equals(decode((char) KeyEvent.keyCodeFromString(""), TextUtils.getOffsetBefore("", 0) + 35,
                            708 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                        index = 23;
                        break resolve;
                    }
                    break;
                case -1115843213:
                    if (key.equals(decode((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            13 - TextUtils.indexOf("", '0'), KeyEvent.keyCodeFromString("") + 874).intern())) {
                        index = 30;
                        break resolve;
                    }
                    break;
                case -955341033: {
                    char cipher = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 37195);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (key.equals(decode(cipher, 10 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                            View.resolveSize(0, 0) + 830).intern())) {
                        index = 27;
                        break resolve;
                    }
                    break;
                }
                case -758374370:
                    if (key.equals(decode((char) Color.argb(0, 0, 0, 0), 38 - MotionEvent.axisFromString(""),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 743).intern())) {
                        flowParity = (flowCounter + 87) % 128;
                        index = 24;
                        break resolve;
                    }
                    break;
                case -587023626: {
                    char cipher = (char) (41816 - TextUtils.lastIndexOf("", '0'));
                    int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 24;
                    float complexFloat = TypedValue.complexToFloat(0);
                    if (key.equals(decode(cipher, length,
                            840 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1)).intern())) {
                        index = 28;
                        break resolve;
                    }
                    break;
                }
                case -312786562:
                    if (key.equals(decode((char) ExpandableListView.getPackedPositionGroup(0L),
                            34 - (ViewConfiguration.getEdgeSlop() >> 16), 48 - AndroidCharacter.getMirror('0'))
                            .intern())) {
                        flowParity = (flowCounter + 3) % 128;
                        index = 0;
                        break resolve;
                    }
                    break;
                case -233888832: {
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (key.equals(decode((char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                            View.getDefaultSize(0, 0) + 55,
                            929 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        index = 33;
                        break resolve;
                    }
                    break;
                }
                case -50587944: {
                    char cipher = (char) (59440 - TextUtils.getTrimmedLength(""));
                    int length = (ViewConfiguration.getScrollBarSize() >> 8) + 15;
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (key.equals(decode(cipher, length,
                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 508).intern())) {
                        index = 14;
                        break resolve;
                    }
                    break;
                }
                case 82: {
                    char cipher = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int length = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (key.equals(decode(cipher, length,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 536).intern())) {
                        int step = flowCounter + 7;
                        flowParity = step % 128;
                        if (step % 2 != 0) {
                            index = 2;
                            break resolve;
                        }
                        index = 16;
                        break resolve;
                    }
                    break;
                }
                case 83843: {
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    if (key.equals(decode((char) (39205 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                            3 - ExpandableListView.getPackedPositionGroup(0L),
                            661 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                        index = 21;
                        break resolve;
                    }
                    break;
                }
                case 114221977:
                    if (key.equals(decode((char) (TextUtils.getOffsetBefore("", 0) + 4635),
                            (android.os.Process.myPid() >> 22) + 28, 424 - Color.red(0)).intern())) {
                        index = 11;
                        break resolve;
                    }
                    break;
                case 218220615:
                    if (key.equals(decode((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 28917),
                            Color.red(0) + 24, View.MeasureSpec.makeMeasureSpec(0, 0) + 385).intern())) {
                        flowParity = (flowCounter + 7) % 128;
                        index = 9;
                        break resolve;
                    }
                    break;
                case 294386593:
                    if (key.equals(decode((char) Color.blue(0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 17,
                            View.getDefaultSize(0, 0) + 327).intern())) {
                        index = 6;
                        break resolve;
                    }
                    break;
                case 305774826:
                    if (key.equals(decode((char) View.resolveSize(0, 0), 49 - TextUtils.indexOf("", "", 0, 0),
                            TextUtils.lastIndexOf("", '0') + 985).intern())) {
                        index = 34;
                        break resolve;
                    }
                    break;
                case 334157136: {
                    char cipher = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    int length = 20 - TextUtils.getOffsetAfter("", 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (key.equals(decode(cipher, length,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 887).intern())) {
                        index = 31;
                        break resolve;
                    }
                    break;
                }
                case 598324252:
                    if (key.equals(decode((char) (View.getDefaultSize(0, 0) + 26096),
                            73 - AndroidCharacter.getMirror('0'),
                            452 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        index = 12;
                        break resolve;
                    }
                    break;
                case 652259752:
                    if (key.equals(decode((char) (-16732593 - Color.rgb(0, 0, 0)),
                            44 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            664 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                        flowParity = (flowCounter + 39) % 128;
                        index = 22;
                        break resolve;
                    }
                    break;
                case 778319234:
                    if (key.equals(decode((char) (8635 - Gravity.getAbsoluteGravity(0, 0)),
                            21 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            782 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                        index = 25;
                        break resolve;
                    }
                    break;
                case 809010015:
                    if (key.equals(decode((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 60921),
                            View.getDefaultSize(0, 0) + 23, ExpandableListView.getPackedPositionType(0L) + 638)
                            .intern())) {
                        flowParity = (flowCounter + 39) % 128;
                        index = 20;
                        break resolve;
                    }
                    break;
                case 986039922: {
                    char cipher = (char) (-1 - TextUtils.indexOf("", '0', 0));
                    float minVolume = AudioTrack.getMinVolume();
                    if (key.equals(decode(cipher, 20 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            618 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                        index = 19;
                        break resolve;
                    }
                    break;
                }
                case 996606931:
                    if (key.equals(decode((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            AndroidCharacter.getMirror('0') - 33, Color.rgb(0, 0, 0) + 16777625).intern())) {
                        index = 10;
                        break resolve;
                    }
                    break;
                case 1840053850: {
                    char cipher = (char) Color.blue(0);
                    int length = 71 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (key.equals(decode(cipher, length,
                            35 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)).intern())) {
                        index = 1;
                        break resolve;
                    }
                    break;
                }
                case 1945237502:
                    if (key.equals(decode((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            43 - Color.alpha(0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 204).intern())) {
                        index = 4;
                        break resolve;
                    }
                    break;
                case 1956883725: {
                    char cipher = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                    int length = TextUtils.getOffsetAfter("", 0) + 14;
                    long uptime = SystemClock.uptimeMillis();
                    if (key.equals(decode(cipher, length, 524 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1))
                            .intern())) {
                        index = 15;
                        break resolve;
                    }
                    break;
                }
                case 2019288557: {
                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (key.equals(decode((char) (21853 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)),
                            69 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), Color.argb(0, 0, 0, 0) + 136)
                            .intern())) {
                        index = 3;
                        break resolve;
                    }
                    break;
                }
                case 2082429859: {
                    char cipher = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int length = 21 - ExpandableListView.getPackedPositionType(0L);
                    float complexFloat = TypedValue.complexToFloat(0);
                    if (key.equals(decode(cipher, length,
                            908 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1)).intern())) {
                        flowCounter = (flowParity + 27) % 128;
                        index = 32;
                        break resolve;
                    }
                    break;
                }
                case 2110184418: {
                    float complexFloat = TypedValue.complexToFloat(0);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (key.equals(decode((char) ((complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1) + 30896),
                            22 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                            364 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                        index = 8;
                        break resolve;
                    }
                    break;
                }
                default:
                    break;
            }
            // Reached only through a plain break out of the switch, which means no branch
            // confirmed the key.
            index = -1;
        }
        // Several indices share one class: 0 and 1 give InneractiveInternalBrowserActivity, 2 and
        // 3 the fullscreen ad activity, and 4 and 5 the rich-media video player activity. Two
        // different keys can therefore resolve to the same class. For example, a key confirmed by
        // the -1751837367 branch sets index 2 and returns InneractiveFullscreenAdActivity.class.
        switch (index) {
            case 0:
            case 1:
                return InneractiveInternalBrowserActivity.class;
            case 2:
            case 3:
                return InneractiveFullscreenAdActivity.class;
            case 4:
            case 5:
                return InneractiveRichMediaVideoPlayerActivityCore.class;
            case 6:
                return InneractiveAdSpot.class;
            case 7:
                return InneractiveAdRequest.class;
            case 8:
                return InneractiveAdRenderer.class;
            case 9:
                return InneractiveMediationName.class;
            case 10:
                return IAConfigManager.class;
            case 11:
                return InneractiveContentController.class;
            case 12:
                return InneractiveUnitController.class;
            case 13:
                return InneractiveAdViewUnitController.class;
            case 14:
                return UnitDisplayType.class;
            case 15:
                return InneractiveUnitController.EventsListener.class;
            case 16:
                return R_2.class;
            case 17:
                return InneractiveFullscreenVideoContentController.class;
            case 18:
                return InneractiveFullscreenAdEventsListener.class;
            case 19:
                return VideoContentListener.class;
            case 20:
                return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
            case 21:
                return Tap.class;
            case 22:
                return InneractiveFullscreenAdEventsListenerAdapter.class;
            case 23:
                return InneractiveFullscreenUnitController.class;
            case 24:
                return InneractiveAdViewVideoContentController.class;
            case 25:
                return InneractiveUnitController.EventsListenerAdapter.class;
            case 26:
                return VideoContentListenerAdapter.class;
            case 27:
                return IAMraidKit.class;
            case 28:
                return IAmraidWebViewController.class;
            case 29:
                return IAVideoKit.class;
            case 30:
                return ImpressionData.class;
            case 31:
                return IArichMediaVideoView.class;
            case 32:
                return IArichMediaVideoView.BaseVideoViewListener.class;
            case 33:
                return InneractiveFullscreenAdEventsListenerWithImpressionData.class;
            case 34:
                return InneractiveAdViewEventsListenerWithImpressionData.class;
            default:
                return null;
        }
    }

    /**
     * Calls the controller's getAdSpot directly. A null controller throws NullPointerException
     * here, before any value is returned.
     */
    private static InneractiveAdSpot getAdSpot(InneractiveAdViewUnitController unitController) {
        flowCounter = (flowParity + 55) % 128;
        InneractiveAdSpot adSpot = unitController.getAdSpot();
        flowParity = (flowCounter + 47) % 128;
        return adSpot;
    }

    /**
     * Returns whatever listener the video content controller currently holds, without wrapping or
     * replacing it.
     */
    private static InneractiveContentController.EventsListener getContentEventsListener(
        InneractiveFullscreenVideoContentController videoController
    ) {
        flowCounter = (flowParity + 41) % 128;
        InneractiveContentController.EventsListener eventsListener = videoController.getEventsListener();
        flowCounter = (flowParity + 35) % 128;
        return eventsListener;
    }

    /**
     * Public entry for spotIdOf, registered in the bridge map under its own decoded key.
     */
    public static String getSpotId(InneractiveAdRequest request) {
        flowParity = (flowCounter + 47) % 128;
        String spotId = spotIdOf(request);
        int step = flowParity + 65;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 13 / 0;
        }
        return spotId;
    }

    // Decodes length chars of the string table starting at offset.
    private static String decode(char key, int length, int offset) {
        // The write position is kept in the shared StringDecoderState.position rather than in a
        // local loop variable. The lock stops two threads from resetting or advancing each other's
        // position in the middle of a decode.
        synchronized (StringDecoderState.lock) {
            char[] result = new char[length];
            // This reset is required because the shared field still holds the previous call's
            // final position. Without it, a previous position at or beyond length would end the
            // loop at once and return only zero chars, and a smaller one would skip leading chars.
            StringDecoderState.position = 0;
            while (true) {
                int position = StringDecoderState.position;
                // A length of 0 returns an empty string without reading the table. If offset +
                // length exceeds the table's 1352 chars, the read below throws
                // ArrayIndexOutOfBoundsException.
                if (position >= length) {
                    return new String(result);
                }
                // The expression is widened to long, so position * decodeKey is a wrapping 64-bit
                // product, and the char cast keeps only the low 16 bits. At position 0 the product
                // is 0, so the result is just table[offset] ^ key. At position 1 it also mixes in
                // the key's low 16 bits, and each later position uses a different multiple.
                result[position] = (char) (encodedChars[offset + position] ^ position * decodeKey ^ key);
                position++;
                StringDecoderState.position = position;
            }
        }
    }

    @Override
    public final Map<String, BridgeFunction> getFunctions() {
        // A new map is built on every call, with 15 entries. Each key is a decoded, interned
        // string, and each value is an anonymous BridgeFunction that casts its arguments and
        // forwards them to one public static accessor above.
        Map<String, BridgeFunction> retMap = new HashMap<>();

        // This entry needs an InneractiveAdSpot at index 0 of args. An empty list throws
        // IndexOutOfBoundsException, and an element of another type throws ClassCastException at
        // the cast. The other one-argument entries below follow the same rule with their own
        // argument types.
        retMap.put(decode((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), Color.red(0) + 26,
                1032 - TextUtils.lastIndexOf("", '0', 0)).intern(),
            new BridgeFunction() {
                @Override
                public Object invoke(List<Object> args, CallContext callContext) {
                    return InneractiveBridgeMethods.currentRequestOf((InneractiveAdSpot) args.get(0));
                }
            });

        retMap.put(decode((char) (23614 - (ViewConfiguration.getScrollBarSize() >> 8)),
                android.os.Process.getGidForName("") + 10, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1059)
                .intern(),
            new BridgeFunction() {
                @Override
                public Object invoke(List<Object> args, CallContext callContext) {
                    return InneractiveBridgeMethods.getSpotId((InneractiveAdRequest) args.get(0));
                }
            });

        retMap.put(decode((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 11 - TextUtils.indexOf("", '0', 0),
                1068 - KeyEvent.normalizeMetaState(0)).intern(),
            new BridgeFunction() {
                @Override
                public Object invoke(List<Object> args, CallContext callContext) {
                    return InneractiveBridgeMethods.adContentOf((InneractiveAdSpot) args.get(0));
                }
            });

        retMap.put(decode((char) Gravity.getAbsoluteGravity(0, 0), -16777202 - Color.rgb(0, 0, 0),
                (android.os.Process.myTid() >> 22) + 1080).intern(),
            new BridgeFunction() {
                @Override
                public Object invoke(List<Object> args, CallContext callContext) {
                    return InneractiveBridgeMethods.isFullscreenAd((InneractiveAdSpot) args.get(0));
                }
            });

        // The key, length and sign-based offset adjustment are computed into locals first, then
        // passed to decode just as the inline entries pass theirs.
        char videoAdKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int videoAdLength = 8 - MotionEvent.axisFromString("");
        float maxVolume = AudioTrack.getMaxVolume();
        retMap.put(decode(videoAdKey, videoAdLength, 1095 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))
                .intern(),
            new BridgeFunction() {
                @Override
                public Object invoke(List<Object> args, CallContext callContext) {
                    return InneractiveBridgeMethods.isVideoAd((InneractiveAdSpot) args.get(0));
                }
            });

        long uptimeMillis = SystemClock.uptimeMillis();
        retMap.put(decode((char) (21024 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                (KeyEvent.getMaxKeyCode() >> 16) + 18, 1103 - TextUtils.getOffsetBefore("", 0)).intern(),
            new BridgeFunction() {
                @Override
                public Object invoke(List<Object> args, CallContext callContext) {
                    return InneractiveBridgeMethods.clickThroughUrlOf((InneractiveAdSpot) args.get(0));
                }
            });

        char layoutKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        retMap.put(decode(layoutKey, 10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                1121 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(),
            new BridgeFunction() {
                @Override
                public Object invoke(List<Object> args, CallContext callContext) {
                    return InneractiveBridgeMethods.getLayout((InneractiveFullscreenAdActivity) args.get(0));
                }
            });

        retMap.put(decode((char) (39583 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                25 - KeyEvent.getDeadChar(0, 0), (android.os.Process.myTid() >> 22) + 1130).intern(),
            new BridgeFunction() {
                @Override
                public Object invoke(List<Object> args, CallContext callContext) {
                    return InneractiveBridgeMethods.selectedUnitControllerOf((InneractiveAdSpot) args.get(0));
                }
            });

        long elapsedCpuTimeAgain = android.os.Process.getElapsedCpuTime();
        retMap.put(decode((char) (1 - (elapsedCpuTimeAgain < 0L ? -1 : elapsedCpuTimeAgain == 0L ? 0 : 1)),
                27 - TextUtils.lastIndexOf("", '0', 0), 1155 - (android.os.Process.myTid() >> 22)).intern(),
            new BridgeFunction() {
                @Override
                public Object invoke(List<Object> args, CallContext callContext) {
                    return InneractiveBridgeMethods.selectedContentOf((InneractiveUnitController) args.get(0));
                }
            });

        retMap.put(decode((char) (11902 - TextUtils.getCapsMode("", 0, 0)),
                17 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1183).intern(),
            new BridgeFunction() {
                @Override
                public Object invoke(List<Object> args, CallContext callContext) {
                    return InneractiveBridgeMethods.eventsListenerOf(
                        (InneractiveFullscreenVideoContentController) args.get(0));
                }
            });

        // This is the only two-argument entry. Index 0 must be an InneractiveContentController and
        // index 1 a VideoContentListener. It returns null because the setter has no result.
        retMap.put(decode((char) (ViewConfiguration.getScrollBarSize() >> 8),
                17 - (ViewConfiguration.getScrollBarSize() >> 8),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 1200).intern(),
            new BridgeFunction() {
                @Override
                public Object invoke(List<Object> args, CallContext callContext) {
                    InneractiveBridgeMethods.setEventsListener((InneractiveContentController) args.get(0),
                        (VideoContentListener) args.get(1));
                    return null;
                }
            });

        char adSpotKey = (char) (7767 - Gravity.getAbsoluteGravity(0, 0));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        retMap.put(decode(adSpotKey, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8,
                1217 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(),
            new BridgeFunction() {
                @Override
                public Object invoke(List<Object> args, CallContext callContext) {
                    return InneractiveBridgeMethods.adSpotOf((InneractiveAdViewUnitController) args.get(0));
                }
            });

        // Expects a String at index 0. A null element passes the cast but then fails at hashCode
        // inside parseUnitType.
        retMap.put(decode((char) KeyEvent.getDeadChar(0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 22,
                View.MeasureSpec.makeMeasureSpec(0, 0) + 1226).intern(),
            new BridgeFunction() {
                @Override
                public Object invoke(List<Object> args, CallContext callContext) {
                    return InneractiveBridgeMethods.getUnitDisplayType((String) args.get(0));
                }
            });

        // The only entry that reads no arguments, so it works even with an empty list.
        retMap.put(decode((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 26926),
                20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 1248 - (KeyEvent.getMaxKeyCode() >> 16))
                .intern(),
            new BridgeFunction() {
                @Override
                public Object invoke(List<Object> args, CallContext callContext) {
                    return InneractiveBridgeMethods.mraidWebviewId();
                }
            });

        retMap.put(decode((char) (59873 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                23 - (ViewConfiguration.getPressedStateDuration() >> 16), View.combineMeasuredStates(0, 0) + 1268)
                .intern(),
            new BridgeFunction() {
                @Override
                public Object invoke(List<Object> args, CallContext callContext) {
                    return InneractiveBridgeMethods.advertiserDomainOf((ImpressionData) args.get(0));
                }
            });

        int step = flowCounter + 117;
        flowParity = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return retMap;
    }

    /**
     * Returns the unit controller's selected content controller, widened to Object. The local
     * variable's declared type shows that it is an InneractiveContentController.
     */
    private static Object getSelectedContent(InneractiveUnitController selectedUnitController) {
        int step = flowParity + 75;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            selectedUnitController.getSelectedContentController();
            throw null;
        }
        InneractiveContentController selectedContentController = selectedUnitController.getSelectedContentController();
        int next = flowCounter + 33;
        flowParity = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return selectedContentController;
    }

    /**
     * Reads the activity's root layout as a ViewGroup and returns it as Object for getLayout.
     */
    private static Object getActivityLayout(InneractiveFullscreenAdActivity activity) {
        flowCounter = (flowParity + 17) % 128;
        ViewGroup layout = activity.getLayout();
        int step = flowCounter + 1;
        flowParity = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return layout;
    }

    /**
     * Calls setEventsListener on the controller. A null controller throws NullPointerException
     * before any listener is stored.
     */
    private static void assignEventsListener(
        InneractiveContentController contentController,
        InneractiveContentController.EventsListener eventsListener
    ) {
        int step = flowCounter + 71;
        flowParity = step % 128;
        int parity = step % 2;
        contentController.setEventsListener(eventsListener);
        if (parity != 0) {
            int trap = 87 / 0;
        }
        flowCounter = (flowParity + 73) % 128;
    }

    /**
     * Reads the advertiser domain field from the impression data, for advertiserDomainOf.
     */
    private static String getAdvertiserDomain(ImpressionData data) {
        int step = flowParity + 11;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            data.getAdvertiserDomain();
            throw null;
        }
        String advertiserDomain = data.getAdvertiserDomain();
        flowCounter = (flowParity + 77) % 128;
        return advertiserDomain;
    }

    /**
     * Asks the spot for its selected unit controller and returns it unchanged.
     */
    private static InneractiveUnitController getUnitController(InneractiveAdSpot spot) {
        flowParity = (flowCounter + 113) % 128;
        InneractiveUnitController selectedUnitController = spot.getSelectedUnitController();
        int step = flowParity + 109;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 49 / 0;
        }
        return selectedUnitController;
    }

    /**
     * Chains getAdContent and getClickThroughUrl. A spot with no content throws
     * NullPointerException at the second call.
     */
    private static String getClickThroughUrl2(InneractiveAdSpot spot) {
        flowCounter = (flowParity + 45) % 128;
        String clickThroughUrl = spot.getAdContent().getClickThroughUrl();
        int step = flowCounter + 69;
        flowParity = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return clickThroughUrl;
    }

    /**
     * Returns the spot's ad content typed as Object, so callers such as adContentOf do not depend
     * on its concrete SDK type.
     */
    private static Object getAdContent(InneractiveAdSpot spot) {
        int step = flowParity + 65;
        flowCounter = step % 128;
        int parity = step % 2;
        com.fyber.inneractive.sdk.c.f_2 adContent = spot.getAdContent();
        if (parity == 0) {
            int trap = 16 / 0;
        }
        return adContent;
    }

    /**
     * Reads the video flag from the spot's current ad content. Like isFullscreenAd2, it needs that
     * content to be present.
     */
    private static boolean isVideoAd2(InneractiveAdSpot spot) {
        flowParity = (flowCounter + 3) % 128;
        boolean videoAd = spot.getAdContent().isVideoAd();
        flowParity = (flowCounter + 111) % 128;
        return videoAd;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, and T erases to Throwable at runtime, so the cast never
        // fails. The method therefore lets the static initializer throw checked exceptions such as
        // UnsupportedEncodingException without declaring them.
        throw (T) thrown;
    }
}
