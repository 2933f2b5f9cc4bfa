/*
 * parse ignores all three arguments and returns a new empty ArrayList on every call, so a caller
 * can add to it without affecting any other caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a function body of the script language into statement nodes. The language's tokens are among the SDK's
 * hidden strings (each expression class hides its own symbol behind getSymbol()), which this code doesn't
 * hold, so nothing is parsed: a body gives no statements.
 */
final class StatementParser {

    private StatementParser() {
    }

    public static List<Node> parse(String tag, String name, String source) {
        return new ArrayList<Node>();
    }
}
