/*
 * Wraps a configuration JSON object and reads typed values by key. It returns the caller's default
 * when the key is missing or its value cannot be read as the requested type. Array readers build
 * the whole result first and replace the default only after every element has been read. A bad
 * element therefore yields the default, not a partly filled array. The nested readers take the
 * inner sizes from the caller and read exactly that many elements per row.
 */
package ir.obrorio.cluby.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameConfig {
    private JSONObject configObject;

    public GameConfig(JSONObject configObject) {
        this.configObject = configObject;
    }

    /**
     * The default is assigned first, so any JSONException leaves it as the result.
     */
    public boolean getBoolean(String name, boolean defaultValue) {
        boolean result = defaultValue;
        try {
            result = configObject.getBoolean(name);
        } catch (JSONException e) {
            // Do nothing
        }
        return result;
    }

    public double getDouble(String name, double defaultValue) {
        double result = defaultValue;
        try {
            result = configObject.getDouble(name);
        } catch (JSONException e) {
            // Do nothing
        }
        return result;
    }

    /**
     * An empty JSON array gives a new zero-length array, not the default.
     */
    public double[] getDoubleArray(String name, double defaultValue[]) {
        double result[] = defaultValue;
        try {
            JSONArray jsonArray = configObject.getJSONArray(name);
            double values[] = new double[jsonArray.length()];
            for (int j=0;j<jsonArray.length();j++) {
                values[j] = jsonArray.getDouble(j);
            }
            result = values;
        } catch (JSONException e) {
            // Do nothing
        }
        return result;
    }

    public int getInt(String name, int defaultValue) {
        int result = defaultValue;
        try {
            result = configObject.getInt(name);
        } catch (JSONException e) {
            // Do nothing
        }
        return result;
    }

    public int[] getIntArray(String name, int defaultValue[]) {
        int result[] = defaultValue;
        try {
            JSONArray jsonArray = configObject.getJSONArray(name);
            int values[] = new int[jsonArray.length()];
            for (int j=0;j<jsonArray.length();j++) {
                values[j] = jsonArray.getInt(j);
            }
            result = values;
        } catch (JSONException e) {
            // Do nothing
        }
        return result;
    }

    /**
     * The outer length comes from the JSON and the inner length from arrayDimension2. For example,
     * [[1,2,3],[4,5,6]] with arrayDimension2 of 2 gives {{1,2},{4,5}}. A row shorter than 2 throws
     * and the default is returned.
     */
    public int[][] getIntArrayArray(String name, int arrayDimension2, int defaultValue[][]) {
        int result[][] = defaultValue;
        try {
            JSONArray jsonArrayArrayIncluders = configObject.getJSONArray(name);
            int values[][] = new int[jsonArrayArrayIncluders.length()][arrayDimension2];
            for (int i=0;i<jsonArrayArrayIncluders.length();i++) {
                JSONArray jsonArray = jsonArrayArrayIncluders.getJSONArray(i);
                for (int j=0;j<arrayDimension2;j++) {
                    values[i][j] = jsonArray.getInt(j);
                }
            }
            result = values;
        } catch (JSONException e) {
            // Do nothing
        }
        return result;
    }

    /**
     * Works like getIntArrayArray one level deeper. Each outer entry must hold at least
     * arrayDimension2 arrays of at least arrayDimension3 ints each, and extra values are ignored.
     */
    public int[][][] getIntArrayArrayArray(String name, int arrayDimension2, int arrayDimension3, int defaultValue[][][]) {
        int result[][][] = defaultValue;
        try {
            JSONArray jsonArrayArrayIncluders = configObject.getJSONArray(name);
            int values[][][] = new int[jsonArrayArrayIncluders.length()][arrayDimension2][arrayDimension3];
            for (int i=0;i<jsonArrayArrayIncluders.length();i++) {
                JSONArray jsonArrayArray = jsonArrayArrayIncluders.getJSONArray(i);
                for (int j=0;j<arrayDimension2;j++) {
                    JSONArray jsonArray = jsonArrayArray.getJSONArray(j);
                    for (int k=0;k<arrayDimension3;k++) {
                        values[i][j][k] = jsonArray.getInt(k);
                    }
                }
            }
            result = values;
        } catch (JSONException e) {
            // Do nothing
        }
        return result;
    }
}
