/*
 * Captures the HashMap<String, String> type for Gson, which erasure would otherwise hide.
 */
package app.common2;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
}
