/*
 * Exposes Yandex Mobile Ads SDK getters and listener setters to a bridge layer through a
 * name-keyed function table and a name-to-class lookup. getFunctions builds a map from decoded
 * names to BridgeFunction callbacks. Each callback casts its positional arguments and forwards to
 * a public static wrapper, which calls a private reader or setter that touches the Yandex object.
 * findClass maps a decoded name to one of the SDK's classes through a hash switch followed by a
 * target switch. The wrappers and readers share two static counters, branchState and
 * branchCounter, which they update as a side effect. Names come from two private string routines,
 * each of which serializes on its own lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends AdProvider with the three overrides a provider exposes: getSdkVersion, getFunctions and
 * findClass. All state is static, so every instance shares the same counters.
 */
public final class YandexAdJsBridge extends AdProvider {
    // Counters that drive the opaque branch predicates.
    private static int branchState;
    /**
     * branchCounter starts at 1 and branchState at Java's default 0. Every update adds a positive
     * constant to one counter and takes the result modulo 128, so both stay within 0 to 127.
     * Example: with branchState 0, getInterstitialAdInfo sets branchCounter to (0 + 97) % 128 =
     * 97.
     */
    private static int branchCounter = 1;
    /**
     * First of four key chars used by the 16-round pair routine in readFileDocsForClass.
     * cipherKeyFirst and cipherKeySecond feed the update of a pair's second char; cipherKeyThird
     * and cipherKeyFourth feed the update of its first char.
     */
    private static char cipherKeyFirst = '\u5430';
    /**
     * Mixed into every char produced by getClassByName; only its low 16 bits survive the cast to
     * char there.
     */
    private static long xorKey = -2412847686787860585L;
    private static char cipherKeySecond = '\u1b60';
    private static char cipherKeyThird = '\uc3eb';
    private static char cipherKeyFourth = '\ua7ee';

    /**
     * The name is handed straight to AdProvider; this class keeps no instance fields of its own.
     */
    public YandexAdJsBridge(String name) {
        super(name);
    }

    /**
     * Returns the AdInfo of an interstitial by delegating to readInterstitialAdInfo, which is its
     * only caller.
     */
    public static AdInfo getInterstitialAdInfo(InterstitialAd ad) {
        branchCounter = (branchState + 97) % 128;
        AdInfo info = readInterstitialAdInfo(ad);
        int step = branchState + 71;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return info;
    }

    /**
     * Returns the value of Reward.getAmount() through readRewardAmount; branchCounter is set from
     * branchState before the read.
     */
    public static int getRewardAmount(Reward reward) {
        int step = branchState + 69;
        branchCounter = step % 128;
        int parity = step % 2;
        int amount = readRewardAmount(reward);
        if (parity == 0) {
            int ignored = 27 / 0;
        }
        return amount;
    }

    /**
     * Returns the VideoAd's MediaFile through readVideoMediaFile. That reader sets branchCounter
     * from branchState + 1, and the later step here, branchState + 3, overwrites that value.
     */
    public static MediaFile getVideoMediaFile(VideoAd ad) {
        branchCounter = (branchState + 17) % 128;
        MediaFile file = readVideoMediaFile(ad);
        int step = branchState + 3;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            int ignored = 71 / 0;
        }
        return file;
    }

    /**
     * Reads ImpressionData.getRawData() for getImpressionRawData. Its two counter updates are
     * chained: with branchState 0, branchCounter becomes 31 and branchState becomes (31 + 43) %
     * 128 = 74.
     */
    private static String readRawData(ImpressionData data) {
        branchCounter = (branchState + 31) % 128;
        String rawData = data.getRawData();
        branchState = (branchCounter + 43) % 128;
        return rawData;
    }

    /**
     * Returns the rewarded ad's AdInfo via readRewardedAdInfo. That reader writes only
     * branchState, so the second step here reads the value the reader left.
     */
    public static AdInfo getRewardedAdInfo(RewardedAd ad) {
        int step = branchState + 69;
        branchCounter = step % 128;
        int parity = step % 2;
        AdInfo info = readRewardedAdInfo(ad);
        if (parity == 0) {
            int ignored = 80 / 0;
        }
        int nextStep = branchState + 75;
        branchCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int ignored = 46 / 0;
        }
        return info;
    }

    /**
     * Attaches a VideoEventListener to a VideoController through applyVideoListener. The
     * function-table entry supplies the controller as argument 0 and the listener as argument 1.
     */
    public static void setVideoListener(VideoController controller, VideoEventListener listener) {
        int step = branchCounter + 107;
        branchState = step % 128;
        int parity = step % 2;
        applyVideoListener(controller, listener);
        if (parity != 0) {
            throw null;
        }
        int nextStep = branchState + 73;
        branchCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int ignored = 29 / 0;
        }
    }

    /**
     * Returns the media file's URL as given by MediaFile.getUrl(), read through readMediaFileUrl.
     */
    public static String getMediaFileUrl(MediaFile file) {
        int step = branchCounter + 103;
        branchState = step % 128;
        if (step % 2 != 0) {
            readMediaFileUrl(file);
            throw null;
        }
        return readMediaFileUrl(file);
    }

    /**
     * Returns the raw impression payload string exactly as the SDK gives it, unparsed.
     */
    public static String getImpressionRawData(ImpressionData data) {
        branchState = (branchCounter + 113) % 128;
        String rawData = readRawData(data);
        branchCounter = (branchState + 87) % 128;
        return rawData;
    }

    /**
     * Calls InterstitialAd.getInfo().
     */
    private static AdInfo readInterstitialAdInfo(InterstitialAd ad) {
        int step = branchCounter + 61;
        branchState = step % 128;
        if (step % 2 != 0) {
            ad.getInfo();
            throw null;
        }
        AdInfo info = ad.getInfo();
        int nextStep = branchState + 71;
        branchCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int ignored = 12 / 0;
        }
        return info;
    }

    /**
     * Returns AdInfo.getAdUnitId() via readAdUnitId; the first function-table entry calls this.
     */
    public static String getAdUnitId(AdInfo info) {
        int step = branchCounter + 9;
        branchState = step % 128;
        int parity = step % 2;
        String adUnitId = readAdUnitId(info);
        if (parity != 0) {
            int ignored = 39 / 0;
        }
        return adUnitId;
    }

    /**
     * Registers an InterstitialAdEventListener on the ad through applyInterstitialListener. That
     * call rewrites branchCounter, and this method then derives branchCounter again from
     * branchState.
     */
    public static void setInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
        branchState = (branchCounter + 7) % 128;
        applyInterstitialListener(ad, listener);
        int step = branchState + 25;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            int ignored = 46 / 0;
        }
    }

    /**
     * Returns VideoAd.getInfo(), a String, through readVideoAdInfo.
     */
    public static String getVideoInfo(VideoAd ad) {
        branchCounter = (branchState + 61) % 128;
        String info = readVideoAdInfo(ad);
        branchState = (branchCounter + 15) % 128;
        return info;
    }

    /**
     * Registers a RewardedAdEventListener through applyRewardedListener.
     */
    public static void setRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
        branchState = (branchCounter + 117) % 128;
        applyRewardedListener(ad, listener);
        int step = branchState + 29;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reads Reward.getType(). The second counter step starts from the branchCounter just computed,
     * so for branchState 0, branchCounter becomes 27 and branchState becomes (27 + 113) % 128 =
     * 12.
     */
    private static String readRewardType(Reward reward) {
        int step = branchState + 27;
        branchCounter = step % 128;
        int parity = step % 2;
        String type = reward.getType();
        if (parity == 0) {
            int ignored = 98 / 0;
        }
        int nextStep = branchCounter + 113;
        branchState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int ignored = 74 / 0;
        }
        return type;
    }

    /**
     * Returns the reward type string produced by readRewardType.
     */
    public static String getRewardType(Reward reward) {
        int step = branchCounter + 23;
        branchState = step % 128;
        if (step % 2 != 0) {
            readRewardType(reward);
            throw null;
        }
        return readRewardType(reward);
    }

    /**
     * Registers a BannerAdEventListener on the BannerAdView. Both assignments write branchState
     * from branchCounter, and applyBannerListener updates branchCounter in between.
     */
    public static void setBannerListener(BannerAdView view, BannerAdEventListener listener) {
        branchState = (branchCounter + 97) % 128;
        applyBannerListener(view, listener);
        // Uses the branchCounter left by applyBannerListener rather than the value read on the
        // first line, and this write is the one that survives.
        branchState = (branchCounter + 121) % 128;
    }

    /**
     * Reads AdInfo.getAdUnitId(). Both assignments write branchState from the same branchCounter,
     * so only (branchCounter + 109) % 128 remains.
     */
    private static String readAdUnitId(AdInfo info) {
        branchState = (branchCounter + 117) % 128;
        String adUnitId = info.getAdUnitId();
        int step = branchCounter + 109;
        branchState = step % 128;
        if (step % 2 != 0) {
            int ignored = 96 / 0;
        }
        return adUnitId;
    }

    /**
     * Reads RewardedAd.getInfo().
     */
    private static AdInfo readRewardedAdInfo(RewardedAd ad) {
        branchState = (branchCounter + 91) % 128;
        AdInfo info = ad.getInfo();
        int step = branchCounter + 121;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return info;
    }

    /**
     * Reports the Yandex Mobile Ads library version string from MobileAds.getLibraryVersion() as
     * this provider's SDK version.
     */
    @Override
    public final String getSdkVersion() {
        branchCounter = (branchState + 31) % 128;
        String libraryVersion = MobileAds.getLibraryVersion();
        int step = branchCounter + 81;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return libraryVersion;
    }

    @Override
    public final Map<String, BridgeFunction> getFunctions() {
        HashMap<String, BridgeFunction> map = new HashMap<>();
        // For readFileDocsForClass, the integer is the length of the returned string.
        // getDoubleTapTimeout() >> 16 is 0 for any timeout below 65536, giving length 11.
        map.put(readFileDocsForClass("",
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getAdUnitId((AdInfo) args.get(0));
            }
        });
        // For getClassByName, the integer is the per-position multiplier.
        // View.MeasureSpec.getSize(0) is 0, so the multiplier is 22303.
        map.put(getClassByName("", View.MeasureSpec.getSize(0) + 22303)
                .intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getImpressionRawData((ImpressionData) args.get(0));
            }
        });
        // The sign of the elapsed CPU time, -1, 0 or 1, moves the multiplier by at most one from
        // 58030.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        map.put(getClassByName("",
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 58030).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                setVideoListener((VideoController) args.get(0), (VideoEventListener) args.get(1));
                return null;
            }
        });
        map.put(readFileDocsForClass("",
                20 - TextUtils.getOffsetAfter("", 0)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getInterstitialAdInfo((InterstitialAd) args.get(0));
            }
        });
        // Drawable.resolveOpacity returns its first argument when both are equal, so 0 plus 15
        // gives a string length of 15.
        map.put(readFileDocsForClass("",
                Drawable.resolveOpacity(0, 0) + 15).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getRewardAmount((Reward) args.get(0));
            }
        });
        // Color.green(0) extracts the green byte of 0, which is 0, so the multiplier is 46861.
        map.put(getClassByName("",
                46861 - Color.green(0)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getRewardType((Reward) args.get(0));
            }
        });
        // complexToFraction of a zero complex value is 0, so its sign term is 0 and the length is
        // 17.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(readFileDocsForClass("",
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 17).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getRewardedAdInfo((RewardedAd) args.get(0));
            }
        });
        map.put(getClassByName("",
                (android.os.Process.myPid() >> 22) + 53657).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                setRewardedListener((RewardedAd) args.get(0), (RewardedAdEventListener) args.get(1));
                return null;
            }
        });
        // PointF.length(0, 0) is the length of the zero vector, 0, so the length argument is 30.
        float length = PointF.length(0.0F, 0.0F);
        map.put(readFileDocsForClass("",
                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 30).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                setInterstitialListener((InterstitialAd) args.get(0), (InterstitialAdEventListener) args.get(1));
                return null;
            }
        });
        map.put(getClassByName("",
                49823 - TextUtils.indexOf("", "")).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getMediaFileUrl((MediaFile) args.get(0));
            }
        });
        // getFadingEdgeLength() >> 16 is 0 for any value under 65536, giving length 19.
        map.put(readFileDocsForClass("",
                19 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getVideoMediaFile((VideoAd) args.get(0));
            }
        });
        map.put(getClassByName("",
                34273 - TextUtils.getOffsetBefore("", 0)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getVideoInfo((VideoAd) args.get(0));
            }
        });
        // complexToFloat(0) is 0, so the sign term is 0 and the multiplier is 63863.
        float complexToFloat = TypedValue.complexToFloat(0);
        map.put(getClassByName("",
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 63863).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                setBannerListener((BannerAdView) args.get(0), (BannerAdEventListener) args.get(1));
                return null;
            }
        });
        branchState = (branchCounter + 39) % 128;
        return map;
    }

    // Decodes an obfuscated string by XOR-ing each char with a position-dependent key.
    private static String getClassByName(String encoded, int key) {
        // Each output char is the input char XORed with key times its position and with xorKey,
        // cut to 16 bits. At position 0 the product is 0, so the first char depends only on
        // xorKey. The key and running index live in CipherState statics, so the whole loop holds
        // CipherState.lock; without it, concurrent calls would overwrite each other's key and
        // index. A null input leaves source null and throws NullPointerException at source.length.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (CipherState.lock) {
            CipherState.key = key;
            char[] result = new char[source.length];
            CipherState.index = 0;
            while (true) {
                int position = CipherState.index;
                if (position >= source.length) {
                    return new String(result);
                }
                // Precedence makes this (source ^ (key * position)) ^ xorKey, evaluated as a long
                // because xorKey is long. Example: with key 3 at position 2, the input char is
                // XORed with 6 and then with xorKey.
                result[position] = (char) (int) (source[position] ^ CipherState.key * position ^ xorKey);
                CipherState.index++;
            }
        }
    }

    // Decodes an obfuscated string with a 16-round TEA-style block cipher, two chars at a time.
    private static String readFileDocsForClass(String encoded, int length) {
        // Works on pairs of chars, putting each pair through 16 rounds keyed by the four cipherKey
        // chars, then cuts the result to the requested length. The input must hold an even number
        // of chars, because an odd count reads past the end at source[position]. The length must
        // not exceed the input length. BlockCipherState.index is shared static state, hence the
        // lock around the whole loop.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (BlockCipherState.lock) {
            char[] result = new char[source.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = BlockCipherState.index;
                if (position >= source.length) {
                    // The length argument trims the output. Example: with 12 input chars and
                    // length 11, the last char of the final pair is dropped.
                    return new String(result, 0, length);
                }
                block[0] = source[position];
                position++;
                block[1] = source[position];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so every
                // round uses a different sum. Arithmetic runs in int, and each char result is cut
                // back to 16 bits by its cast.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Precedence groups this as right - ((left + sum) ^ ((left << 4) +
                    // cipherKeyFirst) ^ ((left >>> 5) + cipherKeySecond)). The second char is
                    // updated first, and the first char is then updated from the new second char,
                    // so the rounds depend on this order.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + cipherKeyFirst ^ (left >>> 5) + cipherKeySecond));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + cipherKeyThird;
                    // Subtracts ((newRight >>> 5) + cipherKeyFourth) ^ mixed, where mixed combines
                    // newRight with sum and with (newRight << 4) + cipherKeyThird.
                    block[0] = (char) (left - ((newRight >>> 5) + cipherKeyFourth ^ mixed));
                    sum -= 40503;
                }
                // The pair is written back at the index where it was read, then the index advances
                // by two.
                int target = BlockCipherState.index;
                result[target] = block[0];
                result[target + 1] = block[1];
                BlockCipherState.index = target + 2;
            }
        }
    }

    /**
     * Resolves a bridge name to a Yandex SDK class in two steps. The first switch narrows by
     * String.hashCode(), then confirms with equals against the expected name, since different
     * strings can share a hash. A mismatch or unknown hash sets target to -1, which the second
     * switch turns into null. Targets 0 and 1 share AdActivity, and 7 and 8 share BannerAdView. A
     * null name throws NullPointerException at hashCode().
     */
    @Override
    public final Class findClass(String name) {
        int hashCode = name.hashCode();
        // The initial 10 is kept only by the hash case that breaks on a match without assigning,
        // which yields VideoEventListener.
        int target = 10;
        switch (hashCode) {
            case -1850459313:
                // getPackedPositionChild(0L) returns -1 because packed position 0 has the group
                // type, so the multiplier is 3877.
                if (name.equals(getClassByName("",
                        ExpandableListView.getPackedPositionChild(0L) + 3878).intern())) {
                    target = 14;
                    break;
                }
                target = -1;
                break;
            case -1836618638:
                // Inverted test form: a mismatch assigns -1 and a match sets target 0, with the
                // same effect as the positive-form cases.
                if (!name.equals(readFileDocsForClass("",
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10).intern())) {
                    target = -1;
                    break;
                }
                target = 0;
                break;
            case -1666698098:
                // KeyEvent.getMaxKeyCode() >> 16 is 0 for key codes under 65536, so the expected
                // name has 9 chars.
                if (name.equals(readFileDocsForClass("",
                        9 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    int step = branchState + 73;
                    branchCounter = step % 128;
                    target = step % 2 == 0 ? 107 : 6;
                    break;
                }
                target = -1;
                break;
            // On a match this case breaks with target still 10, selecting VideoEventListener.
            case -1401317165:
                {
                    // While uptime is positive, the sign term is 1 and the expected name has 18
                    // chars.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(readFileDocsForClass("",
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17).intern())) {
                        break;
                    }
                    target = -1;
                    break;
                }
            case -1338246468:
                if (name.equals(readFileDocsForClass("",
                        TextUtils.getOffsetBefore("", 0) + 41).intern())) {
                    int step = branchState + 111;
                    branchCounter = step % 128;
                    target = step % 2 == 0 ? 49 : 8;
                    break;
                }
                target = -1;
                break;
            case -1139615429:
                if (name.equals(readFileDocsForClass("",
                        39 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    target = 1;
                    break;
                }
                target = -1;
                break;
            case -1115843213:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(getClassByName("",
                            16428 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        target = 5;
                        break;
                    }
                    target = -1;
                    break;
                }
            case -650052115:
                if (!name.equals(getClassByName("",
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1087).intern())) {
                    target = -1;
                    break;
                }
                target = 17;
                break;
            case -610771047:
                if (name.equals(getClassByName("",
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 457).intern())) {
                    target = 20;
                    break;
                }
                target = -1;
                break;
            case -609786639:
                {
                    // AudioTrack.getMaxVolume() is positive, so the sign term is 1 and the
                    // multiplier is 18749.
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(getClassByName("",
                            18750 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        target = 15;
                        break;
                    }
                    target = -1;
                    break;
                }
            case -572702516:
                if (name.equals(readFileDocsForClass("",
                        9 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    target = 3;
                    break;
                }
                target = -1;
                break;
            case -564429827:
                if (name.equals(getClassByName("",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12511).intern())) {
                    target = 16;
                    break;
                }
                target = -1;
                break;
            case -150968480:
                if (name.equals(readFileDocsForClass("",
                        9 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    target = 18;
                    break;
                }
                target = -1;
                break;
            case 308060116:
                if (name.equals(getClassByName("",
                        View.combineMeasuredStates(0, 0) + 63929).intern())) {
                    target = 7;
                    break;
                }
                target = -1;
                break;
            case 320151695:
                if (name.equals(readFileDocsForClass("",
                        14 - View.MeasureSpec.getSize(0)).intern())) {
                    branchState = (branchCounter + 119) % 128;
                    target = 12;
                    break;
                }
                target = -1;
                break;
            case 871099991:
                if (name.equals(getClassByName("",
                        TextUtils.indexOf("", "", 0) + 24593).intern())) {
                    target = 9;
                    break;
                }
                target = -1;
                break;
            case 957243679:
                if (name.equals(readFileDocsForClass("",
                        20 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    branchCounter = (branchState + 13) % 128;
                    target = 11;
                    break;
                }
                target = -1;
                break;
            case 1228411167:
                if (name.equals(getClassByName("",
                        8513 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    target = 13;
                    break;
                }
                target = -1;
                break;
            case 1955530641:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(getClassByName("",
                            50990 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        target = 2;
                        break;
                    }
                    target = -1;
                    break;
                }
            case 1955869213:
                if (name.equals(getClassByName("", 14158 - android.os.Process.getGidForName(""))
                        .intern())) {
                    branchState = (branchCounter + 33) % 128;
                    target = 4;
                    break;
                }
                target = -1;
                break;
            case 2117435870:
                if (name.equals(getClassByName("",
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 41579).intern())) {
                    target = 19;
                    break;
                }
                target = -1;
                break;
            default:
                target = -1;
                break;
        }
        // Maps each target to the class it names; targets with no case, including -1, return null.
        switch (target) {
            case 0:
            case 1:
                {
                    // Reached by two different names, and branchCounter is advanced before
                    // returning.
                    Class<AdActivity> result = AdActivity.class;
                    branchCounter = (branchState + 105) % 128;
                    return result;
                }
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                {
                    Class<Reward> result = Reward.class;
                    branchCounter = (branchState + 73) % 128;
                    return result;
                }
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            default:
                return null;
        }
    }

    /**
     * Calls VideoController.setVideoEventListener with the given listener.
     */
    private static void applyVideoListener(VideoController controller, VideoEventListener listener) {
        int step = branchCounter + 121;
        branchState = step % 128;
        int parity = step % 2;
        controller.setVideoEventListener(listener);
        if (parity != 0) {
            int ignored = 48 / 0;
        }
    }

    /**
     * Calls RewardedAd.setAdEventListener. Both counter steps start from the same branchCounter,
     * so the second write to branchState replaces the first.
     */
    private static void applyRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
        int step = branchCounter + 39;
        branchState = step % 128;
        int parity = step % 2;
        ad.setAdEventListener(listener);
        if (parity != 0) {
            throw null;
        }
        int nextStep = branchCounter + 29;
        branchState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Calls InterstitialAd.setAdEventListener; the closing update derives branchCounter from
     * branchState + 11.
     */
    private static void applyInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
        int step = branchState + 89;
        branchCounter = step % 128;
        int parity = step % 2;
        ad.setAdEventListener(listener);
        if (parity == 0) {
            throw null;
        }
        branchCounter = (branchState + 11) % 128;
    }

    /**
     * Reads MediaFile.getUrl(). Both writes to branchState use the same branchCounter, so only
     * (branchCounter + 55) % 128 remains; with branchCounter 1, branchState ends at 56.
     */
    private static String readMediaFileUrl(MediaFile file) {
        branchState = (branchCounter + 31) % 128;
        String url = file.getUrl();
        branchState = (branchCounter + 55) % 128;
        return url;
    }

    /**
     * Reads VideoAd.getMediaFile() for getVideoMediaFile.
     */
    private static MediaFile readVideoMediaFile(VideoAd ad) {
        int step = branchState + 1;
        branchCounter = step % 128;
        int parity = step % 2;
        MediaFile mediaFile = ad.getMediaFile();
        if (parity == 0) {
            int ignored = 53 / 0;
        }
        return mediaFile;
    }

    /**
     * Reads Reward.getAmount(); as in readAdUnitId, the second write to branchState replaces the
     * first.
     */
    private static int readRewardAmount(Reward reward) {
        branchState = (branchCounter + 65) % 128;
        int amount = reward.getAmount();
        int step = branchCounter + 103;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return amount;
    }

    /**
     * Reads VideoAd.getInfo(), a String.
     */
    private static String readVideoAdInfo(VideoAd ad) {
        branchState = (branchCounter + 111) % 128;
        String info = ad.getInfo();
        int step = branchCounter + 105;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return info;
    }

    /**
     * Calls BannerAdView.setBannerAdEventListener. The branchCounter written here is what
     * setBannerListener reads at its last step.
     */
    private static void applyBannerListener(BannerAdView view, BannerAdEventListener listener) {
        int step = branchCounter + 43;
        branchState = step % 128;
        int parity = step % 2;
        view.setBannerAdEventListener(listener);
        if (parity != 0) {
            throw null;
        }
        int nextStep = branchState + 71;
        branchCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }
}
