package ir.obrorio.cluby.weblib;

/**
 * Result of one purchase flow. On failure the token is null and the message tells why.
 */
public interface PurchaseResultListener {
    void onPurchaseResult(boolean success, String sku, String token, String message);
}
