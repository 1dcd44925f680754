/*
 * Holds one shared instance of androidx.navigation.a_2 and adds no behavior.
 */
package task.scheduler;

public final class NavigationDefaults extends androidx.navigation.a_2 {
    public static final NavigationDefaults INSTANCE = new NavigationDefaults();
}
