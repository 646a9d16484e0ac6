/*
 * Static helpers that convert between objects, maps and JSON text with one shared Gson instance,
 * plus readers that parse JSON files from the app's assets. objectToHashMap round-trips an object
 * through JSON to get a string map. readAssetJson collects the asset text and passes it to
 * fromJson with the requested class.
 */
package app.common2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syritra.jgdc.WordsApp;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * desc:JSON工具
 */
public class JsonUtils {

    /**
     * One Gson instance is reused by every method here.
     */
    public static final Gson gson = new Gson();

    /**
     * The constructor always throws, so the class is meant for its static members only.
     */
    public JsonUtils() {
        throw new UnsupportedOperationException("This class can not be instantiated!");
    }


    public static String toJson(Object bean) {
        return gson.toJson(bean);
    }

    public static String hashMapToJson(HashMap<String, ?> hashMap) {
        return gson.toJson(hashMap);
    }

    public static String mapToJson(Map<String, ?> map) {
        return gson.toJson(map);
    }

    public static HashMap<String, String> jsonToHashMap(String jsonStr) {
        // The result type comes from the token's getType(), which can carry generic parameters
        // that a plain Class cannot.
        return gson.fromJson(jsonStr, new StringMapTypeToken().getType());
    }

    public static HashMap<String, String> objectToHashMap(Object object) {
        // The object is serialised first and the JSON is parsed back with the token's type, so
        // each top-level field becomes one map entry.
        return gson.fromJson(gson.toJson(object), new StringMapTypeTokenSecond().getType());
    }

    public static String toSingleEntryJson(String key, String value) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(key, value);
        return gson.toJson(hashMap);
    }

    public static <T> T fromJson(String jsonStr, Class<T> classOfT) {
        return gson.fromJson(jsonStr, classOfT);
    }

    public static <T> T fromJson(String jsonStr, Type typeOfT) {
        return gson.fromJson(jsonStr, typeOfT);
    }

    /**
     * Takes a raw TypeToken, so the caller's assignment decides T and nothing is checked here.
     */
    public static <T> T fromJsonWithToken(String jsonStr, TypeToken typeToken) {
        return gson.fromJson(jsonStr, typeToken.getType());
    }

    public static <T> T loadMockData(Class<T> tClass) {
        return readAssetJson("mock_data.json", tClass);
    }

    public static <T> T readAssetJson(String path, Class<T> tClass) {
        StringBuilder json = new StringBuilder();
        // Reads the asset as UTF-8, line by line. Joining the lines without breaks keeps the JSON
        // valid, because newlines between JSON tokens are only whitespace.
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(WordsApp.getInstance().getAssets().open(path), "utf-8"))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                json.append(line);
            }
        } catch (Exception e) {
            // If the asset cannot be opened or read, the error is printed and whatever was read so
            // far is still parsed.
            e.printStackTrace();
        }
        return fromJson(json.toString(), tClass);
    }
}
