/*
 * Empty options type passed to file encoders; it carries no settings.
 */
package encoder;

public class EncodeOptions {
}
