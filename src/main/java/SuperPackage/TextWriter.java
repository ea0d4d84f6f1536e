package SuperPackage;

/**
 * Text drawing helper that MenuCanvas creates; nothing draws through it yet.
 */
public class TextWriter {
}
