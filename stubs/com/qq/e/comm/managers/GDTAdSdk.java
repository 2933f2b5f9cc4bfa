// Stand-in for GDTAdSdk of the Tencent GDT SDK; only the members the ad-quality SDK calls.
package com.qq.e.comm.managers;

public class GDTAdSdk {
}
