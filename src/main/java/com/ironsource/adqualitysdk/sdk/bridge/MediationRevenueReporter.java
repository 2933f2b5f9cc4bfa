/*
 * Validates custom mediation revenue events and forwards them to the ad manager on a worker
 * thread, tracking an enabled flag alongside them. reportRevenue checks the amount, network and ad
 * type, then queues a task that reports the event as JSON and sets the flag. Each activity resume
 * queues a DisableRevenueTask that, when the flag is set, sends a follow-up report with an empty
 * list and clears the flag. Both tasks wait the SdkCore delay before running. The string arguments
 * for report and log calls, and the network names, are rebuilt at run time by the XOR and TEA
 * decoders.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.io.UnsupportedEncodingException;
import java.util.Collections;

import org.json.JSONObject;

public final class MediationRevenueReporter {

	// Control-flow counters; the branches they guard only run when their parity breaks
	private static int guardState;
	private static int guardStep = 1;
	/**
	 * These four keys are mixed into every round of decodeTea, so changing any one of them changes
	 * every string it decodes.
	 */
	private static char teaKey1 = '\ub094';
	private static char teaKey0 = '\uf1bf';
	private static char teaKey2 = '\u4a72';
	private static char teaKey3 = '\u1a3e';
	/**
	 * Source chars for decodeXor; each call reads length entries starting at offset, so offset
	 * plus length must stay within the table.
	 */
	private static char[] xorTable = {};
	/**
	 * Multiplied by the char position in decodeXor so each position gets a different mask; only
	 * the low 16 bits survive the char cast.
	 */
	private static long xorMultiplier = -4157586829921292881L;

	/**
	 * Receives every report; both the revenue task and DisableRevenueTask reach it through
	 * getAdManager.
	 */
	private final AdNetworkInitializer adManager;
	/**
	 * Starts false, so a resume before any revenue report sends nothing; set by the revenue task,
	 * cleared by DisableRevenueTask.
	 */
	private boolean enabled;

	public MediationRevenueReporter(AdNetworkInitializer adQualityManager) {
		this.adManager = adQualityManager;

		// Every resume queues a fresh task, so several may wait at once; the first to run while
		// the flag is set clears it and the rest send nothing.
		ActivityTracker.ActivityListener activityListener = new ActivityTracker.ActivityListener() {
			@Override
			public void onActivityResumed() {
				DisableRevenueTask disableRevenueTask = new DisableRevenueTask(MediationRevenueReporter.this);
				MainThreadPoster.postDelayedToWorker(disableRevenueTask, SdkCore.getInstance().getDelayMillis());
			}
		};
		ActivityTracker.getInstance().register(activityListener);
	}

	/**
	 * Static accessor for the anonymous task; it ignores the reporter and delegates to
	 * buildRevenueJson.
	 */
	public static JSONObject toRevenueJson(MediationRevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
		guardState = (guardStep + 57) % 128;
		JSONObject json = buildRevenueJson(revenue);
		guardStep = (guardState + 59) % 128;
		return json;
	}

	public static boolean isEnabled(MediationRevenueReporter reporter) {
		int step = guardStep + 33;
		guardState = step % 128;
		int parity = step % 2;
		boolean value = reporter.enabled;
		if (parity != 0) {
			throw null;
		}
		return value;
	}

	/**
	 * Both tasks call this only after their report call returns, so a report that throws leaves
	 * the flag unchanged.
	 */
	public static boolean setEnabled(MediationRevenueReporter reporter, boolean value) {
		int state = guardState = (guardStep + 57) % 128;
		reporter.enabled = value;
		int step = state + 5;
		guardStep = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return value;
	}

	public static AdNetworkInitializer getAdManager(MediationRevenueReporter reporter) {
		int step = guardStep + 115;
		guardState = step % 128;
		int parity = step % 2;
		AdNetworkInitializer manager = reporter.adManager;
		if (parity != 0) {
			throw null;
		}
		return manager;
	}

	/**
	 * Only validation runs on the caller's thread; invalid input is logged and dropped without
	 * queuing anything.
	 */
	public void reportRevenue(@NonNull ISAdQualityCustomMediationRevenue revenue) {
		guardState = (guardStep + 71) % 128;
		if (isValidRevenue(revenue)) {
			Task task = new Task() {
				private static int taskStep = 1;
				private static int taskState;
				// Source chars for decodeBits; params select an offset and length within it.
				private static char[] bitTable = {};

				// Rebuilds an embedded string from bit flags, rotation, reversal and a shift
				private static String decodeBits(String source, boolean reverse, int[] params) throws UnsupportedEncodingException {
					// With a null source the bit-flag pass is skipped and only rotation, reversal
					// and shift apply.
					byte[] bits = source != null ? source.getBytes("") : null;
					String result;
					synchronized (BitCipherState.lock) {
						// params must hold four ints: offset and length into bitTable, the shift
						// subtracted at the end, and the rotation.
						int offset = params[0];
						int length = params[1];
						int shift = params[2];
						int rotation = params[3];
						char[] table = bitTable;
						char[] chars = new char[length];
						System.arraycopy(table, offset, chars, 0, length);
						if (bits != null) {
							char[] decoded = new char[length];
							BitCipherState.index = 0;
							char previous = '\0';
							while (BitCipherState.index < length) {
								int index = BitCipherState.index;
								if (bits[index] == 1) {
									// Each output char is twice the stored char plus the flag,
									// minus the previous output, so chars must be decoded in
									// order; stored 5, flag 1, previous 3 gives 10 + 1 - 3 = 8.
									decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
								} else {
									decoded[index] = (char) ((chars[index] << 1) - previous);
								}
								previous = decoded[index];
								BitCipherState.index = index + 1;
							}
							chars = decoded;
						}
						// Moves the first rotation chars to the end: with length 5 and rotation 2,
						// abcde becomes cdeab; rotation must not exceed length.
						if (rotation > 0) {
							char[] copy = new char[length];
							System.arraycopy(chars, 0, copy, 0, length);
							int split = length - rotation;
							System.arraycopy(copy, 0, chars, split, rotation);
							System.arraycopy(copy, rotation, chars, 0, split);
						}
						if (reverse) {
							char[] reversed = new char[length];
							BitCipherState.index = 0;
							while (BitCipherState.index < length) {
								int index = BitCipherState.index;
								reversed[index] = chars[length - index - 1];
								BitCipherState.index = index + 1;
							}
							chars = reversed;
						}
						if (shift > 0) {
							BitCipherState.index = 0;
							while (BitCipherState.index < length) {
								int index = BitCipherState.index;
								// Subtracts params[2], the same value as shift, from every char.
								chars[index] -= params[2];
								BitCipherState.index = index + 1;
							}
						}
						result = new String(chars);
					}
					return result;
				}

				@Override
				public final void execute() throws UnsupportedEncodingException {
					taskState = (taskStep + 17) % 128;
					// The JSON is built here rather than at call time, so the revenue object's
					// fields are read when the task runs.
					MediationRevenueReporter.getAdManager(MediationRevenueReporter.this).report(decodeBits(null, true, new int[]{}).intern(), Collections.singletonList(MediationRevenueReporter.toRevenueJson(MediationRevenueReporter.this, revenue)));
					MediationRevenueReporter.setEnabled(MediationRevenueReporter.this, true);
					taskState = (taskStep + 45) % 128;
				}
			};
			MainThreadPoster.postDelayedToWorker(task, SdkCore.getInstance().getDelayMillis());
			guardStep = (guardState + 101) % 128;
		}
		guardStep = (guardState + 3) % 128;
	}

	/**
	 * Checks in order: non-null, non-negative amount, a network with a non-empty name, and then an
	 * allowed ad type. Each failure after the null check logs a decoded tag and message and
	 * returns false; null returns false without logging.
	 */
	private boolean isValidRevenue(ISAdQualityCustomMediationRevenue revenue) {
		int step = guardStep;
		guardState = (step + 31) % 128;
		if (revenue != null) {
			step += 53;
			guardState = step % 128;
			// Only negative amounts fail; zero passes.
			if (revenue.getRevenue() < 0) {
				DebugLog.logError(decodeTea("", (byte) KeyEvent.getModifierMetaStateMask() + 33).intern(), decodeXor((char) (ViewConfiguration.getJumpTapTimeout() >> 16), View.resolveSize(0, 0) + 67, TextUtils.getTrimmedLength("")).intern());
				int nextStep = guardState + 87;
				guardStep = nextStep % 128;
				if (nextStep % 2 == 0) {
					int trap = 64 / 0;
				}
				return false;
			}

			// Any network that getNetworkName maps to an empty string, null included, fails here.
			if (!isValidNetwork(revenue.getMediationNetwork())) {
				guardState = (guardStep + 85) % 128;
				DebugLog.logError(decodeTea("", View.MeasureSpec.getSize(0) + 32).intern(), decodeTea("", (ViewConfiguration.getEdgeSlop() >> 16) + 62).intern());
				return false;
			}

			if (!isSupportedAdType(revenue.getAdType())) {
				guardStep = (guardState + 91) % 128;
				String tag = decodeTea("", 32 - (android.os.Process.myTid() >> 22)).intern();
				float length = PointF.length(0.0F, 0.0F);
				DebugLog.logError(tag, decodeXor((char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 9313), 108 - (ViewConfiguration.getTapTimeout() >> 16), 66 - ImageFormat.getBitsPerPixel(0)).intern());
				return false;
			}

			guardStep = (guardState + 57) % 128;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A network outside the constants listed in getNetworkName maps to an empty string and ends at
	 * the false return.
	 */
	private static boolean isValidNetwork(ISAdQualityMediationNetwork network) {
		if (network != null) {
			guardState = (guardStep + 23) % 128;
			if (!TextUtils.isEmpty(getNetworkName(network))) {
				guardState = (guardStep + 5) % 128;
				return true;
			}
		}
		int step = guardState + 93;
		guardStep = step % 128;
		if (step % 2 == 0) {
			int trap = 60 / 0;
		}
		return false;
	}

	private static boolean isSupportedAdType(ISAdQualityAdType adType) {
		int step = guardState + 1;
		guardStep = step % 128;
		if (step % 2 == 0) {
			ISAdQualityAdType fallbackType = ISAdQualityAdType.UNKNOWN;
			throw null;
		}
		// The accepted types are interstitial, video, rewarded video and, below, rewarded; any
		// other value reaches the false return.
		if (adType != ISAdQualityAdType.INTERSTITIAL &&
				adType != ISAdQualityAdType.VIDEO &&
				adType != ISAdQualityAdType.REWARDED_VIDEO) {
			int nextStep = guardState + 89;
			guardStep = nextStep % 128;
			if (nextStep % 2 == 0) {
				ISAdQualityAdType fallbackType = ISAdQualityAdType.UNKNOWN;
				throw null;
			}
			if (adType != ISAdQualityAdType.REWARDED) {
				int lastStep = guardStep + 119;
				guardState = lastStep % 128;
				if (lastStep % 2 != 0) {
					throw null;
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * The active flag is set to true, the amount becomes the ratio, the network's decoded name
	 * becomes the value and the placement becomes the label. Revenue must be non-null;
	 * reportRevenue ensures this through isValidRevenue.
	 */
	private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue revenue) {
		SessionState sessionState = new SessionState();
			sessionState.setActive(true);
			sessionState.setRatio(revenue.getRevenue());
			sessionState.setValue(getNetworkName(revenue.getMediationNetwork()));
			sessionState.setLabel(revenue.getPlacement());
		JSONObject json = sessionState.toJson();
		guardState = (guardStep + 73) % 128;
		return json;
	}
	/**
	 * Compares the argument with each known network constant in turn and returns its decoded name;
	 * null or any other value falls through to an empty string.
	 */
	private static String getNetworkName(ISAdQualityMediationNetwork mediationNetwork) {
		if (mediationNetwork == ISAdQualityMediationNetwork.ADMOB) {
			String name = decodeTea("", TextUtils.getOffsetAfter("", 0) + 5).intern();
			guardStep = (guardState + 105) % 128;
			return name;
		} else if (mediationNetwork==ISAdQualityMediationNetwork.DT_FAIR_BID) {
			float minVolume = AudioTrack.getMinVolume();
			return decodeXor((char) (16025 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 7, 175 - View.MeasureSpec.getMode(0)).intern();
		} else if (mediationNetwork == ISAdQualityMediationNetwork.HELIUM) {
			return decodeTea("", 5 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
		} else if (mediationNetwork == ISAdQualityMediationNetwork.LEVEL_PLAY) {
			float minVolume = AudioTrack.getMinVolume();
			return decodeXor((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (byte) KeyEvent.getModifierMetaStateMask() + 11, (byte) KeyEvent.getModifierMetaStateMask() + 183).intern();
		} else if (mediationNetwork == ISAdQualityMediationNetwork.MAX) {
			guardState = (guardStep + 105) % 128;
			return decodeTea("", 7 - MotionEvent.axisFromString("")).intern();
		}else if (mediationNetwork == ISAdQualityMediationNetwork.UNITY) {
			char key = (char) (37904 - MotionEvent.axisFromString(""));
			float scrollFriction = ViewConfiguration.getScrollFriction();
			return decodeXor(key, 9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), 192 - ExpandableListView.getPackedPositionType(0L)).intern();
		}else if (mediationNetwork == ISAdQualityMediationNetwork.SELF_MEDIATED) {
			return decodeTea("", (KeyEvent.getMaxKeyCode() >> 16) + 12).intern();
		}else if (mediationNetwork == ISAdQualityMediationNetwork.OTHER) {
			guardState = (guardStep + 37) % 128;
			return decodeXor((char) (TextUtils.getOffsetAfter("", 0) + 9817), KeyEvent.keyCodeFromString("") + 5, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 200).intern();
		}
		return "";
	}

	// Decodes a slice of the table by XOR with a position-dependent key
	private static String decodeXor(char key, int length, int offset) {
		// The loop index lives in shared static state, so the lock keeps concurrent decodes from
		// skipping or repeating positions.
		synchronized (DecryptState.lock) {
			char[] chars = new char[length];
			DecryptState.index = 0;
			while (DecryptState.index < length) {
				int index = DecryptState.index;
				// Each char is the table entry XOR position times xorMultiplier XOR key, cut to 16
				// bits; XOR is its own inverse, so the same formula also encodes.
				chars[index] = (char) (xorTable[offset + index] ^ index * xorMultiplier ^ key);
				DecryptState.index = index + 1;
			}
			return new String(chars);
		}
	}

	// Decrypts pairs of chars with a 16-round TEA-style block cipher
	private static String decodeTea(String source, int length) {
		// Chars are read in pairs, so the source length must be even; the result is then cut to
		// length chars.
		char[] chars = source != null ? source.toCharArray() : null;
		synchronized (RevenueDecodeState.lock) {
			char[] result = new char[chars.length];
			RevenueDecodeState.index = 0;
			char[] block = new char[2];
			while (RevenueDecodeState.index < chars.length) {
				int index = RevenueDecodeState.index;
				block[0] = chars[index];
				index++;
				block[1] = chars[index];
				// 58224 is 16 × 40503 mod 65536 (648048 − 9 × 65536), the sum reached after
				// sixteen forward rounds, so the loop undoes the rounds from last to first.
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					char second = block[1];
					char first = block[0];
					// The second half is undone first using the first half, then the first half
					// using the new second half, which is the reverse of the forward order.
					char updated = (char) (second - (first + sum ^ (first << 4) + teaKey0 ^ (first >>> 5) + teaKey1));
					block[1] = updated;
					int mixed = updated + sum ^ (updated << 4) + teaKey2;
					block[0] = (char) (first - ((updated >>> 5) + teaKey3 ^ mixed));
					sum -= 40503;
				}
				// Each pair is written back at its own two positions, so the output length matches
				// the input length before trimming.
				int position = RevenueDecodeState.index;
				result[position] = block[0];
				result[position + 1] = block[1];
				RevenueDecodeState.index = position + 2;
			}
			return new String(result, 0, length);
		}
	}
}
