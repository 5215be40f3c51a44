package app.measurement;

/**
 * Transforms a pair of strings into a single string.
 */
public interface StringTransformer {
    /**
     * Combines two strings into one result string.
     */
    String transform(String first, String second);

}
