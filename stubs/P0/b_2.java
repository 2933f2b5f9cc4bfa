// Stand-in for the billing library's AcknowledgePurchaseResponseListener (shrunk as P0.b_2).
package P0;

public interface b_2 {
    void a(i billingResult);
}
