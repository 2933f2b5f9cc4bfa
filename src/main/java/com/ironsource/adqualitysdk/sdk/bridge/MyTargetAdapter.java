/*
 * Supplies the MyTarget adapter's SDK class, name and key, and createProvider wraps that key in a
 * MyTargetProvider. The name and key strings come from decodeString, which shifts every char of
 * its input and can then rotate and reverse the buffer. The static fields lastIndex and counter
 * change on every call, and their parity picks which decode branch getAdapterName and getSdkKey
 * take. So the branch a call takes depends on which calls came before it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.my.target.common.MyTargetManager;

public final class MyTargetAdapter extends BaseAdapter {
    private static int lastIndex = 0;
    private static int shiftKey = 35;
    private static int counter = 1;

    @Override
    public final AdProvider createProvider() {
        MyTargetProvider provider = 
            new MyTargetProvider(getSdkKey());
        lastIndex = (counter + 73) % 128;
        return provider;
    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String decodeString(
        String str, 
        int length, 
        int param4, 
        boolean param5, 
        int param6
    ) {
        char[] strToCharArray = (str != null) ? str.toCharArray() : (char[]) null;
        char c;

        // The lock is held for the whole decode because ByteCipher.index, current and rotation are
        // shared statics, and two decodes at once would step on each other's positions.
        synchronized (ByteCipher.lock) {
            char[] chars = new char[length];
            ByteCipher.index = 0;
            while (ByteCipher.index < length) {
                ByteCipher.current = strToCharArray[ByteCipher.index];
                // Each char is raised by param6 and then lowered by shiftKey (35), so its net
                // shift is param6 minus 35; a char of 65 with param6 40 becomes 65 + 40 - 35 = 70.
                chars[ByteCipher.index] = (char) (ByteCipher.current + param6);
                c = chars[ByteCipher.index];
                chars[ByteCipher.index] = (char) (c - shiftKey);
                ByteCipher.index = ByteCipher.index + 1;
            }
            // This is a left rotation by param4: for length 5 and param4 2, "abcde" becomes
            // "cdeab". param4 must not exceed length, or arraycopy throws
            // IndexOutOfBoundsException.
            if (param4 > 0) {
                ByteCipher.rotation = param4;
                char[] rotateChars = new char[length];
                System.arraycopy(chars, 0, rotateChars, 0, length);
                System.arraycopy(rotateChars, 0, chars, length - ByteCipher.rotation, ByteCipher.rotation);
                System.arraycopy(rotateChars, ByteCipher.rotation, chars, 0, length - ByteCipher.rotation);
            }
            // Reversal comes after the rotation, so "cdeab" from the rotation example ends as
            // "baedc".
            if (param5) {
                char[] reverseBytes = new char[length];
                ByteCipher.index = 0;
                while (ByteCipher.index < length) {
                    reverseBytes[ByteCipher.index] = chars[length - ByteCipher.index - 1];
                    ByteCipher.index = ByteCipher.index + 1;
                }
                chars = reverseBytes;
            }
            return new String(chars);
        }
    }

    @Override
    public final String getAdapterName() {
        lastIndex = (counter + 65) % 128;
        String str;
        // The parity of lastIndex, just derived from counter, chooses the branch, and each branch
        // interns its result.
        if (lastIndex % 2 == 0) {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            str = decodeString("", 
                37 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)), 
                (android.view.ViewConfiguration.getTouchSlop() >> 8) + 5, 
                true, 
                android.text.TextUtils.getTrimmedLength("") + 133).intern();
        } else {
            long otherCpuTime = android.os.Process.getElapsedCpuTime();
            str = decodeString("", 
                (otherCpuTime < 1L ? -1 : (otherCpuTime == 1L ? 0 : 1)) + 59, 
                5 << (android.view.ViewConfiguration.getTouchSlop() - 80), 
                false, 
                31950 % android.text.TextUtils.getTrimmedLength("")).intern();
        }
        // counter is advanced from lastIndex only after decoding, which changes the branch the
        // next getSdkKey call takes.
        counter = (lastIndex + 27) % 128;
        return str;
    }

    @Override
    public final Class getSdkClass() {
        lastIndex = (counter + 125) % 128;
        // The MyTargetManager class literal needs the MyTarget SDK on the classpath when this
        // runs, or a NoClassDefFoundError is thrown.
        Class clazz = MyTargetManager.class;
        counter = (lastIndex + 85) % 128;
        return clazz;
    }

    @Override
    public final String getSdkKey() {
        String str;
        counter = (lastIndex + 115) % 128;
        // Here the branch hangs on counter's parity, after counter is recomputed from lastIndex.
        if (counter % 2 == 0) {
            long millis = android.os.SystemClock.currentThreadTimeMillis();
            str = decodeString("", 
                27 << android.graphics.Color.green(0), 
                4 >>> android.graphics.Color.blue(0), 
                false, 
                2702 >> (millis < -1L ? -1 : (millis == -1L ? 0 : 1))).intern();
        } else {
            long millis = android.os.SystemClock.currentThreadTimeMillis();
            str = decodeString("", 
                8 - android.graphics.Color.green(0), 
                android.graphics.Color.blue(0) + 3, 
                false, 
                (millis < -1L ? -1 : (millis == -1L ? 0 : 1)) + 143).intern();
        }
        counter = (lastIndex + 121) % 128;
        return str;
    }
}
