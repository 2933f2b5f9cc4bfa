/*
 * Resolves public methods and constructors by reflection from a target and a list of runtime
 * arguments, accepting an argument when its boxed type widens to a primitive parameter as well as
 * by plain assignability. resolveMethod builds a MethodKey from the target's class, the method
 * name and the argument classes, answers from a concurrent cache when the cached method still
 * accepts the arguments, and otherwise scans public methods through findMethodIn, argumentsMatch
 * and isArgumentCompatible, caching any hit. Constructors go through findConstructor and
 * constructorMatches, which share the same argument check. Other helpers load classes, look up
 * methods by exact types, join arrays and test package membership, logging failures with text
 * produced by decode. Most methods also rewrite the shared static counters stateCursor and
 * stateMark modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectionUtils {
    /**
     * Shared counter, always stored modulo 128 (0 to 127), that many methods read and rewrite
     * alongside stateMark.
     */
    private static int stateCursor = 1;
    /**
     * Round-key table that decode clones for each call; the static initializer sets it before
     * anything else runs.
     */
    private static int[] keyTable;
    /**
     * Maps a (class, name, argument classes) key to the resolved method; a ConcurrentHashMap lets
     * several threads read and insert without extra locking.
     */
    private static Map<MethodKey, Method> methodCache;
    private static int stateMark;

    /**
     * Cache key for methodCache; equality and hashing cover the declaring class, the method name
     * and the ordered list of argument classes.
     */
    public static final class MethodKey {
        private Class declaringClass;
        private List<Class> parameterTypes;
        private String methodName;

        /**
         * A Class argument is used as the key class itself, so static lookups on that class share
         * entries; any other object contributes its runtime class and must not be null. The
         * parameter list is stored by reference, not copied.
         */
        public MethodKey(final Object object, final String methodName, final List<Class> parameterTypes) {
            if (object instanceof Class) {
                this.declaringClass = (Class) object;
            } else {
                this.declaringClass = object.getClass();
            }
            this.methodName = methodName;
            this.parameterTypes = parameterTypes;
        }

        @Override
        public final boolean equals(final Object object) {
            if (this == object) {
                mixState = (mixCursor + 47) % 128;

                return true;
            }
            // Requires the exact MethodKey class, then compares class, name and parameter list in
            // that order and stops at the first difference.
            if (object != null && MethodKey.class == object.getClass()) {

                MethodKey methodKey = (MethodKey) object;
                if (!this.declaringClass.equals(methodKey.declaringClass)) {
                    return false;
                }
                if (!this.methodName.equals(methodKey.methodName)) {
                    mixCursor = (mixState + 59) % 128;

                    return false;
                }
                // List equality is element by element and ordered, so (String, Integer) and
                // (Integer, String) are different keys.
                return this.parameterTypes.equals(methodKey.parameterTypes);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int fb = mixCursor + 7;
            mixState = fb % 128;
            int finalHash;
            if (fb % 2 == 0) {
                finalHash = this.declaringClass.hashCode() * 116 % this.methodName.hashCode() >> 36 << this.parameterTypes.hashCode();
            } else {
                // Classic 31-multiplier combination: with class hash 2, name hash 3 and list hash
                // 5 this gives (2*31+3)*31+5 = 2020.
                final int firstHash = this.declaringClass.hashCode() * 31;
                final int secondHash = (this.methodName.hashCode() + firstHash) * 31;
                finalHash = this.parameterTypes.hashCode() + secondHash;
            }
            mixCursor = (mixState + 1) % 128;

            return finalHash;
        }

        @Override
        public final String toString() {
            // Text is assembled from unscrambled fragments around the class, the name in single
            // quotes and the parameter list, ending with a closing brace.
            final StringBuilder stringBuilder = new StringBuilder(
                    unscramble("", true, new int[]{}).intern()).
                    append(unscramble("", false, new int[]{}).intern()).
                    append(this.declaringClass).
                    append(unscramble("", true, new int[]{}).intern()).
                    append(this.methodName).
                    append('\'').
                    append(unscramble("", true, new int[]{}).intern()).
                    append(this.parameterTypes).
                    append('}');
            String result = stringBuilder.toString();
            mixCursor = (mixState + 125) % 128;

            return result;
        }


        /**
         * mixState and mixCursor are counters kept modulo 128 by equals, hashCode and toString;
         * mixKey is the character source unscramble copies from.
         */
        private static int mixState = 1;
        private static int mixCursor;
        private static char[] mixKey = {};

        /**
         * params holds four values: start offset into mixKey, length, a per-character offset, and
         * a rotation span; the whole transform runs under DecoderState.lock because the loop index
         * DecoderState.cursor is a shared static.
         */
        private static String unscramble(String string, boolean invert, int[] params) {
            try {
                byte[] obf = string != null ? string.getBytes("") : null;
                char[] result;

                int limit;
                int iterations;
                int rotSpan;
                synchronized (DecoderState.lock) {
                    int base = params[0];
                    limit = params[1];
                    iterations = params[2];
                    rotSpan = params[3];
                    char[] source = mixKey;
                    char[] buffer = new char[limit];
                    // Copies params[1] characters starting at params[0], so both must lie inside
                    // mixKey or arraycopy throws.
                    System.arraycopy(source, base, buffer, 0, limit);

                    // step 1: apply transformation loop
                    if (obf != null) {
                        char[] loop = new char[limit];
                        char previous = 0;
                        DecoderState.cursor = 0;
                        while (DecoderState.cursor < loop.length) {
                            if (obf[DecoderState.cursor] == 1) {
                                // Each output char is twice the source char, plus the bit when the
                                // matching byte is 1, minus the previous output char; source [3,
                                // 5] with bytes [1, 0] gives 6+1-0 = 7, then 10-7 = 3.
                                loop[DecoderState.cursor] = (char) ((buffer[DecoderState.cursor] << 1) + 1 - previous);
                            } else {
                                loop[DecoderState.cursor] = (char) ((buffer[DecoderState.cursor] << 1) - previous);
                            }
                            previous = loop[DecoderState.cursor];
                            DecoderState.cursor = DecoderState.cursor + 1;
                        }
                        result = loop;
                    } else {
                        result = buffer;
                    }

                    // step 2: apply rotation if requested
                    if (rotSpan > 0) {
                        char[] tmp = new char[limit];
                        System.arraycopy(result, 0, tmp, 0, limit);
                        // These two copies rotate left by rotSpan: with limit 5 and rotSpan 2,
                        // "abcde" becomes "cdeab".
                        System.arraycopy(tmp, 0, result, limit - rotSpan, rotSpan);
                        System.arraycopy(tmp, rotSpan, result, 0, limit - rotSpan);
                    }

                    // step 3: apply reverse if invert requested
                    if (invert) {
                        char[] tmp = new char[limit];
                        DecoderState.cursor = 0;
                        while (DecoderState.cursor < limit) {
                            // Reverses the order, so index 0 takes the last character and the last
                            // index takes the first.
                            tmp[DecoderState.cursor] = result[limit - DecoderState.cursor - 1];
                            DecoderState.cursor = DecoderState.cursor + 1;
                        }
                        result = tmp;
                    }

                    // step 4: subtract the offset from every char
                    if (iterations > 0) {
                        DecoderState.cursor = 0;
                        while (DecoderState.cursor < limit) {
                            // Subtracts params[2], the same value tested as iterations, so a char
                            // of 100 with offset 3 becomes 97; a zero offset skips this step.
                            result[DecoderState.cursor] = (char) (result[DecoderState.cursor] - params[2]);
                            DecoderState.cursor = DecoderState.cursor + 1;
                        }
                    }
                }

                return new String(result);
            } catch (UnsupportedEncodingException e) {
                // The checked UnsupportedEncodingException escapes unchanged to the caller,
                // although unscramble does not declare it.
                throw sneakyThrow(e);
            }
        }

        // Rethrows the checked exception unchanged without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }


    /**
     * Searches only non-static public methods of the object's runtime class; passing Class.class
     * here searches java.lang.Class's own instance methods, because the runtime class of any Class
     * object is Class.
     */
    private static Method findInstanceMethod(Object obj, String methodName, List<Object> args) {
        int fb = stateMark + 57;

        Class<?> cls = obj.getClass();

        stateCursor = fb % 128;
        return findMethodIn(cls, methodName, args, false);
    }


    /**
     * Class.forName initializes the class through the caller's loader; any Throwable, including
     * linkage errors, is caught so the caller only sees null.
     */
    public static Class loadClass(String className, boolean errorLog) {
        Class clazz;
        int fb = stateMark + 27;
        stateCursor = fb % 128;

        try {
            if (fb % 2 == 0) {
                Class.forName(className);
                throw null;
            }
            clazz = Class.forName(className);
        } catch (Throwable t) {
            if (errorLog) {
                // Logs only when errorLog is set, with a tag and a message built around the
                // requested class name, and passes the caught throwable along.
                ErrorLogger.log(
                        decode(new int[]{}, 15 - ExpandableListView.getPackedPositionGroup(0L)).intern(),

                        new StringBuilder().
                                append(decode(new int[]{}, 6 - Color.blue(0)).intern()).
                                append(className).
                                append(decode(new int[]{},
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10).intern()).toString(), t);
            }
            return null;
        }

        stateCursor = (stateMark + 9) % 128;

        return clazz;
    }


    /**
     * Replaces keyTable with a new array; decode clones whatever array is current at call time.
     */
    public static void initKeyTable() {

        keyTable = new int[]{};

    }

    static {
        // Runs once on class load: the key table first, then the method cache that resolveMethod
        // depends on.
        initKeyTable();
        methodCache = new ConcurrentHashMap<MethodKey, Method>();
        int fb = stateCursor + 31;
        stateMark = fb % 128;
        if ((fb % 2) != 0) {
            int trap = 78 / 0;
        }
    }

    /**
     * Picks the first public constructor whose arity and argument types fit, then invokes it with
     * the list's elements in order; if no constructor fits, findConstructor returns null and the
     * call fails.
     */
    public static Object newInstance2(Class<?> clazz, List<Object> arguments) throws Exception {
        int fb = stateCursor + 107;
        stateMark = fb % 128;
        Constructor<?> constructor = findConstructor(clazz, arguments);
        Object[] objects = arguments.toArray();
        Object instance;
        if (fb % 2 != 0) {
            instance = constructor.newInstance(objects);
            int trap = 80 / 0;
        } else {
            instance = constructor.newInstance(objects);
        }
        return instance;
    }

    /**
     * The result holds the first array followed by the second; lengths 2 and 3 give 5 slots, with
     * the second array starting at index 2.
     */
    public static Method[] concatMethods(Method[] methodNames, Method[] methodNames2) {
        stateMark = (stateCursor + 47) % 128;
        Method[] methodNames3 = new Method[methodNames.length + methodNames2.length];
        System.arraycopy(methodNames, 0, methodNames3, 0, methodNames.length);
        System.arraycopy(methodNames2, 0, methodNames3, methodNames.length, methodNames2.length);
        int fb = stateMark + 71;
        stateCursor = fb % 128;
        if (fb % 2 == 0) {
            throw null;
        }

        return methodNames3;
    }

    /**
     * Builds one array holding the fields of the first argument followed by those of the second,
     * the same layout concatMethods uses.
     */
    public static Field[] concatFields(Field[] one, Field[] two) {
        Field[] combined;
        int fb = stateMark + 1;
        stateCursor = fb % 128;
        if (((fb % 2) == 0)) {
            combined = new Field[one.length - two.length];
            System.arraycopy(one, 0, combined, 1, one.length);
            System.arraycopy(two, 0, combined, one.length, two.length);
        } else {
            combined = new Field[one.length + two.length];
            System.arraycopy(one, 0, combined, 0, one.length);
            System.arraycopy(two, 0, combined, one.length, two.length);
        }
        fb = stateCursor + 101;
        stateMark = fb % 128;
        if (fb % 2 != 0) {
            throw null;
        }

        return combined;
    }

    /**
     * Maps each argument to its runtime class, and a null argument to Object.class, so the list
     * keeps one entry per argument: ["a", null, 5] gives [String, Object, Integer].
     */
    private static List<Class> classesOf(List<Object> args) {
        List<Class> classes = new ArrayList<Class>();
        Iterator<Object> iterator = args.iterator();
        stateMark = (stateCursor + 49) % 128;
        while (iterator.hasNext()) {
            stateCursor = (stateMark + 125) % 128;
            Object argument = iterator.next();
            if (argument != null) {
                classes.add(argument.getClass());
                stateCursor = (stateMark + 101) % 128;
                continue;
            }
            classes.add(Object.class);
        }
        return classes;
    }

    /**
     * Copies the list in order into an array, the form Class.getMethod needs for exact lookups.
     */
    private static Class[] toClassArray(List<Class> genericTypes) {
        Class[] classArray;
        stateCursor = (stateMark + 7) % 128;
        classArray = new Class[genericTypes.size()];

        int i = 0;
        while (i < genericTypes.size()) {
            int fb = stateCursor + 11;
            stateMark = fb % 128;
            if (fb % 2 != 0) {
                classArray[i] = genericTypes.get(i);
                i += 23;
                continue;
            }
            classArray[i] = genericTypes.get(i);
            i++;
        }

        return classArray;
    }

    private static Method findMethodIn(Class<?> clazz, String methodName, List<Object> arguments, boolean isStatic) {
        // getMethods covers public methods, inherited ones included, in no guaranteed order, so
        // when two overloads both accept the arguments either may be returned.
        for (Method method : clazz.getMethods()) {

            if (method.getName().equals(methodName) &&
                    method.getParameterTypes().length == arguments.size()) {
                // Static-ness must match the caller's request: resolveMethod asks for static
                // methods on a Class target and instance methods otherwise.
                if (Modifier.isStatic(method.getModifiers()) == isStatic) {
                    if (parametersMatch(method, arguments)) {
                        int fb = stateMark + 71;
                        stateCursor = fb % 128;
                        if (fb % 2 == 0) {
                            throw null;
                        }

                        return method;
                    }
                }

            }

        }

        // Null tells the caller that no public method with this name, arity, static-ness and
        // compatible arguments exists.
        return null;
    }

    /**
     * Exact match only: getConstructor needs the given parameter types, throws
     * NoSuchMethodException when none exists, and the arguments are then passed in list order.
     */
    public static Object newInstanceWithTypes(Class clazz, List<Object> arguments, Class... parameterTypes) throws Exception {
        stateMark = (stateCursor + 1) % 128;
        Constructor constructor = clazz.getConstructor(parameterTypes);
        Object[] objects = arguments.toArray();
        Object instance = constructor.newInstance(objects);
        stateMark = (stateCursor + 39) % 128;

        return instance;
    }

    /**
     * Scans public constructors for one whose arity equals the argument count and whose parameters
     * accept each argument, returning the first hit, or null when none fits.
     */
    private static Constructor findConstructor(Class<?> clazz, List<Object> argument) {
        int fb;
        Constructor[] constructorList;
        int fb1 = stateMark + 113;
        stateCursor = fb1 % 128;
        if (fb1 % 2 == 0) {
            constructorList = clazz.getConstructors();
            fb = constructorList.length;
            fb1 = 1;
        } else {
            constructorList = clazz.getConstructors();
            fb = constructorList.length;
            fb1 = 0;
        }
        while (fb1 < fb) {
            stateCursor = ((stateMark + 55) % 128);
            Constructor constructor = constructorList[fb1];
            if (constructor.getParameterTypes().length == argument.size()) {
                if (constructorMatches(constructor, argument)) {
                    return constructor;
                }
            }
            fb1++;
        }
        int fb2 = stateMark + 29;
        stateCursor = fb2 % 128;
        if ((fb2 % 2) == 0) {
            int trap = 10 / 0;
        }
        return null;
    }

    /**
     * Delegates to argumentsMatch with the constructor's declared parameter types; the arity check
     * is done by the caller.
     */
    private static boolean constructorMatches(Constructor constructor, List<Object> arguments) {
        boolean matches;
        int fb = stateCursor + 7;
        stateMark = fb % 128;
        Class[] types = constructor.getParameterTypes();
        if ((fb % 2) != 0) {
            matches = argumentsMatch(types, arguments);
            int trap = 28 / 0;
        } else {
            matches = argumentsMatch(types, arguments);
        }
        stateMark = ((stateCursor + 95) % 128);
        return matches;
    }

    /**
     * Looks a method up by exact parameter types instead of by argument compatibility; a Class
     * target is tried first as the declaring class, then as an instance of java.lang.Class.
     */
    public static Method getMethod2(Object obj, String str, List<Class> types) {

        int fb = stateMark + 91;
        stateCursor = fb % 128;
        Method method;

        try {

            if (fb % 2 == 0) {
                toClassArray(types);
                throw null;
            }

            Class[] classes = toClassArray(types);
            if (obj instanceof Class) {
                try {
                    // Finds public methods declared on or inherited by the given class.
                    return ((Class) obj).getMethod(str, classes);
                } catch (NoSuchMethodException ignore) {
                    // Falls back to java.lang.Class's own methods, such as getName; a miss here
                    // throws inside the outer try and is logged below.
                    return Class.class.getMethod(str, classes);
                }
            }

            method = obj.getClass().getMethod(str, classes);

        } catch (NoSuchMethodException ignore) {
            // A miss is logged with the method name and target in the message and ends the lookup
            // with null.
            ErrorLogger.log(
                    decode(new int[]{}, 15 - View.getDefaultSize(0, 0)).intern(),
                    new StringBuilder().
                            append(decode(new int[]{}, 4 - (android.os.Process.myPid() >> 22)).intern()).
                            append(str).
                            append(decode(new int[]{}, 18 - ExpandableListView.getPackedPositionChild(0L)).intern()).
                            append(obj).
                            toString(), ignore);
            return null;
        }

        fb = stateCursor + 65;
        stateMark = fb % 128;
        if (fb % 2 != 0) {
            throw null;
        }
        return method;
    }


    /**
     * Delegates to argumentsMatch with the method's declared parameter types; arity is checked by
     * findMethodIn first.
     */
    private static boolean parametersMatch(Method method, List<Object> arguments) {
        stateCursor = ((stateMark + 105) % 128);
        boolean result;
        result = argumentsMatch(method.getParameterTypes(), arguments);
        stateMark = ((stateCursor + 97) % 128);
        return result;
    }

    // Decodes an encrypted string with a 16-round Feistel cipher keyed by keyTable
    private static String decode(int[] data, int length) {
        // The lock guards the shared CipherState fields, which carry the index and both halves
        // between steps of this loop.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            // Working on a clone keeps keyTable itself unchanged when swapKeys reorders keys
            // around each block.
            int[] keys = (int[]) keyTable.clone();
            CipherState.index = 0;
            while (true) {
                int index = CipherState.index;
                if (index >= data.length) {
                    // Output holds two chars per input int, and only the first length chars become
                    // the result.
                    return new String(output, 0, length);
                }
                int word = data[index];
                char high = block[0] = (char) (word >> 16);
                char low = block[1] = (char) word;
                // Each block consumes data[index] and data[index+1], so data must have an even
                // length.
                char nextHigh = block[2] = (char) (data[index + 1] >> 16);
                index++;
                char nextLow = block[3] = (char) data[index];
                CipherState.left = (high << 16) + low;
                CipherState.right = (nextHigh << 16) + nextLow;
                CipherState.swapKeys(keys);
                for (int round = 0; round < 16; round++) {
                    int mixed = CipherState.feistel(CipherState.left ^= keys[round]) ^ CipherState.right;
                    int previousLeft = CipherState.left;
                    CipherState.left = mixed;
                    CipherState.right = previousLeft;
                }
                // After the rounds the halves are swapped once more, then whitened with keys[16]
                // and keys[17] before being split back into four chars.
                int lastLeft = CipherState.left;
                int lastRight = CipherState.left = CipherState.right;
                CipherState.right = lastLeft;
                int finalRight = lastLeft ^ keys[16];
                CipherState.right = finalRight;
                int finalLeft = lastRight ^ keys[17];
                CipherState.left = finalLeft;
                block[0] = (char) (finalLeft >>> 16);
                block[1] = (char) finalLeft;
                block[2] = (char) (finalRight >>> 16);
                block[3] = (char) finalRight;
                CipherState.swapKeys(keys);
                int position = CipherState.index;
                output[position << 1] = block[0];
                output[(position << 1) + 1] = block[1];
                output[(position << 1) + 2] = block[2];
                output[(position << 1) + 3] = block[3];
                // Advances two ints per block, matching the four output chars written at twice the
                // index.
                CipherState.index = position + 2;
            }
        }
    }

    /**
     * Returns false for a null class, and true when no allowed list is given or it is empty.
     */
    public static boolean isInAllowedPackage(Class<?> clazz, List<String> allowed) {
        if (clazz != null) {
            if (allowed == null || allowed.isEmpty()) {
                return true;
            }
            Iterator<String> it = allowed.iterator();
            while (it.hasNext()) {
                stateMark = (stateCursor + 75) % 128;
                String pkg = it.next();
                // An empty entry matches classes in the default package, which have no Package
                // object or an empty package name.
                if (pkg.equals("") && (clazz.getPackage() == null || clazz.getPackage().getName().equals(""))) {
                    return true;
                }
                if (pkg.equals("")) {
                    continue;
                }
                int fb = stateCursor + 101;
                stateMark = fb % 128;
                if (fb % 2 != 0) {
                    clazz.getName().startsWith(pkg);
                    throw null;
                }
                // Plain prefix test on the fully qualified name, so "org.sample" also accepts
                // "org.samples.Util"; include a trailing dot to limit it to one package.
                if (clazz.getName().startsWith(pkg)) {
                    return true;
                }
            }

            // When no entry matched, and this class's name does not start with the decoded prefix,
            // a class in the same package as ReflectionUtils is still accepted, including both
            // having no package.
            if (!ReflectionUtils.class.getName().startsWith(
                    decode(new int[]{}, 24 - View.getDefaultSize(0, 0)).intern())) {
                stateMark = (stateCursor + 49) % 128;
                if (ReflectionUtils.class.getPackage() == null) {
                    stateCursor = (stateMark + 93) % 128;
                    if (clazz.getPackage() == null) {
                        return true;
                    }
                }
                if (ReflectionUtils.class.getPackage() != null) {
                    int fb = stateMark + 39;
                    stateCursor = fb % 128;
                    if (fb % 2 == 0) {
                        ReflectionUtils.class.getPackage().equals(clazz.getPackage());
                        throw null;
                    }
                    if (ReflectionUtils.class.getPackage().equals(clazz.getPackage())) {
                        return true;
                    }
                }
                // Anything else fails, and the decoded-prefix case also ends in false at the
                // method's last return.
                return false;
            }
        }

        return false;
    }

    /**
     * Walks the parameters by index and reads the argument at the same index, so the list must be
     * at least as long as the parameter array; callers check equal arity first.
     */
    private static boolean argumentsMatch(Class<?>[] parameters, List<Object> arguments) {
        stateCursor = (stateMark + 109) % 128;
        int i = 0;
        while (i < parameters.length) {
            stateCursor = (stateMark + 77) % 128;
            Object argument = arguments.get(i);
            // A null argument fits any reference parameter, since Object is assignable from every
            // reference type, but never a primitive one such as int.
            if (argument == null) {
                int fb = stateCursor + 59;
                stateMark = fb % 128;
                if ((fb % 2) != 0) {
                    boolean assignable = Object.class.isAssignableFrom(parameters[i]);
                    int trap = 91 / 0;
                    if (!assignable) {
                        return false;
                    }
                } else if (!Object.class.isAssignableFrom(parameters[i])) {
                    return false;
                }
            }
            if (argument != null) {
                stateMark = (stateCursor + 91) % 128;
                if (!isArgumentCompatible(parameters[i], argument)) {
                    return false;
                }
            }
            i++;
            stateMark = (stateCursor + 35) % 128;
        }
        return true;
    }

    /**
     * Accepts a boxed argument for a primitive parameter when Java's widening allows it: byte from
     * Byte; short from Short or Byte; int from Integer, Short or Byte; long adds Long; float adds
     * Float; double adds Double; boolean from Boolean. Any other pair uses plain isAssignableFrom.
     */
    private static boolean isArgumentCompatible(Class<?> parameterType, Object argument) {
        Class<?> argumentType = argument.getClass();
        if (!parameterType.isAssignableFrom(byte.class) || !argumentType.isAssignableFrom(Byte.class)) {
            if (parameterType.isAssignableFrom(short.class)) {
                int fb = stateMark + 61;
                stateCursor = fb % 128;
                if (fb % 2 == 0) {
                    argumentType.isAssignableFrom(Short.class);
                    throw null;
                }
                if (argumentType.isAssignableFrom(Short.class)) {
                    return true;
                }
            }
            if (!parameterType.isAssignableFrom(short.class) || !argumentType.isAssignableFrom(Byte.class)) {
                // Integer or Short into int ends at the final return true; Byte into int is
                // handled just below.
                if ((!parameterType.isAssignableFrom(int.class) || !argumentType.isAssignableFrom(Integer.class))
                        && (!parameterType.isAssignableFrom(int.class) || !argumentType.isAssignableFrom(Short.class))) {
                    if (parameterType.isAssignableFrom(int.class)) {
                        stateCursor = (stateMark + 13) % 128;
                        if (argumentType.isAssignableFrom(Byte.class)) {
                            return true;
                        }
                    }
                    if (parameterType.isAssignableFrom(long.class)) {
                        stateCursor = (stateMark + 103) % 128;
                        if (argumentType.isAssignableFrom(Long.class)) {
                            return true;
                        }
                    }
                    if ((!parameterType.isAssignableFrom(long.class) || !argumentType.isAssignableFrom(Integer.class))
                            && (!parameterType.isAssignableFrom(long.class) || !argumentType.isAssignableFrom(Short.class))
                            && (!parameterType.isAssignableFrom(long.class) || !argumentType.isAssignableFrom(Byte.class))) {
                        // Float into float ends at the final return true; Long, Integer, Short and
                        // Byte into float are then tested one by one.
                        if (!parameterType.isAssignableFrom(float.class) || !argumentType.isAssignableFrom(Float.class)) {
                            if (parameterType.isAssignableFrom(float.class)) {
                                stateCursor = (stateMark + 111) % 128;
                                if (argumentType.isAssignableFrom(Long.class)) {
                                    return true;
                                }
                            }
                            if ((!parameterType.isAssignableFrom(float.class) || !argumentType.isAssignableFrom(Integer.class))
                                    && (!parameterType.isAssignableFrom(float.class) || !argumentType.isAssignableFrom(Short.class))) {
                                if (parameterType.isAssignableFrom(float.class)) {
                                    int fb = stateCursor + 121;
                                    stateMark = fb % 128;
                                    if (fb % 2 != 0) {
                                        boolean fromByte = argumentType.isAssignableFrom(Byte.class);
                                        int trap = 14 / 0;
                                        if (fromByte) {
                                            return true;
                                        }
                                    } else if (argumentType.isAssignableFrom(Byte.class)) {
                                        return true;
                                    }
                                }
                                if (parameterType.isAssignableFrom(double.class)) {
                                    stateCursor = (stateMark + 95) % 128;
                                    if (argumentType.isAssignableFrom(Double.class)) {
                                        return true;
                                    }
                                }
                                if ((!parameterType.isAssignableFrom(double.class) || !argumentType.isAssignableFrom(Float.class))
                                        && (!parameterType.isAssignableFrom(double.class) || !argumentType.isAssignableFrom(Long.class))
                                        && (!parameterType.isAssignableFrom(double.class) || !argumentType.isAssignableFrom(Integer.class))) {
                                    if (parameterType.isAssignableFrom(double.class)) {
                                        stateMark = (stateCursor + 107) % 128;
                                        if (argumentType.isAssignableFrom(Short.class)) {
                                            return true;
                                        }
                                    }
                                    if (parameterType.isAssignableFrom(double.class)) {
                                        stateCursor = (stateMark + 49) % 128;
                                        if (argumentType.isAssignableFrom(Byte.class)) {
                                            return true;
                                        }
                                    }
                                    if (parameterType.isAssignableFrom(boolean.class)) {
                                        stateCursor = (stateMark + 33) % 128;
                                        if (argumentType.isAssignableFrom(Boolean.class)) {
                                            return true;
                                        }
                                    }
                                    int fb = stateCursor + 13;
                                    stateMark = fb % 128;
                                    // Last resort for every pair not in the widening table; a
                                    // primitive parameter is assignable only from itself, so a
                                    // boxed argument that reaches here fails.
                                    boolean assignable = parameterType.isAssignableFrom(argumentType);
                                    if (fb % 2 != 0) {
                                        int trap = 14 / 0;
                                    }
                                    return assignable;
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Resolves a method for a call with these runtime arguments, consulting and filling
     * methodCache.
     */
    public static Method resolveMethod(Object target, String methodName, List<Object> arguments) {

        // Null arguments become Object in the key, so calls that differ only in which slots are
        // null can share a cache entry.
        MethodKey methodKey = new MethodKey(target, methodName, classesOf(arguments));
        Method method = methodCache.get(methodKey);
        if (method != null) {
            int fb = stateCursor + 1;
            stateMark = fb % 128;
            if ((fb % 2) != 0) {
                argumentsMatch(method.getParameterTypes(), arguments);
                throw null;
            }
            // The cached method is rechecked because keys can collide across null and non-null
            // arguments: a method with a String parameter cached for a null argument is keyed as
            // [Object], and a later real Object argument would not fit it.
            if (argumentsMatch(method.getParameterTypes(), arguments)) {
                return method;
            }
            // A mismatch is logged with the key, then resolution falls through to a fresh search.
            ErrorLogger.log(
                    decode(new int[]{}, View.getDefaultSize(0, 0) + 15).intern(),

                    new StringBuilder().
                            append(decode(new int[]{}, 28 - View.resolveSize(0, 0)).intern()).
                            append(methodKey).toString(), null);
        }

        // For a Class target, static methods of that class win; failing that, instance methods of
        // java.lang.Class itself are searched.
        if (target instanceof Class) {
            method = findMethodIn((Class<?>) target, methodName, arguments, true);
            if (method == null) {

                method = findInstanceMethod(Class.class, methodName, arguments);
                stateCursor = ((stateMark + 93) % 128);

            }
        } else {

            method = findInstanceMethod(target, methodName, arguments);

        }

        if (method != null) {
            int fb = stateMark + 117;
            stateCursor = fb % 128;
            if (fb % 2 == 0) {
                methodCache.put(methodKey, method);
                throw null;
            }
            // Only successful lookups are cached, so a missing method is searched again on every
            // call, and a put overwrites any stale entry for the same key.
            methodCache.put(methodKey, method);
        }


        return method;
    }

}
