/*
 * Base for binary numeric operators: evaluate converts both resolved operands with asNumber and
 * hands them to the subclass's combine.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class NumericPairExpression extends BinaryBase {

    public NumericPairExpression(Expression exprLeft, Expression exprRight, Token token) {
        super(exprLeft, exprRight, token);
    }

    public abstract Number combine(Number left, Number right);

    @Override
    public final ScriptValue evaluate(CallbackContext context, CallContext callContext) {
        // The right operand is resolved before the left, so any side effects from the right run
        // first.
        Number right = this.getRight().resolve(context, callContext).asNumber();
        Number left = this.getLeft().resolve(context, callContext).asNumber();
        return new ScriptValue(combine(left, right));
    }
}
