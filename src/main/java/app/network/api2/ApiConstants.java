/*
 * Declares an empty public class with no fields or methods.
 */
package app.network.api2;

public class ApiConstants {
}
