// Stand-in for the billing library's PurchasesResult (shrunk as P0.r_2): a = result, b = purchases.
package P0;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class r_2 {
    public final i a;
    public final List<Purchase> b;

    public r_2(i a, List<Purchase> b) {
        this.a = a;
        this.b = b;
    }
}
