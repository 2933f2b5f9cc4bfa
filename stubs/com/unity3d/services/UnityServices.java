// Stand-in for UnityServices of the Unity Ads SDK; only the members the ad-quality SDK calls.
package com.unity3d.services;

public class UnityServices {
}
