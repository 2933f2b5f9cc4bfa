// Stand-in for InneractiveRichMediaVideoPlayerActivityCore of the Fyber Marketplace (Inneractive) SDK; only the members the ad-quality SDK calls.
package com.fyber.inneractive.sdk.activities;

public class InneractiveRichMediaVideoPlayerActivityCore {
}
