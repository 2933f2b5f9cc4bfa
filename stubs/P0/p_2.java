// Stand-in for the billing library's PurchasesResponseListener (shrunk as P0.p_2).
package P0;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface p_2 {
    void onQueryPurchasesResponse(i billingResult, List<Purchase> purchases);
}
