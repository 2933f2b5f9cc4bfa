// Stand-in for the billing library's BillingResult (shrunk as P0.i; also core.BillingStatus and
// connection.ResponseResult): a = response code (getResponseCode() to BillingTask), b = debug message.
package P0;

public final class i {
    public final int a;
    public final String b;

    public i(int a, String b) {
        this.a = a;
        this.b = b;
    }

    public int getResponseCode() {
        return a;
    }
}
