/*
 * The connection kinds that NetworkStateCallback reports; NONE follows a lost network.
 */
package app.core;

public enum NetworkType {
    WIFI,
    MOBILE,
    NONE
}
