/*
 * Concatenates strings; the builder variant changes the caller's builder and returns its whole
 * contents.
 */
package app.actionmode;

public final class StringUtils {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String appendIntAndString(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }
}
