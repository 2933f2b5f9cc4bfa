// Stand-in for GDTAdSdk of the Tencent GDT SDK (not available from a registry); only the members the ad-quality SDK calls.
package com.qq.e.comm.managers;

public class GDTAdSdk {
}
