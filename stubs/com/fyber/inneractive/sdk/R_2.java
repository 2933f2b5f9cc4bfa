// Stand-in for R_2 of the Fyber Marketplace (Inneractive) SDK; only the members the ad-quality SDK calls.
package com.fyber.inneractive.sdk;

public class R_2 {
}
