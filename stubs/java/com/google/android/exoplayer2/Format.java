// Stand-in for ExoPlayer 2.9 (not served; the app names these classes unobfuscated): a media format.
package com.google.android.exoplayer2;

public final class Format {
}
