// Stand-in for the LevelPlay SDK's public impression data: the impression's JSON.
package com.unity3d.mediation.impression;

import org.json.JSONObject;

/**
 * Only getAllData in this stub; the SDK also has typed getters such as getRevenue.
 */
public class LevelPlayImpressionData {
    private final JSONObject allData;

    public LevelPlayImpressionData(JSONObject allData) {
        this.allData = allData;
    }

    public JSONObject getAllData() {
        return allData;
    }
}
