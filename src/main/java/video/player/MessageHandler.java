/*
 * Declares message ids 0 to 12 and a dispatch method that takes an id, a target, an action and any
 * extra data.
 */
package video.player;

public interface MessageHandler {
    int MSG_0 = 0;
    int MSG_1 = 1;
    int MSG_2 = 2;
    int MSG_3 = 3;
    int MSG_4 = 4;
    int MSG_5 = 5;
    int MSG_6 = 6;
    int MSG_7 = 7;
    int MSG_8 = 8;
    int MSG_9 = 9;
    int MSG_10 = 10;
    int MSG_11 = 11;
    int MSG_12 = 12;

    void dispatchMessage(int msgId, Object target, int action, Object... datas);
}
