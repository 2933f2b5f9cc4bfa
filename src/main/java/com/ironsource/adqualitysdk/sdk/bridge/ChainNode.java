/*
 * Runs an ordered list of statement nodes as one block, inside a single CallbackContext built from
 * the caller's context. The first result that reports isEnabled, isFlagged or isMarked ends the
 * block, and that result is returned; with no children the result is a ScriptValue wrapping null.
 * equals and hashCode compare the children array element by element. toString builds its text from
 * decodeString pieces placed around each child's own text. decodeString keeps its working values
 * in static DecodeState fields, so it holds DecodeState.lock for the whole decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.List;

/**
 * A convenience <code>Node</code> subclass representing a sequence of
 * statements.
 * <p> Eases the creation of a <code>Node</code> that is composed of multiple statements.
 */
public final class ChainNode extends Node {
  /**
   * Filled from the constructor's list in the same order; evaluate and toString walk the array in
   * that order.
   */
  private Node[] children;
  
  
  /**
   * Create a new Node composed of multiple statement nodes
   *
   * <p> The statements will be evaluated in the specified order. If a statement
   * terminates, then evaluation of subsequent statements stops, and the resulting
   * value is immediately returned by the evaluate() method.
   *
   * @param statements The list of Node statements to execute
   */
  public ChainNode(List<Node> statements) {
    // The array is sized to the list, so toArray fills it in place rather than allocating a
    // replacement.
    children = new Node[statements.size()];
    statements.toArray(children);
  }
  /**
   * Static counter shared by every instance and rewritten modulo 128 by most methods, so its value
   * stays in 0..127.
   */
  private static int seedState=1;

  /**
   * Second shared counter, updated alongside seedState and also kept in 0..127 by the modulo.
   */
  private static int mixCounter;
  /**
   * Width of the grid used by decodeString: a char c sits at row c / modulus and column c %
   * modulus, and a cell is read back as alphabet[row * modulus + col].
   */
  private static char modulus = (char)2;

  /**
   * Lookup grid that decodeString indexes by row and column.
   */
  private static char[] alphabet = {};

  /**
   * Decodes a string pair by pair through the substitution table
   */
  private static String decodeString(int length, byte key, String data) {
    // A null data string leaves chars null.
    char[] chars = data != null ? data.toCharArray() : null;

    synchronized (DecodeState.lock) {
      char[] alphabet = ChainNode.alphabet;
      char modulus = ChainNode.modulus;

      // The output size comes from the length argument, not from the length of data.
      char[] result = new char[length];

      // ensure we have an even number of characters in the message to be decoded
      if (length % 2 != 0) {
        // For length 5, index 4 is decoded by subtracting the key alone, and the pair loop then
        // covers indices 0..3.
        length--;
        // if not then deal with the odd character
        result[length] = (char)(chars[length] - key);
      }

      // decode each pair of characters in turn
      if (length > 1) {
        // The loop advances by two, so each pass decodes one adjacent pair of characters.
        for (DecodeState.index = 0; DecodeState.index < length;
           DecodeState.index += 2) {
          DecodeState.charA = chars[DecodeState.index];
          DecodeState.charB = chars[DecodeState.index+1];

          // identical pairs bypass the table
          if (DecodeState.charA == DecodeState.charB) {
            result[DecodeState.index] = (char)(DecodeState.charA - key);
            result[DecodeState.index+1] = (char)(DecodeState.charB - key);
          }
          else {
            // With modulus 2, char 7 gives row 3 and column 1.
            DecodeState.rowA = DecodeState.charA / modulus;
            DecodeState.colA = DecodeState.charA % modulus;
            DecodeState.rowB = DecodeState.charB / modulus;
            DecodeState.colB = DecodeState.charB % modulus;

            // When both chars share a column, each row is replaced by a_2.b(row, modulus, 1,
            // modulus) before the lookup; the same-row branch below does the same to the columns.
            if (DecodeState.colA == DecodeState.colB) {
              DecodeState.rowA = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.rowA, modulus, 1, modulus);
              DecodeState.rowB = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.rowB, modulus, 1, modulus);
              result[DecodeState.index] = alphabet[DecodeState.rowA * modulus + DecodeState.colA];
              result[DecodeState.index + 1] = alphabet[DecodeState.rowB * modulus + DecodeState.colB];
            }
            else if (DecodeState.rowA == DecodeState.rowB) {
              DecodeState.colA = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.colA, modulus, 1, modulus);
              DecodeState.colB = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.colB, modulus, 1, modulus);
              result[DecodeState.index] = alphabet[DecodeState.rowA * modulus + DecodeState.colA];
              result[DecodeState.index + 1] = alphabet[DecodeState.rowB * modulus + DecodeState.colB];
            }
            else {
              // When row and column both differ, each char keeps its own row and takes the other's
              // column. With modulus 2, (1,0) and (2,1) read alphabet[3] and alphabet[4].
              result[DecodeState.index] = alphabet[DecodeState.rowA * modulus + DecodeState.colB];
              result[DecodeState.index + 1] = alphabet[DecodeState.rowB * modulus + DecodeState.colA];
            }
          }
        }
      }

      return new String(result);
    }
  }

  /**
   * Two chains are equal when both have null children or when Arrays.equals holds over their
   * children; any object of another class is unequal.
   */
  @Override
  public final boolean equals(Object o) {
    int start = seedState;
    mixCounter = (start + 7) % 128;
    if ((start + 7) % 2 != 0) {
      int i2 = 16 / 0;
    }
    if (this == o) return true;
    if (o == null) {
      mixCounter = (seedState + 43) % 128;
    } else {
      mixCounter = (start + 61) % 128;
      if (ChainNode.class != o.getClass()) {
        mixCounter = (seedState + 43) % 128;
      } else {
        ChainNode chainNode = (ChainNode) o;

        if (children != null) {
          seedState = (mixCounter + 31) % 128;
          return Arrays.equals(children, chainNode.children);
        }
        return chainNode.children == null;
      }
    }
    return false;
  }

  /**
   * Matches equals: Arrays.hashCode over the children, or 0 when the array is null.
   */
  @Override
  public final int hashCode() {
    int step = seedState + 3;
    mixCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    if (children != null) {
      int next = mixCounter + 17;
      seedState = next % 128;
      if (next % 2 == 0) {
        Arrays.hashCode(children);
        throw null;
      }
      return Arrays.hashCode(children);
    }
    return 0;
  }

  /**
   * A decoded prefix comes first, then each child's text between two decoded pieces, and a_2.z
   * joins the builder with a final decoded piece.
   */
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(decodeString(2 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (byte)((byte)KeyEvent.getModifierMetaStateMask() + 79), "").intern());
    Node[] nodeArr = children;
    // The loop reads a local copy of the array reference.
    int length = nodeArr.length;
    seedState = (mixCounter + 87) % 128;
    for (int i = 0; i < length; i++) {
      Node node = nodeArr[i];
      int packedPositionType = 4 + ExpandableListView.getPackedPositionType(0L);
      float maxVolume = AudioTrack.getMaxVolume();
      stringBuilder.append(decodeString(packedPositionType, (byte)((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 63), "````").intern());
      stringBuilder.append(node.toString());
      stringBuilder.append(decodeString(1 + TextUtils.getOffsetBefore("", 0), (byte)(ExpandableListView.getPackedPositionGroup(0L) + 119), "").intern());
    }

    String str = com.google.firebase.crashlytics.internal.model.a_2.z(stringBuilder, decodeString(1 - (ViewConfiguration.getEdgeSlop() >> 16), (byte)(72 - View.MeasureSpec.makeMeasureSpec(0, 0)), ""));
    seedState = (mixCounter + 7) % 128;
    return str;
  }

  /**
   * All children receive the same blockContext, so they share one context created fresh on each
   * evaluation.
   */
  @Override
  public final ScriptValue evaluate(CallbackContext parentContext, CallContext context) {
    // Returned unchanged when there are no children.
    ScriptValue result = new ScriptValue(null);

    CallbackContext blockContext = new CallbackContext(parentContext);
    for (Node aChildren : children) {
      seedState = (mixCounter + 29) % 128;
      result = aChildren.evaluate(blockContext, context);
      // Any one of these three flags ends the block early, and the flagged value is passed up to
      // the caller unchanged.
      if (result.isEnabled()) {
        break;
      }
      seedState = (mixCounter + 53) % 128;
      if (result.isFlagged()) {
        break;
      }
      int parity = seedState + 85;
      mixCounter = parity % 128;
      if (parity % 2 != 0) {
        result.isMarked();
        throw null;
      }
      if (result.isMarked()) break;
    }

    return result;
  }
}
