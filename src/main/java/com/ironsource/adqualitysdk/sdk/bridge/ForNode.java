package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * A <code>for</code> loop statement.
 * <p> The initializer clause is evaluated once. While the condition clause is
 * true, the loop body is executed and then the step clause is evaluated.
 */
public final class ForNode extends Node {
  private Expression init;
  private Expression condition;
  private Expression step;
  private Node body;

  private static ScriptValue evaluateCondition(Expression expression, CallbackContext actualContext,
                                               CallContext javaScriptContext) {
    if (expression != null) {
      int i = stateCounter;
      counter = (i + 65) % 128;
      if ((i + 65) % 128 % 2 == 0) {
        expression.resolve(actualContext, javaScriptContext);
        throw null;
      }
      return expression.resolve(actualContext, javaScriptContext);
    }
    ScriptValue result = new ScriptValue(null);
    stateCounter = (counter + 3) % 128;
    return result;
  }
  /**
   * Create a new <code>for</code> node
   *
   * @param init The expression that initializes the statement
   * @param condition The value that determines if the loop will execute
   * @param step The expression that generates a new value for the condition
   * @param body The statement(s) to be executed
   */
  public ForNode(Expression init, Expression condition, Expression step, Node body) {
    this.init = init;
    this.condition = condition;
    this.step = step;
    this.body = body;
  }
  private static int stateCounter;
  private static int counter = 1;
  private static long decodeKey = -6008845508987504129L;

  /**
   * Decode a string whose first four decoded characters mask the rest
   */
  private static String decodeString(String data, int modifier) {
    char[] chars = data != null ? data.toCharArray() : null;

    synchronized (KeyPrefixDecoder.lock) {
      // decode string using cipher
      char[] result = KeyPrefixDecoder.decodeChars(decodeKey, chars, modifier);
      // XOR each character after the first four with a leading character and
      // the key scaled by its position

      for (KeyPrefixDecoder.position = 4; KeyPrefixDecoder.position < result.length;
         ++KeyPrefixDecoder.position) {
        KeyPrefixDecoder.previous = KeyPrefixDecoder.position - 4;
        result[KeyPrefixDecoder.position] =
          (char)(result[KeyPrefixDecoder.position] ^ result[KeyPrefixDecoder.position % 4] ^
           decodeKey * KeyPrefixDecoder.previous);
      }

      return new String(result, 4, result.length - 4);
    }
  }

  /**
   * Compares this object with the specified object for equality
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if(o != null) {
      stateCounter = (counter + 55) % 128;

      if(ForNode.class != o.getClass()) {
        return false;
      }
      ForNode actOuter = (ForNode) o;
      if (init != null) {
        if (!init.equals(actOuter.init)) {
          return false;
        }
      } else if (actOuter.init != null) {
        return false;
      }
      if (condition != null) {
        if (!condition.equals(actOuter.condition)) {
          return false;
        }
      } else if (actOuter.condition != null) {
        return false;
      }
      if (step != null) {
        int i = stateCounter;
        counter = (i + 93) % 128;
        if ((i + 93) % 128 % 2 == 0) {
          boolean equals = step.equals(actOuter.step);
          int i2 = 39 / 0;
          if (!equals) {
            return false;
          }
        } else if (!step.equals(actOuter.step)) {
          return false;
        }
      } else if (actOuter.step != null) {
        return false;
      }
      if (body != null) {
        counter = (stateCounter + 25) % 128;
        return body.equals(actOuter.body);
      }
      if (actOuter.body == null) {
        stateCounter = (counter + 113) % 128;
        return true;
      }
    }
    return false;
  }
  /**
   * Returns a hash code value for the object
   */
  @Override
  public final int hashCode() {
    int result4;
    if (init != null) {
      int i = stateCounter;
      counter = (i + 81) % 128;
      if ((i + 81) % 128 % 2 == 0) {
        init.hashCode();
        throw null;
      }
      result4 = init.hashCode();
    } else {
      result4 = 0;
      stateCounter = (counter + 121) % 128;
    }
    int result3 = (31 * result4) + (condition != null ?
                                    condition.hashCode() : 0);
    int result2 = 31 * result3;
    int i;
    if (step != null) {
      i = result2 + step.hashCode();
    } else {
      counter = (stateCounter + 115) % 128;
      i = result2 + 0;
    }
    int result = 31 * i;
    if (body != null) {
      i = result + body.hashCode();
    } else {
      stateCounter = (counter + 67) % 128;
      i = result + 0;
    }
    return i;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();

    stringBuilder.append(decodeString("", AndroidCharacter.getMirror('0') - 47).intern());
    if (init != null) {
      counter = (stateCounter + 43) % 128;
      stringBuilder.append(init);
      stateCounter = (counter + 95) % 128;
    }

    stringBuilder.append(decodeString("", -TextUtils.indexOf("", '0', 0)).intern());
    stringBuilder.append(condition);

    stringBuilder.append(decodeString("", 1 + (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
    if (step != null) {
      stringBuilder.append(step);
    }

    stringBuilder.append(decodeString("", 1 - KeyEvent.keyCodeFromString("")).intern());
    stringBuilder.append(body);

    return stringBuilder.toString();
  }
  @Override
  public final ScriptValue evaluate(CallbackContext callContext, CallContext javascriptContext) {
    int i = stateCounter;
    counter = (i + 117) % 128;
    if ((i + 117) % 128 % 2 == 0) {
      evaluateCondition(init, callContext, javascriptContext);
      throw null;
    }
    Expression expression = init;
    evaluateCondition(expression, callContext, javascriptContext);

    while (condition.resolve(callContext, javascriptContext).asBoolean()) {
      ScriptValue value = body.evaluate(callContext, javascriptContext);
      if (value.isFlagged())
        break;
      if (value.isEnabled()) {
        stateCounter = (counter + 11) % 128;
        counter = (stateCounter + 65) % 128;
        return value;
      }
      evaluateCondition(step, callContext, javascriptContext);
    }
    return new ScriptValue(null);
  }
}
