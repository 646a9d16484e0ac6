package app.util;

/**
 * Utility class used to check whether the preconditions of a method meet the method parameter
 * specifications.
 *
 */
public final class Preconditions {
    /**
     * Check whether the input value is non-empty.
     *
     * <p>This method throws the NullPointerException exception when the input value is {@code null}.
     *
     * @param value        Input value
     * @param errorMessage: Error message of the thrown exception
     * @param <T>          Type of the value to be checked
     * @return Returns the original {@code value} if the value is not null; otherwise,
     * throws NullPointerException.
     */
    public static <T> T checkNotNull(T value, String errorMessage) {
        if (value == null) {
            // A null message becomes the text "null" rather than a second exception.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        // Returns its argument so the check can be written inline in an assignment.
        return value;
    }

    /**
     * Check whether the input object is non-null.
     *
     * @param obj    Object to be checked
     * @param string Error message
     * @return The checked object
     */
    public static <T> T requireNotNull(T obj, String string) {
        if (obj == null) {
            // Same behaviour as checkNotNull: only null throws, and the message may itself be
            // null.
            throw new NullPointerException(String.valueOf(string));
        }
        return obj;
    }
}
