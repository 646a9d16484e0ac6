/*
 * Six constants naming the kinds of source a VideoSource reports through getSourceType().
 */
package app.player.source;

public enum SourceType {
    TYPE_URL,
    TYPE_STS,
    TYPE_AUTH,
    TYPE_MPS,
    TYPE_ERROR_NOT_PLAY,
    TYPE_ERROR_NOT_SHOW
}
