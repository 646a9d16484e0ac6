// Stand-in for ExoPlayer 2.9 (not served): the track selector (buildUponParameters, setParameters, ParametersBuilder.build).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    private Parameters parameters = new Parameters();

    public DefaultTrackSelector() {}

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory) {}

    /**
     * Starts from blank values, not from the current parameters, and selects no tracks.
     */
    public ParametersBuilder buildUponParameters() { return new ParametersBuilder(); }

    public void setParameters(Parameters parameters) { this.parameters = parameters; }

    public static class Parameters {
    }

    public static class ParametersBuilder {
        public Parameters build() { return new Parameters(); }
    }
}
