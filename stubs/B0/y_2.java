// Stand-in for a shrunk billing class with two roles: kind 7 is the purchases-response listener of
// queryPurchasesAsync that completes the deferred held in b; kind 9 is the QueryProductDetailsParams builder
// (g = setProductList into b, f = build; the builder is its own params).
package B0;

import P0.i;
import P0.r_2;

import app.coroutine.D_2;

import com.android.billingclient.api.Purchase;

import core.PurchasesUpdatedCallback;

import java.util.List;

public final class y_2 implements PurchasesUpdatedCallback {
    public final int a;
    public Object b;

    public y_2(int kind) {
        a = kind;
    }

    public y_2 g(List<?> productList) {
        b = productList;
        return this;
    }

    public y_2 f() {
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onPurchasesUpdated(i billingResult, List<?> purchases) {
        ((D_2<r_2>) b).c(new r_2(billingResult, (List<Purchase>) purchases));
    }
}
