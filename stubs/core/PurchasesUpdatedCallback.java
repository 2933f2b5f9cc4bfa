// Stand-in for the billing library's PurchasesResponseListener (the answer to a purchases query), named
// core.PurchasesUpdatedCallback by its callers.
package core;

import java.util.List;

import P0.i;

public interface PurchasesUpdatedCallback {
    void onPurchasesUpdated(i billingResult, List<?> purchases);
}
