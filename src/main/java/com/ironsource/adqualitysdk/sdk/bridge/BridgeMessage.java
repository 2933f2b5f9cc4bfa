package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessage extends BridgeBase implements BridgeHandler {
    private static char pairGridWidth = '\u0006';
    private static char[] pairGrid = {};
    private static boolean useCharCodes = true;
    private static boolean useByteCodes = true;
    private static int indexBase = 229;
    private static char[] indexTable = {};
    private Record secondaryRecord;
    private Record primaryRecord;
    private final List<String> ids = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private JSONObject data = new JSONObject();

    private void setTitle(String string) {
        try {
            this.data.put(JsonKeys.TITLE, string);
        } catch (JSONException ignored) {

        }
    }

    private String getId() {
        return this.data.optString(JsonKeys.ID);
    }

    private Record getPrimaryRecord() {
        return this.primaryRecord;
    }

    private String getLabel() {
        return this.data.optString(JsonKeys.LABEL);
    }

    private Record getSecondaryRecord() {
        return this.secondaryRecord;
    }

    private void setId(String id) {
        try {
            this.data.put(JsonKeys.ID, id);
        } catch (JSONException ignored) {

        }
    }

    private List<String> getLabels() {
        return this.labels;
    }

    private List<String> getUrls() {
        return this.urls;
    }

    private List<String> getPaths() {
        return this.paths;
    }

    private List<String> getIds() {
        return this.ids;
    }

    private List<String> getNames() {
        return this.names;
    }

    private void setUrl(String url) {
        try {
            this.data.put(JsonKeys.URL, url);
        } catch (JSONException ignored) {

        }
    }

    private void setName(String string) {
        try {
            this.data.put(JsonKeys.NAME, string);
        } catch (JSONException ignored) {

        }
    }

    private void setLabel(String labelId) {
        try {
            this.data.put(JsonKeys.LABEL, labelId);
        } catch (JSONException ignored) {

        }
    }

    private void setPath(String path) {
        try {
            this.data.put(JsonKeys.PATH, path);
        } catch (JSONException ignored) {

        }
    }

    private void addId(String id) {
        addIfAbsent(id, this.ids);
    }

    private void addName(String item) {
        addIfAbsent(item, this.names);
    }

    private void addAllIds(List<String> ids) {
        addAllTo(ids, this.ids);
    }

    private void addLabel(String labelId) {
        addIfAbsent(labelId, this.labels);
    }

    private void addAllLabels(List<String> labels) {
        addAllTo(labels, this.labels);
    }

    private void addAllUrls(List<String> urls) {
        addAllTo(urls, this.urls);
    }

    private void addAllPaths(List<String> paths) {
        addAllTo(paths, this.paths);
    }

    private void addUrl(String url) {
        addIfAbsent(url, this.urls);
    }

    private void addAllNames(List<String> names) {
        addAllTo(names, this.names);
    }

    private void addPath(String path) {
        addIfAbsent(path, this.paths);
    }

    private String getPath() {
        return this.data.optString(JsonKeys.PATH);
    }

    private void setSecondaryRecord(Record record) {
        if (record != null) {
            this.secondaryRecord = record;
        }
    }

    private void setData(JSONObject data) {
        this.data = JsonUtils.copyJson(data);
    }

    private void setPrimaryRecord(Record record) {
        if (record != null) {
            this.primaryRecord = record;
        }
    }

    private static void addAllTo(List<String> src, List<String> dst) {
        if (src != null) {
            Iterator<String> iterator = src.iterator();
            while (iterator.hasNext()) {
                addIfAbsent(iterator.next(), dst);
            }
        }
    }

    private static void addIfAbsent(String item, List<String> dst) {
        if (dst != null && !TextUtils.isEmpty(item) && !dst.contains(item)) {
            dst.add(item);
        }
    }

    private String getUrl() {
        return this.data.optString(JsonKeys.URL);
    }

    private JSONObject getData() {
        return this.data;
    }

    private String getName() {
        return this.data.optString(JsonKeys.NAME);
    }

    private String getTitle() {
        return this.data.optString(JsonKeys.TITLE);
    }

    // Decodes character pairs by substituting them through a grid of the given width.
    private static String decode(int length, byte offset, String encoded) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            char[] grid = pairGrid;
            char width = pairGridWidth;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - offset);
            }
            if (length > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    DecodeState.first = input[DecodeState.index];
                    DecodeState.second = input[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second) {
                        output[DecodeState.index] = (char) (DecodeState.first - offset);
                        output[DecodeState.index + 1] = (char) (DecodeState.second - offset);
                    } else {
                        DecodeState.firstRow = DecodeState.first / width;
                        DecodeState.firstColumn = DecodeState.first % width;
                        DecodeState.secondRow = DecodeState.second / width;
                        DecodeState.secondColumn = DecodeState.second % width;
                        if (DecodeState.firstColumn == DecodeState.secondColumn) {
                            DecodeState.firstRow = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.firstRow, width, 1, width);
                            DecodeState.secondRow = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.secondRow, width, 1, width);
                            output[DecodeState.index] = grid[DecodeState.firstRow * width + DecodeState.firstColumn];
                            output[DecodeState.index + 1] = grid[DecodeState.secondRow * width + DecodeState.secondColumn];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            DecodeState.firstColumn = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.firstColumn, width, 1, width);
                            DecodeState.secondColumn = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.secondColumn, width, 1, width);
                            output[DecodeState.index] = grid[DecodeState.firstRow * width + DecodeState.firstColumn];
                            output[DecodeState.index + 1] = grid[DecodeState.secondRow * width + DecodeState.secondColumn];
                        } else {
                            output[DecodeState.index] = grid[DecodeState.firstRow * width + DecodeState.secondColumn];
                            output[DecodeState.index + 1] = grid[DecodeState.secondRow * width + DecodeState.firstColumn];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    // Decodes a string by looking up its codes, in reverse order, in the index table.
    private static String decodeIndexed(String chars, int offset, int[] codes, String bytes) {
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (IndexDecodeState.lock) {
                char[] table = indexTable;
                int base = indexBase;
                if (useByteCodes) {
                    char[] output = new char[IndexDecodeState.length = byteCodes.length];
                    IndexDecodeState.index = 0;
                    while (IndexDecodeState.index < IndexDecodeState.length) {
                        output[IndexDecodeState.index] = (char) (table[byteCodes[IndexDecodeState.length - 1 - IndexDecodeState.index] + offset] - base);
                        IndexDecodeState.index++;
                    }
                    return new String(output);
                }
                if (useCharCodes) {
                    char[] output = new char[IndexDecodeState.length = charCodes.length];
                    IndexDecodeState.index = 0;
                    while (IndexDecodeState.index < IndexDecodeState.length) {
                        output[IndexDecodeState.index] = (char) (table[charCodes[IndexDecodeState.length - 1 - IndexDecodeState.index] - offset] - base);
                        IndexDecodeState.index++;
                    }
                    return new String(output);
                }
                char[] output = new char[IndexDecodeState.length = codes.length];
                IndexDecodeState.index = 0;
                while (IndexDecodeState.index < IndexDecodeState.length) {
                    output[IndexDecodeState.index] = (char) (table[codes[IndexDecodeState.length - 1 - IndexDecodeState.index] - offset] - base);
                    IndexDecodeState.index++;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Dispatches a bridge call by comparing its name with the decoded method names.
    @Override
    public final Object invoke(String method, List<Object> args, CallContext callContext) {
        int action = -1;
        switch (method.hashCode()) {
            case -1836320845: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (method.equals(decode((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11,
                        (byte) (14 - TextUtils.lastIndexOf("", '0')),
                        "").intern())) {
                    action = 7;
                }
                break;
            }
            case -1833890347:
                if (method.equals(decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 11,
                        (byte) (17 - ExpandableListView.getPackedPositionType(0L)),
                        "").intern())) {
                    action = 9;
                }
                break;
            case -1803337567:
                if (method.equals(decode(19 - View.MeasureSpec.getMode(0), (byte) (TextUtils.getTrimmedLength("") + 106),
                        "").intern())) {
                    action = 27;
                }
                break;
            case -1712168770:
                if (method.equals(decode(11 - Color.alpha(0), (byte) (TextUtils.getOffsetAfter("", 0) + 26),
                        "").intern())) {
                    action = 14;
                }
                break;
            case -1409157227:
                if (method.equals(decode(61 - AndroidCharacter.getMirror('0'),
                        (byte) (14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                        "").intern())) {
                    action = 0;
                }
                break;
            case -1362450249: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (method.equals(decode(16 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (byte) (Color.blue(0) + 38),
                        "").intern())) {
                    action = 33;
                }
                break;
            }
            case -1273813711: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (method.equals(decodeIndexed(null,
                        127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), null,
                        "").intern())) {
                    action = 23;
                }
                break;
            }
            case -1249364341:
                if (method.equals(decodeIndexed(null, Color.rgb(0, 0, 0) + 16777343, null, "").intern())) {
                    action = 31;
                }
                break;
            case -1245993915:
                if (method.equals(decodeIndexed(null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127, null,
                        "").intern())) {
                    action = 22;
                }
                break;
            case -1190960472:
                if (method.equals(decode(21 - TextUtils.getTrimmedLength(""),
                        (byte) (12 - (ViewConfiguration.getTouchSlop() >> 8)),
                        "").intern())) {
                    action = 29;
                }
                break;
            case -1099149698: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (method.equals(decode(23 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 47),
                        "").intern())) {
                    action = 6;
                }
                break;
            }
            case -1091371232:
                if (method.equals(decode(13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (byte) (125 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                        "").intern())) {
                    action = 8;
                }
                break;
            case -1016025794:
                if (method.equals(decodeIndexed(null, 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), null,
                        "").intern())) {
                    action = 10;
                }
                break;
            case -924327250: {
                float length = PointF.length(0.0F, 0.0F);
                float length1 = PointF.length(0.0F, 0.0F);
                if (method.equals(decode(14 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (byte) (4 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1)),
                        "").intern())) {
                    action = 12;
                }
                break;
            }
            case -905814529:
                if (method.equals(decodeIndexed(null, 127 - View.MeasureSpec.getSize(0), null,
                        "").intern())) {
                    action = 32;
                }
                break;
            case -890333697:
                if (method.equals(decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 15,
                        (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 15),
                        "").intern())) {
                    action = 5;
                }
                break;
            case -887729623:
                if (method.equals(decodeIndexed(null, 127 - Gravity.getAbsoluteGravity(0, 0), null,
                        "").intern())) {
                    action = 1;
                }
                break;
            case -869156349: {
                int length = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (method.equals(decode(length,
                        (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 54),
                        "").intern())) {
                    action = 34;
                }
                break;
            }
            case -747967915:
                if (method.equals(decodeIndexed(null, View.resolveSizeAndState(0, 0, 0) + 127, null,
                        "").intern())) {
                    action = 13;
                }
                break;
            case -333660891: {
                int length = 16 - TextUtils.indexOf("", '0', 0, 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (method.equals(decode(length,
                        (byte) (71 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                        "").intern())) {
                    action = 24;
                }
                break;
            }
            case -259609707: {
                int length = 19 - Gravity.getAbsoluteGravity(0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (method.equals(decode(length,
                        (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 110),
                        "").intern())) {
                    action = 28;
                }
                break;
            }
            case -140869031:
                if (method.equals(decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 18,
                        (byte) (122 - TextUtils.getOffsetAfter("", 0)),
                        "").intern())) {
                    action = 20;
                }
                break;
            case 20418827:
                if (method.equals(decode(15 - TextUtils.getTrimmedLength(""), (byte) (View.getDefaultSize(0, 0) + 43),
                        "").intern())) {
                    action = 17;
                }
                break;
            case 108267695: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (method.equals(decodeIndexed(null, 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), null,
                        "").intern())) {
                    action = 25;
                }
                break;
            }
            case 177098421:
                if (method.equals(decodeIndexed(null, TextUtils.indexOf("", "") + 127, null,
                        "").intern())) {
                    action = 15;
                }
                break;
            case 213978610:
                if (method.equals(decode(21 - TextUtils.lastIndexOf("", '0'), (byte) (Color.rgb(0, 0, 0) + 16777318),
                        "").intern())) {
                    action = 18;
                }
                break;
            case 779164621: {
                int length = 17 - TextUtils.indexOf("", '0');
                long uptimeMillis = SystemClock.uptimeMillis();
                if (method.equals(decode(length, (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 24),
                        "").intern())) {
                    action = 19;
                }
                break;
            }
            case 801466981:
                if (method.equals(decodeIndexed(null, 127 - TextUtils.indexOf("", ""), null,
                        "").intern())) {
                    action = 11;
                }
                break;
            case 1195083870:
                if (method.equals(decode(TextUtils.getOffsetAfter("", 0) + 12,
                        (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 89),
                        "").intern())) {
                    action = 16;
                }
                break;
            case 1323380041:
                if (method.equals(decode(11 - ImageFormat.getBitsPerPixel(0), (byte) (96 - TextUtils.lastIndexOf("", '0')),
                        "").intern())) {
                    action = 2;
                }
                break;
            case 1340011123:
                if (method.equals(decodeIndexed(null, View.resolveSizeAndState(0, 0, 0) + 127, null,
                        "").intern())) {
                    action = 3;
                }
                break;
            case 1345250484: {
                float minVolume = AudioTrack.getMinVolume();
                if (method.equals(decode((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 21,
                        (byte) (118 - ImageFormat.getBitsPerPixel(0)),
                        "").intern())) {
                    action = 30;
                }
                break;
            }
            case 1939710523:
                if (method.equals(decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 16,
                        (byte) (108 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                        "").intern())) {
                    action = 26;
                }
                break;
            case 2108820561:
                if (method.equals(decodeIndexed(null, Color.alpha(0) + 127, null,
                        "").intern())) {
                    action = 21;
                }
                break;
            case 2109208793:
                if (method.equals(decodeIndexed(null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null,
                        "").intern())) {
                    action = 4;
                }
                break;
            default:
                break;
        }

        switch (action) {
            case 0:
                return getIds();
            case 1:
                return getLabels();
            case 2:
                return getPaths();
            case 3:
                return getUrls();
            case 4:
                return getNames();
            case 5:
                return this.getPrimaryRecord() == null ? null : this.getPrimaryRecord().toJson();
            case 6:
                return this.getSecondaryRecord() == null ? null : this.getSecondaryRecord().toJson();
            case 7:
                this.addId(getArg(args, 0, String.class));
                break;
            case 8:
                this.addAllIds(getArg(args, 0, List.class));
                break;
            case 9:
                this.addLabel(getArg(args, 0, String.class));
                break;
            case 10:
                this.addAllLabels(getArg(args, 0, List.class));
                break;
            case 11:
                this.addName(getArg(args, 0, String.class));
                break;
            case 12:
                this.addAllNames(getArg(args, 0, List.class));
                break;
            case 13:
                this.addUrl(getArg(args, 0, String.class));
                break;
            case 14:
                this.addAllUrls(getArg(args, 0, List.class));
                break;
            case 15:
                this.addPath(getArg(args, 0, String.class));
                break;
            case 16:
                this.addAllPaths(getArg(args, 0, List.class));
                break;
            case 17:
                this.setPrimaryRecord(Record.of(getArg(args, 0, Integer.class).intValue()));
                break;
            case 18:
                this.setSecondaryRecord(Record.of(getArg(args, 0, Integer.class).intValue()));
                break;
            case 19:
                this.setId(getArg(args, 0, String.class));
                break;
            case 20:
                return getId();
            case 21:
                this.setLabel(getArg(args, 0, String.class));
                break;
            case 22:
                return getLabel();
            case 23:
                this.setPath(getArg(args, 0, String.class));
                break;
            case 24:
                return getPath();
            case 25:
                this.setUrl(getArg(args, 0, String.class));
                break;
            case 26:
                return getUrl();
            case 27:
                this.setName(getArg(args, 0, String.class));
                break;
            case 28:
                return getName();
            case 29:
                return getData();
            case 30:
                this.setData(getArg(args, 0, JSONObject.class));
                break;
            case 31:
                return getTitle();
            case 32:
                this.setTitle(getArg(args, 0, String.class));
                break;
            case 33:
                return this.hasEntries();
            case 34:
                return this.toJson();
            default:
                break;
        }

        return null;
    }

    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            Record primary = this.primaryRecord;
            if (primary != null) {
                json.put(JsonKeys.PRIMARY_RECORD, primary.toJson());
            }
            Record secondary = this.secondaryRecord;
            if (secondary != null) {
                json.put(JsonKeys.SECONDARY_RECORD, secondary.toJson());
            }
            if (this.ids.size() > 0) {
                json.put(JsonKeys.ID, new JSONArray(this.ids));
            }
            if (this.labels.size() > 0) {
                json.put(JsonKeys.LABEL, new JSONArray(this.labels));
            }
            if (this.names.size() > 0) {
                json.put(JsonKeys.NAME, new JSONArray(this.names));
            }
            if (this.urls.size() > 0) {
                json.put(JsonKeys.URL, new JSONArray(this.urls));
            }
            if (this.paths.size() > 0) {
                json.put(JsonKeys.PATH, new JSONArray(this.paths));
            }
            if (this.data.length() > 0) {
                json.putOpt(JsonKeys.DATA, this.data.toString());
            }
        } catch (JSONException ignored) {

        }
        return json;
    }

    private Object hasEntries() {
        return this.ids.size() > 0 || this.labels.size() > 0 || this.names.size() > 0 || this.urls.size() > 0 || this.paths.size() > 0;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
