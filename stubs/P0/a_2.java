// Stand-in for the billing library's AcknowledgePurchaseParams (shrunk as P0.a_2): b = purchase token.
package P0;

public final class a_2 {
    public String b;

    public a_2(int kind) {
    }
}
