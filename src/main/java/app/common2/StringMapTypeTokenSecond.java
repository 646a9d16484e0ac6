/*
 * Declares the same HashMap<String, String> Gson type token as StringMapTypeToken.
 */
package app.common2;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringMapTypeTokenSecond extends TypeToken<HashMap<String, String>> {
}
