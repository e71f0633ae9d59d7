/*
 * Declares an empty public class with no fields or methods.
 */
package app.registry;

public class Registry {
}
