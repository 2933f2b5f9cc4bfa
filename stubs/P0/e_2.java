// Stand-in for the Play Billing client (BillingClient, shrunk as P0.e_2; BillingConnection to BillingTask). It
// offers the products listed in the billing-products.json resource, or in the "products" setting of the app's
// "billing_stand_in" preferences when that is set, and owns no purchase until a test calls completePurchase()
// after a launched flow; owned purchases (also its purchase history) are kept in those preferences. Callbacks
// come at once, on the caller's thread, as from a local service.
package P0;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import B0.y_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import connection.SkuQueryParams;

import core.PurchaseHistoryCallback;
import core.PurchasesUpdatedCallback;
import core.SkuDetailsCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

public class e_2 {
    private final SharedPreferences store;
    private final s_2 purchasesListener;
    private f_2 stateListener;
    private boolean ready;
    private w_2 launched;

    e_2(Context context, s_2 purchasesListener) {
        this.store = context.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE);
        this.purchasesListener = purchasesListener;
    }

    private i result() {
        return ready ? new i(0, "") : new i(-1, "Service connection is disconnected.");
    }

    /** startConnection */
    public void g(f_2 listener) {
        stateListener = listener;
        ready = true;
        listener.onBillingSetupFinished(new i(0, ""));
    }

    /** endConnection */
    public void c() {
        ready = false;
    }

    /** The test's part: the billing service drops the connection. */
    public void disconnect() {
        ready = false;
        stateListener.onBillingServiceDisconnected();
    }

    public boolean isReady() {
        return ready;
    }

    /** queryPurchasesAsync: the owned purchases of the given product type. */
    public void h(String type, PurchasesUpdatedCallback listener) {
        r_2 purchases = queryPurchases(type);
        listener.onPurchasesUpdated(purchases.a, purchases.b);
    }

    /** queryPurchases, the library's synchronous form. */
    public r_2 queryPurchases(String type) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : ready ? owned() : new ArrayList<Purchase>()) {
            if (purchase.c.optString("productType").equals(type)) purchases.add(purchase);
        }
        return new r_2(result(), purchases);
    }

    /** queryPurchaseHistoryAsync: every purchase made of the given type. */
    public void queryPurchaseHistory(String type, PurchaseHistoryCallback listener) {
        i result = result();
        ArrayList<PurchaseHistoryRecord> records = new ArrayList<>();
        try {
            for (Purchase purchase : queryPurchases(type).b) records.add(new PurchaseHistoryRecord(purchase.a, purchase.b));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onPurchaseHistoryResponse(result, records);
    }

    /** querySkuDetailsAsync: the offered products of the asked type and SKUs. */
    public void querySkuDetails(SkuQueryParams params, SkuDetailsCallback listener) {
        i result = result();
        ArrayList<SkuDetails> details = new ArrayList<>();
        JSONArray offered = ready ? products() : new JSONArray();
        try {
            for (int k = 0; k < offered.length(); k++) {
                JSONObject json = offered.getJSONObject(k);
                if (json.optString("type").equals(params.skuType) && params.skus.contains(json.optString("productId"))) {
                    details.add(new SkuDetails(json.toString()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onSkuDetailsResponse(result, details);
    }

    /** queryProductDetailsAsync: the offered products that match the queried ids and types. */
    public void f(y_2 params, o_2 listener) {
        i result = result();
        List<n_2> details = new ArrayList<>();
        JSONArray offered = ready ? products() : new JSONArray();
        for (Object product : (List<?>) params.b) {
            for (int k = 0; k < offered.length(); k++) {
                JSONObject json = offered.optJSONObject(k);
                if (json.optString("productId").equals(((t_2) product).a)
                        && json.optString("type").equals(((t_2) product).b)) {
                    details.add(new n_2(json));
                }
            }
        }
        listener.onProductDetailsResponse(result, details);
    }

    /** launchBillingFlow: the purchase screen opens; completePurchase() finishes it. */
    public i e(Activity activity, h params) {
        // The activity argument goes unused and only the first entry of params.c is kept, unlike
        // the library, which starts its purchase screen from that activity.
        if (ready) launched = params.c.get(0);
        return result();
    }

    /** The test's part: the user completes the launched purchase flow. */
    public void completePurchase() throws JSONException {
        if (launched == null) return;
        JSONObject json = new JSONObject()
                .put("orderId", "GPA." + UUID.randomUUID())
                .put("productIds", new JSONArray().put(launched.c.a.optString("productId")))
                .put("productType", launched.c.a.optString("type"))
                .put("offerToken", launched.b)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 1)
                .put("purchaseToken", UUID.randomUUID().toString())
                .put("autoRenewing", true)
                .put("acknowledged", false);
        launched = null;
        JSONArray owned = new JSONArray(store.getString("purchases", "[]")).put(json);
        store.edit().putString("purchases", owned.toString()).apply();
        List<Purchase> purchases = new ArrayList<>();
        // Purchases here carry an empty signature, whereas those from the library come signed by
        // Google Play.
        purchases.add(new Purchase(json.toString(), ""));
        purchasesListener.onPurchasesUpdated(new i(0, ""), purchases);
    }

    /** acknowledgePurchase: marks the owned purchase with the given token acknowledged. */
    public void a(a_2 params, b_2 listener) {
        i result = result();
        try {
            JSONArray owned = new JSONArray(store.getString("purchases", "[]"));
            for (int k = 0; ready && k < owned.length(); k++) {
                JSONObject json = owned.getJSONObject(k);
                if (json.optString("purchaseToken").equals(params.b)) json.put("acknowledged", true);
            }
            store.edit().putString("purchases", owned.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.a(result);
    }

    private List<Purchase> owned() {
        List<Purchase> purchases = new ArrayList<>();
        try {
            JSONArray owned = new JSONArray(store.getString("purchases", "[]"));
            for (int k = 0; k < owned.length(); k++) {
                purchases.add(new Purchase(owned.getJSONObject(k).toString(), ""));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return purchases;
    }

    private JSONArray products() {
        try (InputStream in = e_2.class.getResourceAsStream("/billing-products.json")) {
            String set = store.getString("products", null);
            return new JSONArray(set != null ? set : new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
