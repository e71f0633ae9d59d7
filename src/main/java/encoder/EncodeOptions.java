package encoder;

/**
 * Options for writing a resource to a file.
 */
public class EncodeOptions {
}
