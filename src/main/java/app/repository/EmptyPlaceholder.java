/*
 * An empty class with no members, so its instances carry no data.
 */
package app.repository;

public class EmptyPlaceholder {
}
