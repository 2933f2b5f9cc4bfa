package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The script interpreter's expression and statement nodes, run the way FunctionCall runs a body. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScriptInterpreterTest {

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

    private static Object eval(Expression expression, CallbackContext scope) {
        return expression.resolve(scope, null).getValue();
    }

    @Test
    public void divisionFollowsTheWidestOperandAndFailsOnIntegerZero() {
        CallbackContext s = scope("a", 7, "b", 2, "c", 2.0, "d", 14L, "z", 0);
        assertEquals(3, eval(new DivideExpression(name("a"), name("b"), null), s));
        assertEquals(3.5, eval(new DivideExpression(name("a"), name("c"), null), s));
        assertEquals(2L, eval(new DivideExpression(name("d"), name("a"), null), s));
        try {
            eval(new DivideExpression(name("a"), name("z"), null), s);
            throw new AssertionError("7 / 0 must fail");
        } catch (ArithmeticException expected) {
            // integer division by zero is the error path
        }
    }

    @Test
    public void comparisonsOrderLeftAgainstRight() {
        CallbackContext s = scope("one", 1, "two", 2.0, "alsoTwo", 2L);
        assertEquals(true, eval(new GreaterThanExpression(name("two"), name("one"), null), s));
        assertEquals(false, eval(new GreaterThanExpression(name("one"), name("two"), null), s));
        assertEquals(true, eval(new GreaterOrEqualExpression(name("two"), name("alsoTwo"), null), s));
        assertEquals(false, eval(new GreaterOrEqualExpression(name("one"), name("two"), null), s));
        assertEquals(true, eval(new LessOrEqualExpression(name("one"), name("two"), null), s));
        assertEquals(false, eval(new LessOrEqualExpression(name("two"), name("one"), null), s));
    }

    @Test
    public void equalityIsNumericThenTextThenReference() {
        Object same = new Object();
        CallbackContext s = scope("n", 1, "text", "1.0", "a", "abc", "b", "abc", "B", "ABC",
                "o1", same, "o2", same, "o3", new Object());
        assertEquals(true, eval(new EqualsExpression(name("n"), name("text"), null), s));
        assertEquals(true, eval(new EqualsExpression(name("a"), name("b"), null), s));
        assertEquals(false, eval(new EqualsExpression(name("a"), name("B"), null), s));
        assertEquals(true, eval(new EqualsExpression(name("o1"), name("o2"), null), s));
        assertEquals(false, eval(new EqualsExpression(name("o1"), name("o3"), null), s));
    }

    @Test
    public void logicalAndShortCircuits() {
        final int[] rightRuns = {0};
        Expression right = new Expression(null) {
            @Override
            public ScriptValue evaluate(CallbackContext context, CallContext callContext) {
                rightRuns[0]++;
                return new ScriptValue(true);
            }
        };
        CallbackContext s = scope("yes", true, "no", "");
        assertEquals(false, eval(new LogicalAndExpression(name("no"), right, null), s));
        assertEquals(0, rightRuns[0]);
        assertEquals(true, eval(new LogicalAndExpression(name("yes"), right, null), s));
        assertEquals(1, rightRuns[0]);
    }

    @Test
    public void forLoopRunsItsBodyUntilTheConditionFails() {
        CallbackContext s = scope("i", 0, "limit", 3, "last", null);
        Expression step = new Expression(null) {
            @Override
            public ScriptValue evaluate(CallbackContext context, CallContext callContext) {
                context.store("i", ((Integer) context.lookup("i")) + 1);
                return new ScriptValue(null);
            }
        };
        Node body = new WrapperNode(new PropertyExpression((LiteralExpression) name("last"), name("i"), null));
        new ForNode(null, new GreaterThanExpression(name("limit"), name("i"), null), step, body).evaluate(s, null);
        assertEquals(3, s.lookup("i"));
        assertEquals(2, s.lookup("last"));
    }

    @Test
    public void chainStopsAtABreakAndKeepsItsLocalsInItsOwnScope() {
        CallbackContext s = scope("x", 1);
        Node assignLocal = new WrapperNode(new PropertyExpression((LiteralExpression) name("local"), name("x"), null));
        Node stop = new Node() {
            @Override
            public ScriptValue evaluate(CallbackContext scope, CallContext context) {
                return new ScriptValue("stop").setFlagged();
            }
        };
        Node never = new Node() {
            @Override
            public ScriptValue evaluate(CallbackContext scope, CallContext context) {
                throw new AssertionError("ran after the break");
            }
        };
        ScriptValue result = new ChainNode(Arrays.asList(assignLocal, stop, never)).evaluate(s, null);
        assertEquals("stop", result.getValue());
        assertTrue(result.isFlagged());
        try {
            s.lookup("local");
            throw new AssertionError("a block's variable leaked out");
        } catch (IllegalArgumentException expected) {
            // bound in the chain's own scope only
        }
    }

    @Test
    public void parsedStatementsRunAsAChain() {
        List<Node> statements = StatementParser.parse("test", "f", "r = [a, b]; ok = a >= b && r[one] == b; q = a / b;");
        CallbackContext s = scope("a", 9, "b", 3, "one", 1, "r", null, "ok", null, "q", null);
        new ResolverBuilder("test", "f").build(statements).evaluate(new CallbackContext(s), null);
        assertEquals(Arrays.asList(9, 3), s.lookup("r"));
        assertEquals(true, s.lookup("ok"));
        assertEquals(3, s.lookup("q"));
        assertFalse(new ScriptValue("").asBoolean());
    }
}
