// Stand-in for the billing library's QueryProductDetailsParams.Product builder (shrunk as P0.t_2):
// a = product id, b = product type; a() builds (the builder is its own product).
package P0;

public final class t_2 {
    public String a;
    public String b;

    /**
     * Returns itself with no check, while the library's build() throws IllegalArgumentException
     * when the product id or type is missing.
     */
    public t_2 a() {
        return this;
    }
}
