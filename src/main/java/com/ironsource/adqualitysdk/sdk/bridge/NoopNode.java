/*
 * Provides a NoopNode instance, created in the static initializer, whose evaluate ignores both
 * contexts and returns a fresh ScriptValue wrapping null. The node is built on a token made from
 * an empty string and -1. toString decodes a fixed pair of ints with decodeBlocks. decodeBlocks
 * runs 16 Feistel rounds over each 64-bit block, using a cloned keyTable as subkeys, under
 * CipherTables.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * A shared <code>Expression</code> that performs no action and evaluates to an
 * undefined value.
 * <p> The shared instance is returned by calling the static getInstance() method.
 */
public final class NoopNode extends Expression {
  public NoopNode() {
    // The public constructor lets callers create more instances besides the shared one.
    super(Token.create("", -1));
  }
  private static NoopNode instance;
  private static int[] keyTable;

  private static int phase2;

  static {
    // initKeys runs before the instance is built, so keyTable is set before any decode.
    initKeys();
    phase2 = 1;
    instance = new NoopNode();
    lastPhase = (phase2 + 85) % 128;
  }

  /**
   * Initialize the key table used to decode strings
   */
  public static void initKeys() {
    keyTable = new int[]{};
  }


  /**
   * Synchronized on the class, and returns the instance set in the static block.
   */
  public static synchronized NoopNode getInstance() {
    int phase = phase2;
    NoopNode noopNode = instance;
    lastPhase = (phase + 45) % 128;
    if ((phase + 45) % 128 % 2 != 0) {
      try {
        throw null;
      } catch (Throwable th) {
        throw th;
      }
    }
    return noopNode;
  }

  private static int lastPhase;

  /**
   * Each pair of ints in data forms one block and yields four chars, so the output holds 2 *
   * data.length chars before it is cut to length.
   */
  private static String decodeBlocks(int[] data, int length) {

    synchronized (CipherTables.lock) {
      char[] sequence = new char[4];

      char[] result = new char[data.length << 1];

      // The clone lets the reversals below leave keyTable itself untouched.
      int[] subkeys = keyTable.clone();
      // process each data block in turn
      for (CipherTables.indexC = 0; CipherTables.indexC < data.length;
         CipherTables.indexC += 2) {
        // split the data block into two 32-bit words
        sequence[0] = (char)(data[CipherTables.indexC] >> 16);
        sequence[1] = (char)(data[CipherTables.indexC]);
        sequence[2] = (char)(data[CipherTables.indexC + 1] >> 16);
        sequence[3] = (char)(data[CipherTables.indexC + 1]);

        // The halves are rebuilt into a left word and a right word.
        CipherTables.indexB = (sequence[0] << 16) + sequence[1];
        CipherTables.indexA = (sequence[2] << 16) + sequence[3];

        // decrypt data words using the key table
        CipherTables.reverseInPlace(subkeys);
        // Each round XORs the left word with a subkey, mixes it through lookupTable into the right
        // word, then swaps the two words.
        for (int round = 0; round < 16; round++) {
          CipherTables.indexB = CipherTables.indexB ^ subkeys[round];
          CipherTables.indexA = CipherTables.lookupTable(CipherTables.indexB) ^ CipherTables.indexA;
          int swap = CipherTables.indexB;
          CipherTables.indexB = CipherTables.indexA;
          CipherTables.indexA = swap;
        }
        // The final swap undoes the last round's swap, and subkeys 16 and 17 are applied to the
        // two words last.
        int swap = CipherTables.indexB;
        CipherTables.indexB = CipherTables.indexA;
        CipherTables.indexA = swap;
        CipherTables.indexA = CipherTables.indexA ^ subkeys[16];
        CipherTables.indexB = CipherTables.indexB ^ subkeys[17];

        sequence[0] = (char)(CipherTables.indexB >>> 16);
        sequence[1] = (char)(CipherTables.indexB);
        sequence[2] = (char)(CipherTables.indexA >>> 16);
        sequence[3] = (char)(CipherTables.indexA);

        // The second reversal restores the subkey order before the next block.
        CipherTables.reverseInPlace(subkeys);
        // compile into result
        result[CipherTables.indexC << 1] = sequence[0];
        result[(CipherTables.indexC << 1) + 1] = sequence[1];
        result[(CipherTables.indexC << 1) + 2] = sequence[2];
        result[(CipherTables.indexC << 1) + 3] = sequence[3];
      }

      // Two input ints give four chars, and a length of 4 keeps all of them.
      return new String(result, 0, length);
    }
  }

  @Override
  public final String toString() {
    phase2 = (lastPhase + 123) % 128;
    // MeasureSpec.getMode(0) is 0, so the length is 4: every char from the two ints.
    String intern = decodeBlocks(new int[]{647592482, 1291348107}, 4 - View.MeasureSpec.getMode(0)).intern();
    phase2 = (lastPhase + 101) % 128;
    return intern;
  }

  @Override
  public final ScriptValue evaluate(CallbackContext callContext, CallContext javascriptContext) {
    ScriptValue result = new ScriptValue(null);
    phase2 = (lastPhase + 59) % 128;
    return result;
  }
}
