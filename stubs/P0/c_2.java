// Stand-in for the billing library's BillingClient.Builder (shrunk as P0.c_2): c = purchases-updated
// listener, b() enables pending purchases, a() builds the client.
package P0;

import android.content.Context;

public final class c_2 {
    private final Context context;
    public s_2 c;

    public c_2(Context context) {
        this.context = context;
    }

    public c_2 b() {
        return this;
    }

    /**
     * Builds even when c is null, whereas the library's build() throws when no purchases-updated
     * listener is set.
     */
    public e_2 a() {
        return new e_2(context, c);
    }
}
