/*
 * Builds a JavaScript statement that calls window.<callBack> with two single-quoted string
 * arguments: the send id, and a JSON text holding code, message and data. For callBack "cb",
 * sendId "a", code 0, msg "ok" and data "x", it yields window.cb('a','{...}'); with the three keys
 * in HashMap order.
 */
package com.syritra.library.belrotix.util;

import java.util.HashMap;
import java.util.Map;

import com.syritra.library.belrotix.log.PayLog;

import org.json.JSONObject;

/**
 * 拼装JS脚本
 */
public final class JsScriptBuilder {

    public static String buildJsCall(String sendId, String callBack, int code, String msg, Object data) {
        StringBuilder script = new StringBuilder();
        script.append("window.")
                .append(callBack)
                .append("(")
                .append("'")
                // escaped so the value cannot leave the single-quoted JS string
                .append(String.valueOf(sendId).replace("\\", "\\\\").replace("'", "\\'"))
                .append("'")
                .append(",");
        Map<String, Object> result = new HashMap<>();
        result.put("code", code);
        result.put("message", msg);
        result.put("data", data);
        JSONObject jsonChild = new JSONObject(result);
        // The JSON is escaped like the send id, so the page receives it as a string and must parse
        // it.
        script.append("'")
                .append(jsonChild.toString().replace("\\", "\\\\").replace("'", "\\'"))
                .append("'")
                .append(");");
        PayLog.debug(script.toString());
        return script.toString();
    }
}
