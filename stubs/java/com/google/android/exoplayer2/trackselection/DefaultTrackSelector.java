// Stand-in for ExoPlayer 2.9 (not served; the app names these classes unobfuscated): the track selector; zG = buildUponParameters, uG = build, a = setParameters (obfuscated members).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    private Parameters parameters = new Parameters();

    public DefaultTrackSelector() {}

    public DefaultTrackSelector(e.o.a.a.m.a_2.a_3 adaptiveTrackSelectionFactory) {}

    /** buildUponParameters */
    public ParametersBuilder zG() { return new ParametersBuilder(); }

    /** setParameters */
    public void a(Parameters parameters) { this.parameters = parameters; }

    public static class Parameters {
    }

    public static class ParametersBuilder {
        /** build */
        public Parameters uG() { return new Parameters(); }
    }
}
