// Stand-in for the billing library's SkuDetailsParams builder (the builder is its own params).
package connection;

import java.util.ArrayList;

public final class SkuQueryParams {
    public String skuType;
    public ArrayList<String> skus;

    public SkuQueryParams(int kind, boolean flag) {
    }
}
