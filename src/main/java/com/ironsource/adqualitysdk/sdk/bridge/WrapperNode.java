/*
 * Lets an Expression be used where a Node statement is expected: evaluate resolves the wrapped
 * expression in the given contexts and returns its value, or a ScriptValue wrapping null when
 * nothing is wrapped. equals compares the class and then the child through the child's own equals,
 * and hashCode returns the child's hash or 0, so the two agree. toString gives the child's text
 * plus a decoded suffix, or a decoded string alone when the child is null. decodeString walks its
 * input from last to first and maps each value through table, holding ByteDecodeState.lock while
 * it works.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;

/**
 * A <code>Node</code> subclass that wraps an <code>Expression</code> so that it
 * can be used as a statement.
 */
public class WrapperNode extends Node {
  /**
   * May be null; evaluate, equals, hashCode and toString each handle that case.
   */
  private Expression child;
  /**
   * Create a statement (node) from an expression
   *
   * @param expr An expression that is used as a program statement
   */
  public WrapperNode(Expression expr) {
    this.child = expr;
  }
  /**
   * Get the expression represented by the statement
   */
  public final Expression getChild() {
    // Returns the wrapped expression and also updates the shared counters stateA and stateB.
    int i = stateB;
    stateA = (i + 105) % 128;
    if (!((i + 105) % 128 % 2 == 0)) {
      Expression expression = child;
      stateB = (stateA + 77) % 128;
      if ((stateA + 77) % 128 % 2 == 0) {
        return expression;
      }
      throw null;
    }
    throw null;
  }
  /**
   * Static counter shared by all instances and kept in 0..127 by the modulo.
   */
  private static int stateA=1;


  /**
   * Second shared counter, updated together with stateA.
   */
  private static int stateB;

  private static char[] table = {'\u0108'};
  /**
   * flagA picks the byte input of decodeString, flagB the char input, and when both are false the
   * int array is read.
   */
  private static boolean flagA = true;
  /**
   * Subtracted from every table entry that decodeString reads.
   */
  private static int offset = 205;
  private static boolean flagB = true;
  @Override
  public ScriptValue evaluate(CallbackContext context, CallContext jsContext) {
    int i = stateB;
    stateA = (i + 65) % 128;
    if ((i + 65) % 128 % 2 == 0) {
      throw null;
    }
    if (child != null) {
      ScriptValue decode2 = child.resolve(context, jsContext);
      stateB = (stateA + 5) % 128;
      if ((stateA + 5) % 128 % 2 == 0) {
        return decode2;
      }
      throw null;
    }
    // no expression: the value is undefined
    return new ScriptValue(null);
  }

  /**
   * Output is built from the input reversed. Each value, shifted by delta (added for bytes,
   * subtracted for chars and ints), indexes table, and offset is taken from the entry; for a table
   * entry of 300 and an offset of 205, the output char is 95.
   */
  private static String decodeString(String data, int delta, int[] intChars, String strA) {
    try {
      // ISO-8859-1 maps each char to one byte, but Java bytes are signed, so values above 127 turn
      // negative before delta is added.
      byte[] byteChars = strA != null ? strA.getBytes("ISO-8859-1") : null;
      char[] chars = data != null ? data.toCharArray() : null;
      // The loop index and length are static ByteDecodeState fields, so the lock keeps concurrent
      // decodes from sharing them.
      synchronized (ByteDecodeState.lock) {
        char[] table = WrapperNode.table;
        int offset = WrapperNode.offset;
        if (flagA) {
          char[] result = new char[ByteDecodeState.length = byteChars.length];
          for (ByteDecodeState.index = 0; ByteDecodeState.index < ByteDecodeState.length; ++ByteDecodeState.index) {
            result[ByteDecodeState.index] = (char)(table[byteChars[ByteDecodeState.length - 1 - ByteDecodeState.index] + delta] - offset);
          }
          return new String(result);
        }
        if (flagB) {
          char[] result = new char[ByteDecodeState.length = chars.length];
          for (ByteDecodeState.index = 0; ByteDecodeState.index < ByteDecodeState.length; ++ByteDecodeState.index) {
            result[ByteDecodeState.index] = (char)(table[chars[ByteDecodeState.length - 1 - ByteDecodeState.index] - delta] - offset);
          }
          return new String(result);
        }
        char[] result = new char[ByteDecodeState.length = intChars.length];
        for (ByteDecodeState.index = 0; ByteDecodeState.index < ByteDecodeState.length; ++ByteDecodeState.index) {
          result[ByteDecodeState.index] = (char)(table[intChars[ByteDecodeState.length - 1 - ByteDecodeState.index] - delta] - offset);
        }
        return new String(result);
      }
    } catch (Throwable th) {
      // Checked exceptions, such as one from getBytes, leave unwrapped and undeclared.
      throw sneakyThrow(th);
    }
  }

  /**
   * The getClass comparison means a subclass instance never equals a plain WrapperNode.
   */
  @Override
  public boolean equals(Object obj) {
    int i = stateA;
    stateB = (i + 1) % 128;
    if (this == obj) {
      return true;
    }
    if (obj != null) {
      stateB = (i + 53) % 128;
      if (getClass() == obj.getClass()) {
        WrapperNode expressionStatement = (WrapperNode) obj;
        Expression expression = this.child;
        Expression expression2 = expressionStatement.child;
        if (expression != null) {
          boolean equals = expression.equals(expression2);
          stateB = (stateA + 13) % 128;
          if ((stateA + 13) % 128 % 2 != 0) {
            int i2 = 84 / 0;
          }
          return equals;
        }
        return expression2 == null;
      }
    }
    return false;
  }

  /**
   * Agrees with equals: the child's hash, or 0 when the child is null.
   */
  @Override
  public int hashCode() {
    int i = stateA;
    stateB = (i + 61) % 128;
    if ((i + 61) % 128 % 2 != 0) {
      throw null;
    }
    Expression expression = this.child;
    if (expression != null) {
      stateB = (i + 35) % 128;
      if ((i + 35) % 128 % 2 == 0) {
        return expression.hashCode();
      }
      expression.hashCode();
      throw null;
    }
    return 0;
  }

  /**
   * With a child, a_2.z joins the child's text with a decoded piece; without one, a decoded string
   * is returned alone.
   */
  @Override
  public String toString() {
    stateB = (stateA + 95) % 128;
    if (child != null) {
      String decodeString = com.google.firebase.crashlytics.internal.model.a_2.z(new StringBuilder().append(child), decodeString(null, 127 - Color.green(0), null, ""));
      stateA = (stateB + 23) % 128;
      if ((stateB + 23) % 128 % 2 != 0) {
        return decodeString;
      }
      throw null;
    }
    String decodeString2 = decodeString(null, 127 - View.getDefaultSize(0, 0), null, "").intern();
    stateA = (stateB + 117) % 128;
    if ((stateB + 117) % 128 % 2 != 0) {
      return decodeString2;
    }
    throw null;
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast performs no check and the original throwable is rethrown; the
    // RuntimeException return type lets callers write throw sneakyThrow(th).
    throw (T) thrown;
  }
}
