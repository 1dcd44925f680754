/*
 * Declares a deprecated checked exception with no fields or constructors of its own.
 */
package app.legacy;

@Deprecated
public final class LegacyException extends Exception {
}
