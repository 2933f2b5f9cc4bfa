// Stand-in for BidMachine of the BidMachine SDK; only the members the ad-quality SDK calls.
package io.bidmachine;

public class BidMachine {
}
