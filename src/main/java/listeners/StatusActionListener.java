package listeners;

/**
 * Marks the screen that hosts a status list (WhatsappStatusAdapter keeps it); it declares no
 * methods.
 */
public interface StatusActionListener {
}
