/*
 * Stand-in for the Myket billing client's Inventory, which no registry serves: the owned
 * purchases and the SKU details, each by SKU. The stand-in IabHelper hands out an empty one.
 */
package ir.myket.billingclient.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    protected Map<String, SkuDetails> skuMap = new HashMap<>();
    protected Map<String, Purchase> purchaseMap = new HashMap<>();

    public SkuDetails getSkuDetails(String sku) {
        return skuMap.get(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    public boolean hasPurchase(String sku) {
        return purchaseMap.containsKey(sku);
    }
}
