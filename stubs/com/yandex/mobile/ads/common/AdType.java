// Stand-in for AdType of the Yandex Mobile Ads SDK; only the members the ad-quality SDK calls.
package com.yandex.mobile.ads.common;

public class AdType {
}
