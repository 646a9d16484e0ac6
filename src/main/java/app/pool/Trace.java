package app.pool;

/**
 * Trace helper whose output is disabled at compile time.
 *
 * <p>The tracing methods are no-ops while {@link #TRACING_ENABLED}
 * is {@code false}.</p>
 */
public final class Trace {
    /**
     * Whether or not tracing is enabled.
     */
    public static final boolean TRACING_ENABLED = false;
    
    /**
     * Maximum tag length.
     */
    public static final int MAX_TAG_LENGTH = 127;
    
    /**
     * Ensures that a tag is not greater than {@link #MAX_TAG_LENGTH}.
     *
     * @param tag
     *     The tag to be truncated.
     * @return A truncated tag.
     * @throws NullPointerException if {@code tag} is {@code null}.
     */
    public static String truncateTag(String tag) {
        // Tags of up to 127 characters are returned unchanged. Longer ones are cut to their first
        // 126; a 200-character tag becomes 126 characters. A null tag throws at length().
        if (tag.length() > MAX_TAG_LENGTH) {
            return tag.substring(0, MAX_TAG_LENGTH - 1);
        }
        // The same instance is returned, not a copy.
        return tag;
    }
    
    /**
     * Trace hook for a tag and two objects.
     *
     * @param tag
     *     A tag for categorizing the output.
     * @param arg1
     *     The first object.
     * @param arg2
     *     The second object.
     */
    public static void logPair(String tag, Object arg1, Object arg2) {
        // Tracing disabled.
    }
    
    /**
     * Trace hook for a tag and three objects.
     *
     * @param tag
     *     A tag for categorizing the output.
     * @param arg1
     *     The first object.
     * @param arg2
     *     The second object.
     * @param arg3
     *     The third object.
     */
    public static void logTriple(String tag, Object arg1, Object arg2, Object arg3) {
        // Tracing disabled.
    }
    
    /**
     * Trace hook for a tag and a single object.
     *
     * @param tag
     *     A tag for categorizing the output.
     * @param arg
     *     The object.
     */
    public static void logSingle(String tag, Object arg) {
        // Tracing disabled.
    }
    
    /**
     * Starts a named section.
     *
     * <p>Be sure to pair this with a call to {@link #endSection()}.</p>
     *
     * @param tag
     *     A tag for categorizing the section.
     */
    public static void beginSection(String tag) {
        // Tracing disabled.
    }
    
    /**
     * Ends a named section previously started with {@link #beginSection(String)}.
     *
     * @see #beginSection(String)
     */
    public static void endSection() {
        // Tracing disabled.
    }
}
