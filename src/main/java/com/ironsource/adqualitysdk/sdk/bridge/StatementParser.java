package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parses a function body of the script language into statement nodes, using the node and
 * expression classes of this package: blocks, for loops, expression statements, assignment,
 * logical and, comparisons, division, field and index access, arrays and names.
 */
final class StatementParser {

    private static final String[] OPERATORS = {"==", ">=", "<=", "&&", ">", "=", "/", ".", "[", "]", "(", ")", "{", "}", ";", ","};

    private final String tag;
    private final List<String> texts = new ArrayList<String>();
    private final List<Integer> offsets = new ArrayList<Integer>();
    private int pos;

    private StatementParser(String tag, String source) {
        this.tag = tag;
        int i = 0;
        while (i < source.length()) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            String op = null;
            for (String candidate : OPERATORS) {
                if (source.startsWith(candidate, i)) {
                    op = candidate;
                    break;
                }
            }
            int end = i + (op != null ? op.length() : 0);
            if (op == null) {
                while (end < source.length() && (Character.isLetterOrDigit(source.charAt(end)) || source.charAt(end) == '_' || source.charAt(end) == '$')) {
                    end++;
                }
                if (end == i) {
                    throw new IllegalArgumentException(tag + ": " + c + " @" + i);
                }
            }
            texts.add(source.substring(i, end));
            offsets.add(i);
            i = end;
        }
    }

    public static List<Node> parse(String tag, String name, String source) {
        StatementParser parser = new StatementParser(tag, source);
        List<Node> statements = new ArrayList<Node>();
        while (parser.pos < parser.texts.size()) {
            statements.add(parser.statement());
        }
        return statements;
    }

    private String peek() {
        return pos < texts.size() ? texts.get(pos) : null;
    }

    private boolean accept(String text) {
        if (text.equals(peek())) {
            pos++;
            return true;
        }
        return false;
    }

    private Token expect(String text) {
        Token token = token();
        if (!accept(text)) {
            throw new IllegalArgumentException(tag + ": " + text + " @" + token);
        }
        return token;
    }

    private Token token() {
        return pos < texts.size() ? Token.create(texts.get(pos), offsets.get(pos)) : null;
    }

    private Node statement() {
        if (accept("{")) {
            List<Node> block = new ArrayList<Node>();
            while (!accept("}")) {
                block.add(statement());
            }
            return new ChainNode(block);
        }
        if ("for".equals(peek())) {
            pos++;
            expect("(");
            Expression init = ";".equals(peek()) ? null : expression();
            expect(";");
            Expression condition = expression();
            expect(";");
            Expression step = ")".equals(peek()) ? null : expression();
            expect(")");
            return new ForNode(init, condition, step, statement());
        }
        if (accept(";")) {
            return new WrapperNode(NoopNode.getInstance());
        }
        Expression expression = expression();
        accept(";");
        return new WrapperNode(expression);
    }

    private Expression expression() {
        Token token = token();
        Expression left = and();
        if (accept("=")) {
            if (!(left instanceof LiteralExpression)) {
                throw new IllegalArgumentException(tag + ": = @" + token);
            }
            return new PropertyExpression((LiteralExpression) left, expression(), token);
        }
        return left;
    }

    private Expression and() {
        Expression left = comparison();
        for (Token token = token(); accept("&&"); token = token()) {
            left = new LogicalAndExpression(left, comparison(), token);
        }
        return left;
    }

    private Expression comparison() {
        Expression left = division();
        while (true) {
            Token token = token();
            if (accept("==")) {
                left = new EqualsExpression(left, division(), token);
            } else if (accept(">=")) {
                left = new GreaterOrEqualExpression(left, division(), token);
            } else if (accept("<=")) {
                left = new LessOrEqualExpression(left, division(), token);
            } else if (accept(">")) {
                left = new GreaterThanExpression(left, division(), token);
            } else {
                return left;
            }
        }
    }

    private Expression division() {
        Expression left = postfix();
        for (Token token = token(); accept("/"); token = token()) {
            left = new DivideExpression(left, postfix(), token);
        }
        return left;
    }

    private Expression postfix() {
        Expression expression = primary();
        while (true) {
            Token token = token();
            if (accept(".")) {
                String field = peek();
                pos++;
                expression = new FieldAccessExpression(expression, field, token);
            } else if (accept("[")) {
                expression = new JsonAccessExpression(expression, expression(), token);
                expect("]");
            } else {
                return expression;
            }
        }
    }

    private Expression primary() {
        Token token = token();
        if (accept("(")) {
            Expression inner = expression();
            expect(")");
            return inner;
        }
        if (accept("[")) {
            List<Expression> items = new ArrayList<Expression>();
            while (!accept("]")) {
                items.add(expression());
                accept(",");
            }
            return new ArrayExpression(items, token);
        }
        String text = peek();
        if (text == null || Arrays.asList(OPERATORS).contains(text)) {
            throw new IllegalArgumentException(tag + ": " + text);
        }
        pos++;
        return new LiteralExpression(text, token);
    }
}
