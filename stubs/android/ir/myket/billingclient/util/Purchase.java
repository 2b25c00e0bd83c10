/*
 * Stand-in for the Myket billing client's Purchase, which no registry serves: the SKU bought and
 * the purchase token the server verifies.
 */
package ir.myket.billingclient.util;

public class Purchase {
    private String sku;
    private String token;

    public Purchase(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }
}
