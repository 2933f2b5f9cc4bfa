/*
 * Builds expression and statement nodes by hand and evaluates them against a CallbackContext
 * filled from name/value pairs, with a null CallContext throughout. Names are LiteralExpression
 * nodes that the tests expect to resolve to the scope's value for that name, and eval unwraps the
 * ScriptValue that resolve returns. Two kinds of anonymous node show when an operand or statement
 * is skipped: one counts its runs and the other throws.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The script interpreter's expression and statement nodes, run the way FunctionCall runs a body (FunctionCall itself
 * stops at its first hidden key, and StatementParser reads nothing: the language's tokens are hidden).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScriptInterpreterTest {

    /**
     * Takes names and values in turn, so scope("a", 7, "b", 2) stores a=7 and b=2. An odd count
     * makes pairs[i + 1] run past the end and throw ArrayIndexOutOfBoundsException, and a name
     * that is not a String throws ClassCastException.
     */
    private static CallbackContext scope(Object... pairs) {
        Map<String, Object> values = new HashMap<String, Object>();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], pairs[i + 1]);
        }
        return new CallbackContext(values, null);
    }

    private static Expression name(String name) {
        return new LiteralExpression(name, null);
    }

    /**
     * Holds a private field whose value is always 4, for FieldAccessExpression to read by the name
     * "count" from an object in scope.
     */
    private static final class Holder {
        private final int count = 4;
    }

    /**
     * getValue strips the ScriptValue wrapper, so the assertions compare plain boxed Java values.
     */
    private static Object eval(Expression expression, CallbackContext scope) {
        return expression.resolve(scope, null).getValue();
    }

    @Test
    public void expressionsDivideCompareTestEqualityShortCircuitAndReadFields() {
        // A one-element array lets the anonymous class below raise a count, since a local captured
        // by it must be effectively final.
        final int[] rightRuns = {0};
        // Always yields true and counts each run, so rightRuns shows whether LogicalAndExpression
        // evaluated its right side.
        Expression counted = new Expression(null) {
            @Override
            public ScriptValue evaluate(CallbackContext context, CallContext callContext) {
                rightRuns[0]++;
                return new ScriptValue(true);
            }
        };
        // a and b are ints (7 and 2), c is the double 2.0, z is 0 for the division by zero, text
        // is the string "2.0" for a cross-type equality check, and no is the empty string, used as
        // a false left operand.
        CallbackContext s = scope("a", 7, "b", 2, "c", 2.0, "z", 0, "text", "2.0", "yes", true, "no", "");
        // Two ints give an int quotient, 7 / 2 = 3. assertEquals compares the boxed values with
        // equals, so a Double 3.0 here would fail.
        assertEquals(3, eval(new DivideExpression(name("a"), name("b"), null), s));
        // An int divided by a double divides as doubles: 7 / 2.0 = 3.5.
        assertEquals(3.5, eval(new DivideExpression(name("a"), name("c"), null), s));
        try {
            // 7 / 0 with two ints is expected to throw ArithmeticException, as Java's integer
            // division does, rather than give infinity as a division of doubles would.
            eval(new DivideExpression(name("a"), name("z"), null), s);
            throw new AssertionError("7 / 0 must fail");
        } catch (ArithmeticException expected) {
            // integer division by zero is the error path
        }
        // 7 > 2.0 is true, so comparison is expected to work across int and double.
        assertEquals(true, eval(new GreaterThanExpression(name("a"), name("c"), null), s));
        assertEquals(false, eval(new LessOrEqualExpression(name("a"), name("b"), null), s));
        // 2 >= 2.0 is true: equal values of different numeric types count as equal.
        assertEquals(true, eval(new GreaterOrEqualExpression(name("b"), name("c"), null), s));
        // The int 2 is expected to equal the string "2.0", whereas Java's own equals would give
        // false for an Integer and a String.
        assertEquals(true, eval(new EqualsExpression(name("b"), name("text"), null), s));
        assertEquals(false, eval(new EqualsExpression(name("text"), name("no"), null), s));
        // The empty string counts as false on the left, and short-circuiting leaves the counted
        // right side unrun, so rightRuns stays 0.
        assertEquals(false, eval(new LogicalAndExpression(name("no"), counted, null), s));
        assertEquals(0, rightRuns[0]);
        // With true on the left, the right side runs exactly once and its true becomes the result.
        assertEquals(true, eval(new LogicalAndExpression(name("yes"), counted, null), s));
        assertEquals(1, rightRuns[0]);
        // Reads holder.count from a separate scope that holds only the Holder, which gives 4.
        assertEquals(4, eval(new FieldAccessExpression(name("holder"), "count", null), scope("holder", new Holder())));
    }

    @Test
    public void aLoopRunsItsBodyUntilItsConditionFailsAndAChainStopsAtABreak() {
        // last starts as null, and the loop body overwrites it on each pass.
        CallbackContext s = scope("i", 0, "limit", 3, "last", null);
        // The step node adds one to i in the scope. The cast to Integer is needed because the
        // scope holds boxed values.
        Expression step = new Expression(null) {
            @Override
            public ScriptValue evaluate(CallbackContext context, CallContext callContext) {
                context.store("i", ((Integer) context.lookup("i")) + 1);
                return new ScriptValue(null);
            }
        };
        // The body stores the current i into last, and WrapperNode makes that expression usable
        // where ForNode and ChainNode take a Node.
        Node body = new WrapperNode(new PropertyExpression((LiteralExpression) name("last"), name("i"), null));
        // Trace: limit > i holds for i = 0, 1 and 2, so the body runs three times and stores last
        // = 0, 1, 2, each followed by the step. At i = 3 the condition fails, which leaves i at 3
        // and last at 2, since the body runs before the step.
        new ForNode(null, new GreaterThanExpression(name("limit"), name("i"), null), step, body).evaluate(s, null);
        assertEquals(3, s.lookup("i"));
        assertEquals(2, s.lookup("last"));

        Node stop = new Node() {
            @Override
            public ScriptValue evaluate(CallbackContext scope, CallContext context) {
                // The flagged value is what the test expects ChainNode to treat as a break.
                return new ScriptValue("stop").setFlagged();
            }
        };
        Node never = new Node() {
            @Override
            public ScriptValue evaluate(CallbackContext scope, CallContext context) {
                throw new AssertionError("ran after the break");
            }
        };
        // ChainNode is expected to stop at the first flagged value and return it unchanged, so
        // never is not reached and the result is stop's "stop", still flagged.
        ScriptValue result = new ChainNode(Arrays.asList(body, stop, never)).evaluate(s, null);
        assertEquals("stop", result.getValue());
        assertTrue(result.isFlagged());
    }
}
