package reflect;

/**
 * A class reference.
 */
public interface KClass {
}
