// Stand-in for the billing library's BillingClientStateListener (shrunk as P0.f_2).
package P0;

public interface f_2 {
    void onBillingSetupFinished(i billingResult);

    void onBillingServiceDisconnected();
}
