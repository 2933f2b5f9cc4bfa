/*
 * Evaluates a binary comparison of two sub-expressions and leaves the actual test to subclasses
 * through three hooks. evaluate resolves both operands and tries a numeric comparison with
 * BigDecimal, passing the sign from compareTo to matchesOrder. If either value fails to parse, or
 * is null, control falls back to matchStrings when both are Strings and to matchObjects otherwise.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

public abstract class CompareExpression extends BinaryBase
{
    public CompareExpression(final Expression expression, final Expression expression2, final Token token) {
        super(expression, expression2, token);
    }
    
    public abstract boolean matchStrings(final String p0, final String p1);
    
    /**
     * Receives the sign from BigDecimal.compareTo, which is negative, zero or positive.
     */
    public abstract boolean matchesOrder(final int p0);
    
    public abstract boolean matchObjects(final Object p0, final Object p1);
    
    // Compares numerically when both sides parse as decimals, otherwise falls back to string or object matching.
    @Override
    public final ScriptValue evaluate(final CallbackContext callbackContext, final CallContext callContext) {
        final Object value = this.getLeft().resolve(callbackContext, callContext).getValue();
        final Object value2 = this.getRight().resolve(callbackContext, callContext).getValue();
        try {
            // Parsing through toString lets the string "2" and the number 2.0 compare as equal,
            // because compareTo ignores scale. A null operand throws NullPointerException here and
            // also takes the fallback path.
            return new ScriptValue(this.matchesOrder(new BigDecimal(value.toString()).compareTo(new BigDecimal(value2.toString()))));
        }
        catch (Exception ex) {
            if (value instanceof String && value2 instanceof String) {
                return new ScriptValue(this.matchStrings((String)value, (String)value2));
            }
            return new ScriptValue(this.matchObjects(value, value2));
        }
    }
}
