// Stand-in for the billing library's ProductDetailsResponseListener (shrunk as P0.o_2).
package P0;

import java.util.List;

public interface o_2 {
    void onProductDetailsResponse(i billingResult, List<n_2> productDetailsList);
}
