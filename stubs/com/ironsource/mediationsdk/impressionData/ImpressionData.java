// Stand-in for the IronSource mediation SDK's impression data: the impression's JSON.
package com.ironsource.mediationsdk.impressionData;

import org.json.JSONObject;

/**
 * Only getAllData in this stub; the SDK also has typed getters such as getRevenue.
 */
public class ImpressionData {
    private final JSONObject allData;

    public ImpressionData(JSONObject allData) {
        this.allData = allData;
    }

    public JSONObject getAllData() {
        return allData;
    }
}
