// Stand-in for the billing library's PurchaseHistoryResponseListener, named core.PurchaseHistoryCallback by its callers.
package core;

import java.util.List;

import P0.i;

public interface PurchaseHistoryCallback {
    void onPurchaseHistoryResponse(i billingResult, List<?> purchaseHistoryRecords);
}
