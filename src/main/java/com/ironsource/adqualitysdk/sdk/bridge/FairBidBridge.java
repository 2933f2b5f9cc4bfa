package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.internal.ServiceLocator;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FairBidBridge extends AdProvider {

    // Control-flow state shared by all methods.
    private static int branchState = 1;
    private static int branchToggle;
    private static char[] xorTable = {};
    private static long xorKey = -5054659111189084373L;
    private static char gridSize = '\u0007';
    private static char[] gridTable = {};

    public FairBidBridge(String str) {
        super(str);
    }

    private static MediationManager mediationManagerInstance() {
        int step = branchToggle + 69;
        branchState = step % 128;
        if (step % 2 == 0) {
            MediationManager.Companion.getInstance();
            throw null;
        }
        return MediationManager.Companion.getInstance();
    }

    private static String readRenderingSdk(ImpressionData impressionData) {
        int step = branchState + 91;
        branchToggle = step % 128;
        if (step % 2 != 0) {
            impressionData.getRenderingSdk();
            throw null;
        }
        String renderingSdk = impressionData.getRenderingSdk();
        branchState = (branchToggle + 105) % 128;
        return renderingSdk;
    }

    public static MediationManager obtainMediationManager() {
        branchState = (branchToggle + 35) % 128;
        MediationManager mediationManager = mediationManagerInstance();
        branchState = (branchToggle + 99) % 128;
        return mediationManager;
    }

    public static String fetchCampaignId(ImpressionData impressionData) {
        int step = branchToggle + 77;
        branchState = step % 128;
        if (step % 2 == 0) {
            readCampaignId(impressionData);
            throw null;
        }
        String campaignId = readCampaignId(impressionData);
        int next = branchState + 123;
        branchToggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return campaignId;
    }

    public static String fetchAdvertiserDomain(ImpressionData impressionData) {
        branchToggle = (branchState + 51) % 128;
        String advertiserDomain = readAdvertiserDomain(impressionData);
        int step = branchToggle + 23;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return advertiserDomain;
    }

    public static PlacementsHandler placementsHandlerOf(MediationManager mediationManager) {
        branchToggle = (branchState + 79) % 128;
        PlacementsHandler placementsHandler = readPlacementsHandler(mediationManager);
        branchToggle = (branchState + 111) % 128;
        return placementsHandler;
    }

    public static String fetchStore(FairBid.AdsConfig adsConfig) {
        branchToggle = (branchState + 75) % 128;
        String store = readStore(adsConfig);
        branchState = (branchToggle + 91) % 128;
        return store;
    }

    public static String fetchDemandSource(ImpressionData impressionData) {
        int step = branchState + 89;
        branchToggle = step % 128;
        if (step % 2 != 0) {
            readDemandSource(impressionData);
            throw null;
        }
        return readDemandSource(impressionData);
    }

    public static Constants.AdType resolveAdType(Placement placement) {
        branchState = (branchToggle + 121) % 128;
        Constants.AdType adType = readAdType(placement);
        int step = branchToggle + 61;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return adType;
    }

    public static PlacementType fetchPlacementType(ImpressionData impressionData) {
        int step = branchState + 51;
        branchToggle = step % 128;
        if (step % 2 != 0) {
            readPlacementType(impressionData);
            throw null;
        }
        PlacementType placementType = readPlacementType(impressionData);
        int next = branchState + 107;
        branchToggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return placementType;
    }

    private static String readDemandSource(ImpressionData impressionData) {
        branchToggle = (branchState + 115) % 128;
        String demandSource = impressionData.getDemandSource();
        branchState = (branchToggle + 23) % 128;
        return demandSource;
    }

    private static boolean readSdkStarted() {
        int step = branchState + 67;
        branchToggle = step % 128;
        boolean started;
        if (step % 2 != 0) {
            started = FairBid.assertStarted();
            int trap = 93 / 0;
        } else {
            started = FairBid.assertStarted();
        }
        int next = branchToggle + 125;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return started;
    }

    private static PlacementType readPlacementType(ImpressionData impressionData) {
        branchToggle = (branchState + 11) % 128;
        PlacementType placementType = impressionData.getPlacementType();
        int step = branchState + 35;
        branchToggle = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return placementType;
    }

    private static Constants.AdType toAdType(String str) {
        int hashCode = str.hashCode();
        int match = 0;
        switch (hashCode) {
            case -1372958932:
                if (str.equals(decodeXor((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 4549),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 12,
                        488 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    branchState = (branchToggle + 101) % 128;
                    match = 2;
                    break;
                }
                match = -1;
                break;
            case 433141802: {
                int length = 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodePairs(length,
                        (byte) (12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                        "").intern())) {
                    branchState = (branchToggle + 57) % 128;
                    break;
                }
                match = -1;
                break;
            }
            case 543046670:
                if (str.equals(decodePairs((ViewConfiguration.getDoubleTapTimeout() >> 16) + 8,
                        (byte) (TextUtils.getOffsetBefore("", 0) + 107), "").intern())) {
                    branchToggle = (branchState + 119) % 128;
                    match = 3;
                    break;
                }
                match = -1;
                break;
            case 1951953708:
                if (!str.equals(decodePairs(6 - (ViewConfiguration.getTapTimeout() >> 16),
                        (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 90),
                        "").intern())) {
                    match = -1;
                    break;
                }
                branchState = (branchToggle + 105) % 128;
                match = 1;
                break;
            default:
                match = -1;
                break;
        }
        switch (match) {
            case 0:
                return Constants.AdType.UNKNOWN;
            case 1:
                return Constants.AdType.BANNER;
            case 2:
                return Constants.AdType.INTERSTITIAL;
            case 3:
                return Constants.AdType.REWARDED;
            default:
                return null;
        }
    }

    public static boolean checkSdkStarted() {
        int step = branchToggle + 91;
        branchState = step % 128;
        boolean started;
        if (step % 2 == 0) {
            started = readSdkStarted();
            int trap = 59 / 0;
        } else {
            started = readSdkStarted();
        }
        return started;
    }

    public static String fetchAppId(FairBid.AdsConfig adsConfig) {
        int step = branchToggle + 57;
        branchState = step % 128;
        if (step % 2 == 0) {
            readAppId(adsConfig);
            throw null;
        }
        return readAppId(adsConfig);
    }

    public static String fetchRenderingSdkVersion(ImpressionData impressionData) {
        branchState = (branchToggle + 11) % 128;
        String renderingSdkVersion = readRenderingSdkVersion(impressionData);
        int step = branchToggle + 21;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return renderingSdkVersion;
    }

    public static void registerRewardedListener(RewardedListener rewardedListener) {
        branchToggle = (branchState + 63) % 128;
        applyRewardedListener(rewardedListener);
        int step = branchToggle + 45;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public static String fetchVariantId(ImpressionData impressionData) {
        branchToggle = (branchState + 27) % 128;
        String variantId = readVariantId(impressionData);
        branchToggle = (branchState + 69) % 128;
        return variantId;
    }

    public static PlacementType adTypeToPlacementType(Constants.AdType adType) {
        branchToggle = (branchState + 31) % 128;
        PlacementType placementType = placementTypeOf(adType);
        branchToggle = (branchState + 33) % 128;
        return placementType;
    }

    public static String fetchRenderingSdk(ImpressionData impressionData) {
        branchState = (branchToggle + 109) % 128;
        String renderingSdk = readRenderingSdk(impressionData);
        branchToggle = (branchState + 65) % 128;
        return renderingSdk;
    }

    private static List<AdapterConfiguration> readAdapterConfigurations(MediationConfig mediationConfig) {
        int step = branchToggle + 93;
        branchState = step % 128;
        if (step % 2 == 0) {
            mediationConfig.getAdapterConfigurations();
            throw null;
        }
        return mediationConfig.getAdapterConfigurations();
    }

    private static PlacementType placementTypeOf(Constants.AdType adType) {
        branchToggle = (branchState + 57) % 128;
        PlacementType placementType = adType.getPlacementType();
        branchToggle = (branchState + 77) % 128;
        return placementType;
    }

    private static String readStore(FairBid.AdsConfig adsConfig) {
        branchState = (branchToggle + 79) % 128;
        String store = adsConfig.store;
        branchToggle = (branchState + 65) % 128;
        return store;
    }

    public static Constants.AdType parseAdType(String str) {
        branchState = (branchToggle + 63) % 128;
        Constants.AdType adType = toAdType(str);
        int step = branchToggle + 77;
        branchState = step % 128;
        if (step % 2 == 0) {
            int trap = 97 / 0;
        }
        return adType;
    }

    private static PlacementsHandler readPlacementsHandler(MediationManager mediationManager) {
        branchToggle = (branchState + 37) % 128;
        PlacementsHandler placementsHandler = mediationManager.getPlacementsHandler();
        int step = branchState + 5;
        branchToggle = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return placementsHandler;
    }

    private static Constants.AdType readAdType(Placement placement) {
        branchState = (branchToggle + 99) % 128;
        Constants.AdType adType = placement.getAdType();
        int step = branchState + 7;
        branchToggle = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return adType;
    }

    // Decodes a string by XOR-ing table entries with a position-dependent key.
    private static String decodeXor(char key, int length, int offset) {
        synchronized (XorDecoderState.lock) {
            char[] chars = new char[length];
            XorDecoderState.index = 0;
            while (true) {
                int position = XorDecoderState.index;
                if (position >= length) {
                    return new String(chars);
                }
                chars[position] = (char) (xorTable[offset + position] ^ position * xorKey ^ key);
                position++;
                XorDecoderState.index = position;
            }
        }
    }

    public static String fetchPlacementName(Placement placement) {
        int step = branchState + 107;
        branchToggle = step % 128;
        int parity = step % 2;
        String name = readPlacementName(placement);
        if (parity != 0) {
            int trap = 33 / 0;
        }
        return name;
    }

    @Override
    public final Class findClass(String str) {
        int hashCode = str.hashCode();
        int match = 17;
        switch (hashCode) {
            case -2041833493: {
                int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodePairs(length,
                        (byte) (87 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                        "").intern())) {
                    match = 16;
                    break;
                }
                match = -1;
                break;
            }
            case -1598046662:
                if (str.equals(decodePairs((android.os.Process.getThreadPriority(0) + 20 >> 6) + 15,
                        (byte) (39 - (ViewConfiguration.getTouchSlop() >> 8)),
                        "").intern())) {
                    match = 4;
                    break;
                }
                match = -1;
                break;
            case -1115843213:
                if (!str.equals(decodeXor((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        14 - TextUtils.indexOf("", "", 0, 0), 91 - TextUtils.getTrimmedLength("")).intern())) {
                    match = -1;
                    break;
                }
                match = 9;
                break;
            case -847426041:
                if (str.equals(decodePairs(android.os.Process.getGidForName("") + 21,
                        (byte) (104 - View.resolveSizeAndState(0, 0, 0)),
                        "").intern())) {
                    break;
                }
                match = -1;
                break;
            case -498060603: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decodeXor((char) (48015 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                        Color.alpha(0) + 9, 46 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    match = 6;
                    break;
                }
                match = -1;
                break;
            }
            case -368841467:
                if (str.equals(decodeXor((char) (android.os.Process.getGidForName("") + 1),
                        8 - (android.os.Process.myPid() >> 22), View.MeasureSpec.getMode(0) + 136).intern())) {
                    int step = branchToggle + 1;
                    branchState = step % 128;
                    match = step % 2 == 0 ? 64 : 14;
                    break;
                }
                match = -1;
                break;
            case -174936018:
                if (str.equals(decodeXor((char) (46403 - (ViewConfiguration.getTouchSlop() >> 8)),
                        8 - Drawable.resolveOpacity(0, 0), 117 - Drawable.resolveOpacity(0, 0)).intern())) {
                    match = 12;
                    break;
                }
                match = -1;
                break;
            case 99044255:
                if (str.equals(decodePairs(KeyEvent.normalizeMetaState(0) + 13,
                        (byte) (ImageFormat.getBitsPerPixel(0) + 122),
                        "").intern())) {
                    match = 11;
                    break;
                }
                match = -1;
                break;
            case 438795617:
                if (str.equals(decodeXor((char) (30612 - TextUtils.indexOf("", "", 0, 0)),
                        Gravity.getAbsoluteGravity(0, 0) + 14, 144 - (android.os.Process.myTid() >> 22)).intern())) {
                    int step = branchState + 117;
                    branchToggle = step % 128;
                    match = step % 2 != 0 ? 89 : 15;
                    break;
                }
                match = -1;
                break;
            case 578208537:
                if (str.equals(decodeXor((char) Color.alpha(0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7,
                        android.os.Process.getThreadPriority(0) + 20 >> 6).intern())) {
                    branchToggle = (branchState + 125) % 128;
                    match = 0;
                    break;
                }
                match = -1;
                break;
            case 769047372: {
                char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decodeXor(key, 12 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        105 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    match = 10;
                    break;
                }
                match = -1;
                break;
            }
            case 806552769: {
                char key = (char) View.resolveSizeAndState(0, 0, 0);
                int length = 10 - TextUtils.lastIndexOf("", '0', 0);
                float pointLength = PointF.length(0.0F, 0.0F);
                if (str.equals(decodeXor(key, length,
                        125 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                    match = 13;
                    break;
                }
                match = -1;
                break;
            }
            case 1062384924: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeXor((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                        Color.green(0) + 17, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 29).intern())) {
                    branchState = (branchToggle + 7) % 128;
                    match = 5;
                    break;
                }
                match = -1;
                break;
            }
            case 1212533506:
                if (str.equals(decodeXor((char) (18708 - Color.red(0)), 15 - android.os.Process.getGidForName(""),
                        MotionEvent.axisFromString("") + 76).intern())) {
                    match = 8;
                    break;
                }
                match = -1;
                break;
            case 1297340448: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeXor((char) (50943 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        (android.os.Process.myPid() >> 22) + 20, 55 - View.MeasureSpec.getSize(0)).intern())) {
                    match = 7;
                    break;
                }
                match = -1;
                break;
            }
            case 1775008410: {
                int length = (android.os.Process.myTid() >> 22) + 11;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (!str.equals(decodePairs(length,
                        (byte) (37 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                        "").intern())) {
                    match = -1;
                    break;
                }
                match = 18;
                break;
            }
            case 1884304309:
                if (str.equals(decodeXor((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1034),
                        16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), TextUtils.indexOf("", "", 0) + 7).intern())) {
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 1955869213: {
                char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 64067);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeXor(key, 7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        23 - Drawable.resolveOpacity(0, 0)).intern())) {
                    match = 2;
                    break;
                }
                match = -1;
                break;
            }
            case 1969669106:
                if (str.equals(decodePairs(9 - ExpandableListView.getPackedPositionGroup(0L), (byte) (Color.red(0) + 55),
                        "").intern())) {
                    int step = branchToggle + 23;
                    branchState = step % 128;
                    if (step % 2 == 0) {
                        match = 2;
                        break;
                    }
                    match = 3;
                    break;
                }
                match = -1;
                break;
            default:
                match = -1;
                break;
        }
        switch (match) {
            case 0:
                return FairBid.class;
            case 1:
                return MediationManager.class;
            case 2: {
                Class cls = Constants.AdType.class;
                branchState = (branchToggle + 7) % 128;
                return cls;
            }
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                return PlacementsHandler.class;
            case 6:
                return Placement.class;
            case 7:
                return InterstitialListener.class;
            case 8:
                return RewardedListener.class;
            case 9:
                return ImpressionData.class;
            case 10:
                return Interstitial.class;
            case 11:
                return PlacementType.class;
            case 12:
                return Rewarded.class;
            case 13:
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                return NetworkAdapter.class;
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                return EventStream.class;
            default:
                return null;
        }
    }

    public static List fetchAdapterConfigurations(MediationConfig mediationConfig) {
        branchState = (branchToggle + 113) % 128;
        List<AdapterConfiguration> list = readAdapterConfigurations(mediationConfig);
        branchState = (branchToggle + 59) % 128;
        return list;
    }

    public static void registerInterstitialListener(InterstitialListener interstitialListener) {
        int step = branchState + 51;
        branchToggle = step % 128;
        int parity = step % 2;
        applyInterstitialListener(interstitialListener);
        if (parity != 0) {
            throw null;
        }
    }

    @Override
    public final Map<String, AdProvider.BridgeFunction> getFunctions() {
        HashMap<String, AdProvider.BridgeFunction> map = new HashMap<>();
        map.put(decodeXor((char) TextUtils.indexOf("", "", 0, 0), 26 - TextUtils.lastIndexOf("", '0', 0),
                169 - KeyEvent.getDeadChar(0, 0)).intern(), new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.obtainMediationManager();
            }
        });
        map.put(decodePairs(View.resolveSizeAndState(0, 0, 0) + 22, (byte) (Color.alpha(0) + 2),
                "").intern(), new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.adTypeToPlacementType((Constants.AdType) list.get(0));
            }
        });
        map.put(decodePairs(30 - View.combineMeasuredStates(0, 0), (byte) (View.resolveSize(0, 0) + 62),
                "").intern(), new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.fetchPlacementType((ImpressionData) list.get(0));
            }
        });
        map.put(decodePairs(29 - TextUtils.indexOf("", "", 0, 0), (byte) (61 - TextUtils.getCapsMode("", 0, 0)),
                "").intern(), new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.fetchRenderingSdk((ImpressionData) list.get(0));
            }
        });
        char renderingVersionKey = (char) (31062 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        float minVolume = AudioTrack.getMinVolume();
        map.put(decodeXor(renderingVersionKey, 36 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                196 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.fetchRenderingSdkVersion((ImpressionData) list.get(0));
            }
        });
        char demandSourceKey = (char) (TextUtils.getOffsetAfter("", 0) + 39196);
        int demandSourceLength = ExpandableListView.getPackedPositionGroup(0L) + 29;
        float pointLength = PointF.length(0.0F, 0.0F);
        map.put(decodeXor(demandSourceKey, demandSourceLength,
                232 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern(), new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.fetchDemandSource((ImpressionData) list.get(0));
            }
        });
        char variantKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decodeXor(variantKey, 26 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                261 - Color.argb(0, 0, 0, 0)).intern(), new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.fetchVariantId((ImpressionData) list.get(0));
            }
        });
        map.put(decodeXor((char) (15446 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                25 - android.os.Process.getGidForName(""), (ViewConfiguration.getEdgeSlop() >> 16) + 287).intern(),
                new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.fetchNetPayout((ImpressionData) list.get(0));
            }
        });
        map.put(decodeXor((char) (KeyEvent.getMaxKeyCode() >> 16), 27 - View.resolveSize(0, 0),
                View.resolveSize(0, 0) + 313).intern(), new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.fetchCreativeId((ImpressionData) list.get(0));
            }
        });
        map.put(decodePairs(33 - (android.os.Process.myTid() >> 22), (byte) (58 - TextUtils.getCapsMode("", 0, 0)),
                "").intern(), new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.fetchAdvertiserDomain((ImpressionData) list.get(0));
            }
        });
        char campaignKey = (char) (46360 - View.getDefaultSize(0, 0));
        int campaignLength = 27 - Color.red(0);
        float campaignFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decodeXor(campaignKey, campaignLength,
                340 - (campaignFraction > 0.0F ? 1 : campaignFraction == 0.0F ? 0 : -1)).intern(),
                new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.fetchCampaignId((ImpressionData) list.get(0));
            }
        });
        char appIdKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decodeXor(appIdKey, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 7,
                TextUtils.getCapsMode("", 0, 0) + 367).intern(), new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.fetchAppId((FairBid.AdsConfig) list.get(0));
            }
        });
        int storeLength = ImageFormat.getBitsPerPixel(0) + 9;
        float storeVolume = AudioTrack.getMinVolume();
        map.put(decodePairs(storeLength, (byte) (79 - (storeVolume > 0.0F ? 1 : storeVolume == 0.0F ? 0 : -1)),
                "").intern(), new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.fetchStore((FairBid.AdsConfig) list.get(0));
            }
        });
        char adapterKey = (char) (android.os.Process.myTid() >> 22);
        int adapterLength = KeyEvent.keyCodeFromString("") + 24;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        map.put(decodeXor(adapterKey, adapterLength,
                376 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.fetchAdapterConfigurations((MediationConfig) list.get(0));
            }
        });
        char adTypeKey = (char) (TextUtils.indexOf("", '0', 0) + 35858);
        float complexToFloat = TypedValue.complexToFloat(0);
        map.put(decodeXor(adTypeKey, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 18,
                KeyEvent.getDeadChar(0, 0) + 399).intern(), new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.resolveAdType((Placement) list.get(0));
            }
        });
        map.put(decodeXor((char) (2512 - KeyEvent.keyCodeFromString("")), 16 - Color.blue(0),
                417 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.fetchPlacementName((Placement) list.get(0));
            }
        });
        map.put(decodePairs(20 - TextUtils.indexOf("", "", 0, 0), (byte) (3 - Color.blue(0)),
                "").intern(), new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.placementsHandlerOf((MediationManager) list.get(0));
            }
        });
        map.put(decodeXor((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 58744),
                13 - View.resolveSizeAndState(0, 0, 0), 433 - View.combineMeasuredStates(0, 0)).intern(),
                new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.parseAdType((String) list.get(0));
            }
        });
        char interstitialKey = (char) (60364 - View.MeasureSpec.getMode(0));
        int interstitialLength = TextUtils.indexOf("", "") + 23;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decodeXor(interstitialKey, interstitialLength,
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 446).intern(),
                new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                FairBidBridge.registerInterstitialListener((InterstitialListener) list.get(0));
                return null;
            }
        });
        char rewardedKey = (char) (android.os.Process.myTid() >> 22);
        int rewardedLength = 19 - Color.argb(0, 0, 0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decodeXor(rewardedKey, rewardedLength,
                470 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(),
                new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                FairBidBridge.registerRewardedListener((RewardedListener) list.get(0));
                return null;
            }
        });
        map.put(decodePairs(13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 86),
                "").intern(), new AdProvider.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidBridge.checkSdkStarted();
            }
        });
        branchState = (branchToggle + 35) % 128;
        return map;
    }

    private static String readAppId(FairBid.AdsConfig adsConfig) {
        int step = branchToggle + 95;
        branchState = step % 128;
        int parity = step % 2;
        String appId = adsConfig.appId;
        if (parity == 0) {
            throw null;
        }
        return appId;
    }

    private static void applyRewardedListener(RewardedListener rewardedListener) {
        int step = branchToggle + 63;
        branchState = step % 128;
        int parity = step % 2;
        Rewarded.setRewardedListener(rewardedListener);
        if (parity == 0) {
            throw null;
        }
    }

    // Decodes a string two characters at a time using a square lookup grid.
    private static String decodePairs(int length, byte shift, String encoded) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (PairDecoderState.lock) {
            char[] table = gridTable;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                PairDecoderState.index = 0;
                while (true) {
                    int position = PairDecoderState.index;
                    if (position >= length) {
                        break;
                    }
                    PairDecoderState.first = source[position];
                    PairDecoderState.second = source[PairDecoderState.index + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        output[PairDecoderState.index] = (char) (PairDecoderState.first - shift);
                        output[PairDecoderState.index + 1] = (char) (PairDecoderState.second - shift);
                    } else {
                        PairDecoderState.firstRow = PairDecoderState.first / size;
                        PairDecoderState.firstColumn = PairDecoderState.first % size;
                        PairDecoderState.secondRow = PairDecoderState.second / size;
                        PairDecoderState.secondColumn = PairDecoderState.second % size;
                        if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                            PairDecoderState.firstRow = com.google.firebase.crashlytics.internal.model.a_2.b(
                                    PairDecoderState.firstRow, size, 1, size);
                            PairDecoderState.secondRow = com.google.firebase.crashlytics.internal.model.a_2.b(
                                    PairDecoderState.secondRow, size, 1, size);
                            int firstIndex = PairDecoderState.firstRow * size + PairDecoderState.firstColumn;
                            int secondIndex = PairDecoderState.secondRow * size + PairDecoderState.secondColumn;
                            int target = PairDecoderState.index;
                            output[target] = table[firstIndex];
                            output[target + 1] = table[secondIndex];
                        } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            PairDecoderState.firstColumn = com.google.firebase.crashlytics.internal.model.a_2.b(
                                    PairDecoderState.firstColumn, size, 1, size);
                            PairDecoderState.secondColumn = com.google.firebase.crashlytics.internal.model.a_2.b(
                                    PairDecoderState.secondColumn, size, 1, size);
                            int firstIndex = PairDecoderState.firstRow * size + PairDecoderState.firstColumn;
                            int secondIndex = PairDecoderState.secondRow * size + PairDecoderState.secondColumn;
                            int target = PairDecoderState.index;
                            output[target] = table[firstIndex];
                            output[target + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairDecoderState.firstRow * size + PairDecoderState.secondColumn;
                            int secondIndex = PairDecoderState.secondRow * size + PairDecoderState.firstColumn;
                            int target = PairDecoderState.index;
                            output[target] = table[firstIndex];
                            output[target + 1] = table[secondIndex];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    @Override
    public final String getSdkVersion() {
        int step = branchState + 39;
        branchToggle = step % 128;
        int parity = step % 2;
        try {
            return (String) (parity != 0
                    ? FairBid.class
                    .getDeclaredField(decodeXor((char) ((android.os.Process.getThreadPriority(0) + 77) % 117),
                    29 % (ViewConfiguration.getScrollBarFadeDuration() + 88), 1161 << View.getDefaultSize(0, 1))
                    .intern())
                    : FairBid.class
                    .getDeclaredField(decodeXor((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11, 158 - View.getDefaultSize(0, 0)).intern()))
                    .get(null);
        } catch (Exception e) {
            try {
                return ServiceLocator.getInstance().getReflectionHelper()
                        .readStaticString(FairBid.class,
                        decodePairs(TextUtils.getCapsMode("", 0, 0) + 23, (byte) (Color.blue(0) + 47),
                        "").intern());
            } catch (Exception e2) {
                return null;
            }
        }
    }

    private static String readPlacementName(Placement placement) {
        int step = branchState + 95;
        branchToggle = step % 128;
        int parity = step % 2;
        String name = placement.getName();
        if (parity != 0) {
            int trap = 99 / 0;
        }
        branchToggle = (branchState + 117) % 128;
        return name;
    }

    private static void applyInterstitialListener(InterstitialListener interstitialListener) {
        int step = branchState + 25;
        branchToggle = step % 128;
        int parity = step % 2;
        Interstitial.setInterstitialListener(interstitialListener);
        if (parity != 0) {
            int trap = 18 / 0;
        }
    }

    private static String readCampaignId(ImpressionData impressionData) {
        branchState = (branchToggle + 41) % 128;
        String campaignId = impressionData.getCampaignId();
        int step = branchToggle + 123;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return campaignId;
    }

    private static String readAdvertiserDomain(ImpressionData impressionData) {
        int step = branchState + 121;
        branchToggle = step % 128;
        int parity = step % 2;
        String advertiserDomain = impressionData.getAdvertiserDomain();
        if (parity != 0) {
            int trap = 24 / 0;
        }
        return advertiserDomain;
    }

    private static String readCreativeId(ImpressionData impressionData) {
        int step = branchState + 1;
        branchToggle = step % 128;
        if (step % 2 != 0) {
            impressionData.getCreativeId();
            throw null;
        }
        String creativeId = impressionData.getCreativeId();
        int next = branchToggle + 31;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return creativeId;
    }

    private static double readNetPayout(ImpressionData impressionData) {
        int step = branchState + 59;
        branchToggle = step % 128;
        if (step % 2 != 0) {
            impressionData.getNetPayout();
            throw null;
        }
        return impressionData.getNetPayout();
    }

    private static String readRenderingSdkVersion(ImpressionData impressionData) {
        branchToggle = (branchState + 121) % 128;
        String renderingSdkVersion = impressionData.getRenderingSdkVersion();
        int step = branchState + 21;
        branchToggle = step % 128;
        if (step % 2 != 0) {
            int trap = 10 / 0;
        }
        return renderingSdkVersion;
    }

    private static String readVariantId(ImpressionData impressionData) {
        branchToggle = (branchState + 71) % 128;
        String variantId = impressionData.getVariantId();
        int step = branchState + 1;
        branchToggle = step % 128;
        if (step % 2 != 0) {
            int trap = 12 / 0;
        }
        return variantId;
    }

    public static String fetchCreativeId(ImpressionData impressionData) {
        int step = branchState + 19;
        branchToggle = step % 128;
        if (step % 2 != 0) {
            readCreativeId(impressionData);
            throw null;
        }
        String creativeId = readCreativeId(impressionData);
        int next = branchState + 25;
        branchToggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return creativeId;
    }

    public static double fetchNetPayout(ImpressionData impressionData) {
        branchState = (branchToggle + 93) % 128;
        double netPayout = readNetPayout(impressionData);
        branchToggle = (branchState + 125) % 128;
        return netPayout;
    }
}
