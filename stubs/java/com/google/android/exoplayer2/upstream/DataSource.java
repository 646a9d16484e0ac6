// Stand-in for ExoPlayer 2.9 (not served): DataSource and its Factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
