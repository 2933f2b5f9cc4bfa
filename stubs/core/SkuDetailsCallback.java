// Stand-in for the billing library's SkuDetailsResponseListener.
package core;

import java.util.List;

import P0.i;

public interface SkuDetailsCallback {
    void onSkuDetailsResponse(i billingResult, List<?> skuDetails);
}
