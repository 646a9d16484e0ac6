/*
 * Describes an HTTP request through public fields: url and path join into the full address, and
 * each field whose name ends in the suffix becomes a query parameter. buildQuery first runs the
 * prepare hook, then finds the parameter fields on the runtime class by reflection. It sorts their
 * keys, turns each value into text (BaseEntry values as JSON) and URL-encodes it.
 */
package app.net.request;

import app.task.launch.core.base.util.UrlEncoder;
import app.task.launch.core.base.util.FieldUtils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ApiRequest {

    /**
     * Exactly one character long, which getParam relies on when it strips a single trailing
     * character.
     */
    public static final String PARAM_SUFFIX = "_";

    public String token;
    public String version = "1.1";
    public String url;
    public String path;

    public String fragment;

    public void setFragment(String fragment) {
        this.fragment = fragment;
    }

    /**
     * Empty hook that buildQuery runs first, so an override can fill parameter fields before they
     * are read.
     */
    public void prepare() {

    }

    public String getFullUrl() {
        // Plain concatenation with no separator added, so url or path must supply any slash
        // between them.
        return getUrl() + getPath();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // Builds "key=value&..." from the parameter fields, sorted by key, skipping null values.
    public String buildQuery() throws IllegalAccessException {
        prepare();
        Map<String, Field> map = getParam();
        String[] keys = new String[map.size()];
        map.keySet().toArray(keys);
        // Sorting fixes the parameter order regardless of HashMap order; fields b_ and a_ yield
        // "a=...&b=...".
        Arrays.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<keys.length; i++) {
            Field field = map.get(keys[i]);
            String fieldValue = fieldValue(field);
            // Null fields are left out entirely rather than sent as empty values.
            if (fieldValue == null) continue;
            String paramValue = UrlEncoder.encode(fieldValue);
            sb.append(keys[i]).append("=").append(paramValue).append("&");
        }
        // Every pair is written with a trailing '&', so the last one is removed; if all values
        // were null the result is "".
        int lastIndex = sb.length();
        if (lastIndex > 0) {
            lastIndex--;
            if (sb.charAt(lastIndex) == '&') {
                sb.deleteCharAt(lastIndex);
            }
        }
        return sb.toString();
    }

    public String fieldValue(Field field) throws IllegalAccessException {
        Object value = field.get(this);
        // BaseEntry values go out as their JSON text; any other non-null value uses
        // String.valueOf.
        if (value != null && value instanceof BaseEntry) {
            return ((BaseEntry) value).toJson();
        } else if(value != null) {
            return String.valueOf(value);
        } else {
            return null;
        }
    }

    // Fields whose name ends with "_" are request parameters, keyed by the name without the suffix.
    public Map<String, Field> getParam() {
        Map<String, Field> map = new HashMap<>();
        for (Field field : FieldUtils.getFields(getClass())) {
            // Lets fieldValue read parameter fields that are not public.
            field.setAccessible(true);
            String name = field.getName();
            if (name.endsWith(PARAM_SUFFIX)) {
                // For example, a field named page_ becomes the key page.
                name = name.substring(0, name.length()-1);
                map.put(name, field);
            }
        }
        return map;
    }

    public String getFragment() {
        return fragment;
    }
}
