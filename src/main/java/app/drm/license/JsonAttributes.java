/*
 * Wraps an org.json JSONObject to read typed attributes by key. The get methods require the key
 * and turn any JSONException into InvalidAttributeException, and the opt methods return a default
 * or null instead. The getValidated methods read with get and then check the value with a
 * Validator. The date methods read a string and parse it with a list of SimpleDateFormat patterns.
 */
package app.drm.license;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonAttributes {
    private final JSONObject json;

    public JsonAttributes(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the value unchanged when the validator accepts it; otherwise throws with code 3 and
     * a message naming the key and the rejected value.
     */
    private <T> T requireValid(String key, T value, Validator<T> validator)
            throws InvalidAttributeException {
        
        if (validator.isValid(value)) {
            return value;
        }
        
        throw new InvalidAttributeException(
                3,
                "invalid '" + key + "' " + value);
    }

    public double optDouble(String key, double defaultValue) {
        return json.optDouble(key, defaultValue);
    }

    public double getValidatedDouble(String key, Validator<Double> validator)
            throws InvalidAttributeException {
        
        // getDouble throws first for a missing or unreadable key, so the validator only ever sees
        // a value that was actually read.
        return requireValid(key, getDouble(key), validator);
    }

    public int optInt(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }
    
    public long optLong(String key, long defaultValue) {
        return json.optLong(key, defaultValue);
    }
    
    public long optDate(String key, long defaultValue, SimpleDateFormat[] formats)
            throws InvalidAttributeException {
        // Falls back to the default only when optStringOrNull gives null, meaning the key is
        // absent or not readable as a string; a present value that no format parses still throws.
        return optStringOrNull(key) == null ? defaultValue : parseDate(key, formats);
    }
    
    public long parseDate(String key, SimpleDateFormat[] formats)
            throws InvalidAttributeException {

        // The string is read before the empty-formats check, so a missing key throws from
        // getString even when formats is empty.
        String dateStr = getString(key);
        
        if (formats.length == 0) {
            throw InvalidAttributeException.from(json, key);
        }
        
        InvalidAttributeException maybeDateException = null;
        
        // Formats are tried in array order and the first one that parses wins. If every format
        // fails, the exception built for the last failure is thrown, since each failure replaces
        // the previous one.
        for (SimpleDateFormat format : formats) {
            try {
                // getTime gives milliseconds since the epoch; requireNonNull turns a null parse
                // result into a NullPointerException rather than a ParseException.
                return Objects.requireNonNull(format.parse(dateStr)).getTime();
            } catch (ParseException e) {
                maybeDateException =
                        new InvalidAttributeException("Invalid datetime format: " + dateStr);
            }
        }
        
        throw maybeDateException;
    }
    
    public String optString(String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }

    /**
     * Every get method follows this pattern: the JSONException from org.json is replaced by
     * InvalidAttributeException.from(json, key), so callers handle a single exception type.
     */
    public boolean getBoolean(String key) throws InvalidAttributeException {
        try {
            return json.getBoolean(key);
        } catch (JSONException e) {
            throw InvalidAttributeException.from(json, key);
        }
    }

    public boolean optBoolean(String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }

    public double getDouble(String key) throws InvalidAttributeException {
        try {
            return json.getDouble(key);
        } catch (JSONException e) {
            throw InvalidAttributeException.from(json, key);
        }
    }

    public int getValidatedInt(String key, Validator<Integer> validator)
            throws InvalidAttributeException {
        
        return requireValid(key, getInt(key), validator);
    }
    
    public int getInt(String key) throws InvalidAttributeException {
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            throw InvalidAttributeException.from(json, key);
        }
    }
    
    public long getValidatedLong(String key, Validator<Long> validator)
            throws InvalidAttributeException {
        
        return requireValid(key, getLong(key), validator);
    }
    
    public JsonArrayWrapper getJsonArray(String key) throws InvalidAttributeException {
        try {
            return new JsonArrayWrapper(json.getJSONArray(key));
        } catch (JSONException e) {
            throw InvalidAttributeException.from(json, key);
        }
    }
    
    public long getLong(String key) throws InvalidAttributeException {
        try {
            return json.getLong(key);
        } catch (JSONException e) {
            throw InvalidAttributeException.from(json, key);
        }
    }
    
    public String getString(String key) throws InvalidAttributeException {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            throw InvalidAttributeException.from(json, key);
        }
    }
    
    public String[] getStringArray(String key) throws InvalidAttributeException {

        // This local shadows the json field, so the reads below go through the array wrapper and
        // not through the object.
        JsonArrayWrapper json = getJsonArray(key);
        
        int count = json.length();

        String[] values = new String[count];
        
        for (int i = 0; i < count; i++) {
            // Each element is read through the wrapper's getString; an empty array gives an empty
            // result.
            values[i] = json.getString(i);
        }
        
        return values;
    }

    @Nullable
    public JsonArrayWrapper optJsonArray(String key) {
        JSONArray arr = json.optJSONArray(key);
        // Returns null, not an empty wrapper, when the key is absent or its value is not an array.
        return arr == null ? null : new JsonArrayWrapper(arr);
    }
    
    @Nullable 
    public String optStringOrNull(String key) {
        // Checking has first avoids an exception for a missing key; a present value that getString
        // rejects also yields null.
        if (json.has(key)) {
            try {
                return json.getString(key);
            } catch (JSONException ignored) { }
        }
        return null;
    }
}
