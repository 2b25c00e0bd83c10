package ir.obrorio.cluby.weblib;

/**
 * The native side of the web version: ClubyWrapper forwards each page call through the bridge to
 * these methods.
 */
public interface WrapperInterface {
    void onEvent(String eventName);

    void setFirebaseProperty(String key, String value);

    void logFirebaseEvent(String eventName);

    String getAndroidID();

    void switchToOldVersion();

    void setLoginPrefs(int clubID, String loginToken);

    void clearLoginPrefs();

    void openExternalUrl(String url);

    void metrixEvent(String eventToken);

    void metrixRevenue(String eventToken, Integer amount, String orderId);

    void launchPurchase(String sku, String extraData, PurchaseResultListener listener);

    void queryInventory(String[] skus, QueryInventoryResultListener listener);

    void consumePurchase(String sku);

    void showAppPage();

    void rateApp();
}
