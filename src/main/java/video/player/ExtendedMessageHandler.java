/*
 * Adds message ids 101 to 103 to those of MessageHandler and keeps its dispatchMessage contract.
 */
package video.player;

public interface ExtendedMessageHandler extends MessageHandler {
    int MSG_101 = 101;
    int MSG_102 = 102;
    int MSG_103 = 103;
}
