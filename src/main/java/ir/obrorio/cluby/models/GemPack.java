/*
 * Reads a purchasable gem pack from a JSON array of SKU, gem count and price, then formats a
 * display price for the app language.
 */
package ir.obrorio.cluby.models;

import android.content.Context;

import ir.obrorio.cluby.MyApp;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;

public class GemPack {
    public int gems;
    public String SKU, price;
    public double priceValue;

    public GemPack(Context context, JSONArray gemPackJSONArray) {
        try {
            SKU = gemPackJSONArray.getString(0);
            gems = gemPackJSONArray.getInt(1);
            priceValue = gemPackJSONArray.getDouble(2);
            // Persian shows the price truncated to an integer with thousands separators, e.g.
            // 150000.0 becomes 150,000 followed by the toman unit. Other languages show a dollar
            // sign and the float value.
            if (MyApp.getLang(context).equals("fa")) price = new DecimalFormat("###,###,###,###").format((int)priceValue)+" تومان";
            else price = "$ "+(float)priceValue;
        } catch (JSONException e) { }
    }
}
