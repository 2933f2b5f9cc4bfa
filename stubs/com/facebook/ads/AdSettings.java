// Stand-in for AdSettings of the Meta Audience Network SDK; only the members the ad-quality SDK calls.
package com.facebook.ads;

public class AdSettings {
}
