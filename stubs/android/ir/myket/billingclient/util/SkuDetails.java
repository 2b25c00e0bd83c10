/*
 * Stand-in for the Myket billing client's SkuDetails, which no registry serves: a SKU and its
 * display price.
 */
package ir.myket.billingclient.util;

public class SkuDetails {
    private String sku;
    private String price;

    public SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
