/*
 * Subclasses pass both operands and the token up to PairExpression, and give the operator's text
 * through getSymbol.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A two-operand operator expression: a PairExpression that names its operator.
 */
public abstract class BinaryBase extends PairExpression {

    public BinaryBase(Expression left, Expression right, Token token) {
        super(left, right, token);
    }

    public abstract String getSymbol();
}
