/*
 * An empty class with no fields or methods.
 */
package app.style;

public class Builder {
}
