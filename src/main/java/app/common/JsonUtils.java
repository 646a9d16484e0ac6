/*
 * Wraps fastjson for serializing objects, converting JSONObject and JSONArray values into Java
 * types, and reading typed fields. Most parse and convert methods catch exceptions, print the
 * stack trace and return null, so null covers both failure and an empty result. The field getters
 * treat a null object or a missing key as 0, null or the given default.
 */
package app.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON工具类 - 使用FastJSON
 */
public class JsonUtils {

    // 将对象转换为JSON字符串
    public static String toJsonString(Object obj) {
        // No catch here; toJsonStringSafe is the variant that turns any Throwable into "".
        return JSON.toJSONString(obj);
    }

    // 将对象转换为JSON字符串，捕获异常
    public static String toJsonStringSafe(Object obj) {
        try {
            return toJsonString(obj);
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    public static <T> T toJavaObject(JSONObject jsonObject, Class<T> beanType) {
        try {
            // A null jsonObject and a failed conversion both return null.
            return jsonObject.toJavaObject(beanType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public interface JsonConverter {
        /**
         * Callback that maps one JSONObject to an object of the caller's choosing.
         */
        Object convert(JSONObject json);
    }

    // 将JSONArray转换为Java对象
    public static <T> T toJavaObjectFromArray(JSONArray jsonArray, Class<T> beanType) {
        try {
            // Writes the array back to text and parses it as a single beanType, so beanType must
            // be able to read a JSON array.
            return JSON.parseObject(jsonArray.toJSONString(), beanType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static long getLongValue(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return 0;
        }
        // A missing key gives 0; a present key is converted by fastjson's getLongValue.
        return jsonObject.containsKey(key) ? jsonObject.getLongValue(key) : 0L;
    }

    public static JSONObject getJsonObject(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.containsKey(key) ? jsonObject.getJSONObject(key) : null;
    }

    public static String getStringValue(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.containsKey(key) ? jsonObject.getString(key) : null;
    }

    public static int getIntValue(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return 0;
        }
        return jsonObject.containsKey(key) ? jsonObject.getIntValue(key) : 0;
    }

    public static String getStringOrDefault(JSONObject jsonObject, String key, String defaultValue) {
        if (jsonObject == null) {
            return defaultValue;
        }
        // A present key whose value is null returns null, not defaultValue.
        return jsonObject.containsKey(key) ? jsonObject.getString(key) : defaultValue;
    }

    public static boolean getBooleanOrDefault(JSONObject jsonObject, String key, boolean defaultValue) {
        if (jsonObject == null) {
            return defaultValue;
        }
        // Tests the value rather than the key, so a key holding null also gives defaultValue,
        // unlike the containsKey getters.
        return jsonObject.get(key) != null ? jsonObject.getBoolean(key) : defaultValue;
    }

    public static JSONArray getJsonArray(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.containsKey(key) ? jsonObject.getJSONArray(key) : null;
    }

    public static JSONObject parseJsonObject(String jsonString) {
        try {
            return JSON.parseObject(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将JSON字符串解析为List<T>
     */
    public static <T> List<T> parseArray(String jsonString, Class<T> beanType) {
        try {
            return JSON.parseArray(jsonString, beanType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 将JSON字符串解析为Java对象
    public static <T> T parseObject(String jsonString, Class<T> beanType) {
        try {
            return JSON.parseObject(jsonString, beanType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 将JSONArray解析为List<T>
    public static <T> List<T> parseListFromArray(JSONArray jsonArray, Class<T> beanType) {
        try {
            // Goes through text and parseArray, which catches its own parse failures; a null
            // jsonArray is caught here.
            return parseArray(jsonArray.toJSONString(), beanType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 将JSON字符串解析为Java对象 - 支持泛型
    public static <T> T parseObjectWithType(String jsonString, Type type) {
        try {
            // Type allows parameterized types; parseObjectWithReference takes a TypeReference
            // directly instead.
            return JSON.parseObject(jsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 将JSON字符串解析为Java对象 - 处理复杂的泛型结构
    public static <T> T parseObjectWithReference(String jsonString, TypeReference<T> typeReference) {
        try {
            return JSON.parseObject(jsonString, typeReference);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
