/*
 * Carries user attributes to IronSourceAdQuality.setSegment; the fields are final, but two of them
 * hold mutable objects.
 */
package com.ironsource.adqualitysdk.sdk;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** What the app knows of its user; -1 (age, level, purchases), 0 (creation date) and null mean unset. */
public final class ISAdQualitySegment {
    private final String name;
    private final int age;
    private final String gender;
    private final int level;
    private final AtomicBoolean isPaying;
    private final double inAppPurchasesTotal;
    private final long userCreationDate;
    private final Map<String, String> customData;

    /**
     * No argument is checked; unset values must use the sentinels listed above, for example age -1
     * rather than 0.
     */
    public ISAdQualitySegment(String name, int age, String gender, int level, AtomicBoolean isPaying,
                              double inAppPurchasesTotal, long userCreationDate, Map<String, String> customData) {
        this.name = name;
        this.age = age;
        this.gender = gender;
        this.level = level;
        // The same AtomicBoolean is kept, so a caller setting it later changes what getIsPaying
        // reports without building a new segment.
        this.isPaying = isPaying;
        this.inAppPurchasesTotal = inAppPurchasesTotal;
        this.userCreationDate = userCreationDate;
        // The map is kept and returned as given, not copied: changes made by the caller or by
        // readers show through.
        this.customData = customData;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    public AtomicBoolean getIsPaying() {
        return isPaying;
    }

    public double getInAppPurchasesTotal() {
        return inAppPurchasesTotal;
    }

    public long getUserCreationDate() {
        return userCreationDate;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }
}
