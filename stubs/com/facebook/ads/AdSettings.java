// Stand-in for AdSettings of the Meta Audience Network SDK (not available from a registry); only the members the ad-quality SDK calls.
package com.facebook.ads;

public class AdSettings {
}
