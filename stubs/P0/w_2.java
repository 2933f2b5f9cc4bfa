// Stand-in for the billing library's BillingFlowParams.ProductDetailsParams builder (shrunk as P0.w_2):
// s() sets the product details, b = offer token; a() builds (the builder is its own params).
package P0;

public final class w_2 {
    public n_2 c;
    public String b;

    public w_2(int kind, boolean flag) {
    }

    public w_2 s(n_2 productDetails) {
        c = productDetails;
        return this;
    }

    /**
     * Returns itself with no check, while the library's build() rejects params whose product
     * details are missing.
     */
    public w_2 a() {
        return this;
    }
}
