/*
 * Wraps the statement list in a ChainNode. The tag and name given to the constructor are not kept.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Joins a function's parsed statements into the one node that FunctionCall runs.
 */
final class ResolverBuilder {

    ResolverBuilder(String tag, String name) {
    }

    public final Node build(List<Node> statements) {
        return new ChainNode(statements);
    }
}
