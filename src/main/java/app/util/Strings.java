/*
 * Joins strings with a delimiter: join(",", {"a","b"}) gives "a,b", and an empty array gives an
 * empty string.
 */
package app.util;

public class Strings {

    public static String join(String delimiter, String[] values) {
        String ret = "";
        String sep = "";
        for (String value : values) {
            ret += sep;
            ret += value;
            sep = delimiter;
        }
        return ret;
    }

    public static String joinWithSpaces(String[] strArray) {
        return join(" ", strArray);

    }
}
