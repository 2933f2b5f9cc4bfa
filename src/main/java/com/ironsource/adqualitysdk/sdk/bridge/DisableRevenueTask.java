/*
 * Worker task that sends a report through the reporter's ad manager, with a decoded key and an
 * empty payload list, and then clears the reporter's enabled flag. It does this only when the flag
 * is set, so it sends at most once until reportRevenue sets the flag again. It reaches the
 * reporter's private state only through MediationRevenueReporter's static accessors. A new
 * instance is queued after each activity resume.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.Collections;

final class DisableRevenueTask extends Task {
	private static int seed = 134;
	private static int taskState;
	private static int taskStep = 1;
	/**
	 * Reporter whose flag and ad manager this task reads and clears; set once in the constructor.
	 */
	private  MediationRevenueReporter reporter;
	public DisableRevenueTask(MediationRevenueReporter reporter) {
		this.reporter = reporter;
	}

	@Override
	public final void execute() throws Exception {
		taskState = (taskStep + 31) % 128;
		// Checking the flag before clearing it means later queued copies of this task find it
		// false and send nothing.
		if (MediationRevenueReporter.isEnabled(reporter)) {
			taskStep = (taskState + 33) % 128;
			MediationRevenueReporter.getAdManager(reporter).report(decodeShift(true, TextUtils.indexOf("", "", 0) + 24, "", (android.os.Process.myPid() >> 22) + 15, TextUtils.getOffsetBefore("", 0) + 236).intern(), Collections.emptyList());
			MediationRevenueReporter.setEnabled(reporter,false);
		}
		int step = taskState + 117;
		taskStep = step % 128;
		if (step % 2 == 0) {
			int trap = 59 / 0;
		}
	}
	// Shifts each char, rotates the result and optionally reverses it
	private static String decodeShift(boolean reverse, int length, String source, int rotation, int offset) {char[] charArray = source == null ? null : source.toCharArray();synchronized (ByteCipher.lock) {char[] decoded = new char[length];ByteCipher.index = 0;while (ByteCipher.index < length) {ByteCipher.tempChar=charArray[ByteCipher.index];decoded[ByteCipher.index] = (char) (ByteCipher.tempChar + offset);decoded[ByteCipher.index] -= seed;ByteCipher.index++;}if (rotation > 0) {ByteCipher.rotate = rotation;char[] copy = new char[length];System.arraycopy(decoded, 0, copy, 0, length);System.arraycopy(copy, 0, decoded, length - ByteCipher.rotate, ByteCipher.rotate);System.arraycopy(copy, ByteCipher.rotate, decoded, 0, length - ByteCipher.rotate);}if (reverse) {char[] reversed = new char[length];ByteCipher.index = 0;while (ByteCipher.index < length) {reversed[ByteCipher.index] = decoded[(length - ByteCipher.index) - 1];ByteCipher.index++;}decoded = reversed;}return new String(decoded);}}
}
