package app.data;

/**
 * Two values held together.
 */
public class Pair {
}
