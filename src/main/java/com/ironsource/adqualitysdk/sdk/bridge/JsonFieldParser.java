package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * key 로 JSON 문자열을 읽어서 ActivityPolicy.Parser.parse() 결과를 반환합니다.
 */
final class JsonFieldParser implements JsonUtils.JsonObjectValueReader {
    public JsonFieldParser() {
    }

    @Override
    public final Object readValue(JSONObject json, String key) {
        // 1) "필드명"에 해당하는 JSON 문자열을 그대로 읽고
        String raw = json.optString(key);

        // 2) ActivityPolicy.Parser 로 파싱합니다.
        return ActivityPolicy.Parser.parse(raw);
    }
}
