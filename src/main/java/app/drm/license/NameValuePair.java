/*
 * Pairs a name with a value and writes them as a JSON object under "name" and "value"; a null
 * value leaves its key out.
 */
package app.drm.license;

import org.json.JSONException;
import org.json.JSONObject;

public class NameValuePair implements JsonConvertible {
    final String name;
    final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public JSONObject toJson() throws JSONException{
        return (new JSONObject()).put("name", this.name).put("value", this.value);
    }
}
