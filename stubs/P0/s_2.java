// Stand-in for the billing library's PurchasesUpdatedListener (shrunk as P0.s_2).
package P0;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface s_2 {
    void onPurchasesUpdated(i billingResult, List<Purchase> purchases);
}
