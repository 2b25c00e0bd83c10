package ir.obrorio.cluby.weblib;

import java.util.Map;

/**
 * Result of an inventory query: the owned purchases as sku to token and the prices found as sku
 * to price. Both maps are empty on failure, and the message tells why.
 */
public interface QueryInventoryResultListener {
    void onQueryInventoryResult(boolean success, Map<String, String> ownedTokens, Map<String, String> prices, String message);
}
