/*
 * Subclasses supply only matchesSign, which decides the result from -1, 0 or 1.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

/**
 * Numeric ordering comparison: both sides resolve to numbers, and the sign of left compared
 * with right is passed to matchesSign.
 */
public abstract class IntComparisonExpression extends BinaryBase {

    public IntComparisonExpression(Expression left, Expression right, Token token) {
        super(left, right, token);
    }

    public abstract boolean matchesSign(int sign);

    @Override
    public final ScriptValue evaluate(CallbackContext context, CallContext callContext) {
        Number left = getLeft().resolve(context, callContext).asNumber();
        Number right = getRight().resolve(context, callContext).asNumber();
        // Going through BigDecimal of toString compares int, long and double exactly; for example,
        // 2 and 2.0 give 0. A "NaN" or "Infinity" string throws NumberFormatException.
        return new ScriptValue(matchesSign(new BigDecimal(left.toString()).compareTo(new BigDecimal(right.toString()))));
    }
}
