// Stand-in for Presage of the Ogury (Presage) SDK; only the members the ad-quality SDK calls.
package io.presage;

public class Presage {
}
