/*
 * Declares an empty class that has no fields or methods.
 */
package app.learning.media;

public class EmptyPlaceholder {}
