package app.registry;

/**
 * Registered items, kept in order of registration.
 */
public class Registry {
}
