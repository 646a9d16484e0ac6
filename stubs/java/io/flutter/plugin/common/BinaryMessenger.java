// Stand-in for Flutter's old (v1) embedding, BinaryMessenger (Flutter SDK, no Maven artifact): what a channel is opened on.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
