package app.net.request;

import com.google.gson.Gson;

/**
 * A value sent inside a request parameter as its JSON text.
 */
public class BaseEntry {

    public String toJson() {
        return new Gson().toJson(this);
    }
}
