// Stand-in for the billing library's BillingResult (shrunk as P0.i): a = response code, b = debug message.
package P0;

public final class i {
    public final int a;
    public final String b;

    public i(int a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
