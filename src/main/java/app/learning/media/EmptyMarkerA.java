/*
 * An empty public class that declares no fields or methods.
 */
package app.learning.media;

public class EmptyMarkerA
{

}
