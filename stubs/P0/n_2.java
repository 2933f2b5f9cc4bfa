// Stand-in for the billing library's ProductDetails (shrunk as P0.n_2), read from one entry of
// billing-products.json: i = subscription offers; an offer's c = offer token, d = pricing phases,
// whose a = the phases; a phase's a = formatted price.
package P0;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    public final JSONObject a;
    public final List<Offer> i;

    /**
     * Checks nothing, while the library's ProductDetails throws IllegalArgumentException for an
     * empty product id.
     */
    n_2(JSONObject json) {
        a = json;
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        i = offers == null ? null : new ArrayList<>();
        for (int k = 0; offers != null && k < offers.length(); k++) {
            i.add(new Offer(offers.optJSONObject(k)));
        }
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + a + "'}";
    }

    public static final class Offer {
        public final String c;
        public final Phases d;

        Offer(JSONObject json) {
            c = json.optString("offerToken");
            d = new Phases(json.optJSONArray("pricingPhases"));
        }
    }

    public static final class Phases {
        public final List<Phase> a = new ArrayList<>();

        Phases(JSONArray phases) {
            for (int k = 0; phases != null && k < phases.length(); k++) {
                a.add(new Phase(phases.optJSONObject(k)));
            }
        }
    }

    public static final class Phase {
        public final String a;

        Phase(JSONObject json) {
            a = json.optString("formattedPrice");
        }
    }
}
