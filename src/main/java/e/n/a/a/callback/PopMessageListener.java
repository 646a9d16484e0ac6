/*
 * Single-method callback that passes a String to its implementer through onMessage.
 */
package e.n.a.a.callback;

public interface PopMessageListener {

    void onMessage(String message);
}
