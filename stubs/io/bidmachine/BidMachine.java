// Stand-in for BidMachine of the BidMachine SDK (not available from a registry); only the members the ad-quality SDK calls.
package io.bidmachine;

public class BidMachine {
}
