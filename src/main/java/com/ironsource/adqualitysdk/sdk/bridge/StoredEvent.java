/*
 * Wraps a JSON event together with an id, a random UUID by default, and serialises both into one
 * JSONObject under two keys built by decodeString. decodeString is a 16-round Feistel decryption
 * of int pairs into chars, run under BlockCipherState.lock because its left, right and index are
 * shared statics. sequence and index are static counters that the accessors step modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoredEvent {
    private static int sequence = 0;
    private static int index = 1;
    private static int[] keyTable = {};
    /**
     * getJson hands out this same object, so changes made through it show up in later toJson
     * output.
     */
    private JSONObject json;
    private String id;

    public StoredEvent(JSONObject json) {
        // Each event made this way gets a fresh random UUID string, so two events with equal JSON
        // still have different ids.
        this(json, UUID.randomUUID().toString());
    }

    public final JSONObject getJson() {
        int i = sequence = (index + 47) % 128;
        JSONObject jSONObject = this.json;
        index = (i + 123) % 128;
        return jSONObject;
    }

    /**
     * Both values are stored as given, with no null checks.
     */
    public StoredEvent(JSONObject json, String id) {
        this.json = json;
        this.id = id;
    }

    // Decodes an obfuscated string constant with a 16-round Feistel cipher.
    private static String decodeString(int[] data, int length) {
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Every two ints produce four chars, so out has twice the length of data, and length
            // chars of it are kept.
            char[] out = new char[data.length << 1];
            // transformKeys works on this clone, so keyTable keeps its order for later calls.
            int[] keys = keyTable.clone();
            BlockCipherState.index = 0;
            while (true) {
                int pos = BlockCipherState.index;
                // The loop ends only once every block is decoded, so length must not exceed
                // out.length.
                if (pos >= data.length) {
                    return new String(out, 0, length);
                }
                int word = data[pos];
                char high1 = block[0] = (char) (word >> 16);
                char low1 = block[1] = (char) word;
                char high2 = block[2] = (char) (data[pos + 1] >> 16);
                pos++;
                char low2 = block[3] = (char) data[pos];
                // left comes from the first int of the block and right from the second.
                BlockCipherState.left = (high1 << 16) + low1;
                BlockCipherState.right = (high2 << 16) + low2;
                BlockCipherState.transformKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with its round key, mixes roundFunction of the result
                    // into right, then swaps the halves.
                    int mixed = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int previousLeft = BlockCipherState.left;
                    BlockCipherState.left = mixed;
                    BlockCipherState.right = previousLeft;
                }
                // Undoes the swap of the last round, then XORs the halves with keys[16] and
                // keys[17].
                int oldLeft = BlockCipherState.left;
                int swappedLeft = BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = oldLeft;
                int finalRight = oldLeft ^ keys[16];
                BlockCipherState.right = finalRight;
                int finalLeft = swappedLeft ^ keys[17];
                BlockCipherState.left = finalLeft;
                block[0] = (char) (finalLeft >>> 16);
                block[1] = (char) finalLeft;
                block[2] = (char) (finalRight >>> 16);
                block[3] = (char) finalRight;
                BlockCipherState.transformKeys(keys);
                int base = BlockCipherState.index;
                // The block at index 2 fills out[4] through out[7].
                out[base << 1] = block[0];
                out[(base << 1) + 1] = block[1];
                out[(base << 1) + 2] = block[2];
                out[(base << 1) + 3] = block[3];
                // index advances two ints per block, so data must have an even length.
                BlockCipherState.index = base + 2;
            }
        }
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // getMinimumFlingVelocity() >> 16 is 0 for any velocity below 65536, which keeps 8 chars.
        jSONObject.put(decodeString(new int[]{},
                8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), this.json);
        // getPackedPositionType(0L) is 0, the group type, so 4 chars are kept for the id key.
        jSONObject.put(decodeString(new int[]{}, 4 - ExpandableListView.getPackedPositionType(0L)).intern(),
                this.id);
        sequence = (index + 85) % 128;
        return jSONObject;
    }

    public final String getId() {
        int current = sequence;
        String str = this.id;
        int i = current + 11;
        index = i % 128;
        if (i % 2 == 0) {
            int i1 = 69 / 0;
        }
        return str;
    }
}
