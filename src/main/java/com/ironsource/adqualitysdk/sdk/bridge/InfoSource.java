/*
 * Declares the host-supplied parts of device info: one base JSON object plus several strings, one
 * of them extra JSON.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** The host's part of the device info that DeviceInfoJson builds. */
public interface InfoSource {

    JSONObject getBaseInfo();

    String getOptionalInfo();

    String getFirstDetail();

    String getSecondDetail();

    String getThirdDetail();

    String getFourthDetail();

    String getExtraJson();
}
