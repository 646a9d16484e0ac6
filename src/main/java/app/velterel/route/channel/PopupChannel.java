/*
 * Holds one lazily created shared PopupChannel, built inside a lock on the class after a second
 * null check; pop and notifyEvent have empty bodies.
 */
package app.velterel.route.channel;

public class PopupChannel {

    public static PopupChannel sInstance;

    public static PopupChannel getInstance(){
        if(sInstance == null){
            synchronized (PopupChannel.class) {
                if (sInstance == null) {
                    sInstance = new PopupChannel();
                }
            }
        }
        return sInstance;
    }

    public  void pop(){
    }

    public  void  notifyEvent(String event){
    }
}
