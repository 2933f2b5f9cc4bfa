// Stand-in for the billing library's BillingFlowParams (shrunk as P0.h): a() gives a builder,
// b = obfuscated account id, c = product details params, e() builds (the builder is its own params).
package P0;

import java.util.ArrayList;

public final class h {
    public String b;
    public ArrayList<w_2> c;

    public static h a() {
        return new h();
    }

    /**
     * Returns itself with no check, while the library's build() throws IllegalArgumentException
     * when no product details were set.
     */
    public h e() {
        return this;
    }
}
