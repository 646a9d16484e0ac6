// Stand-in for ExoPlayer 2.9 (not served; the app names these classes unobfuscated): metadata entries.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
    private final Object[] entries;

    public Metadata(Object... entries) { this.entries = entries; }

    public int length() { return entries.length; }

    public Object get(int index) { return entries[index]; }
}
