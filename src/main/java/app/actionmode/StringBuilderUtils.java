/*
 * Builds a StringBuilder holding three strings in order and returns it unfinished, so callers can
 * keep appending.
 */
package app.actionmode;

public final class StringBuilderUtils {
    public static StringBuilder concatToBuilder(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
