/*
 * Declares open, close, cancel and toggle callbacks; the toggle callback takes a boolean.
 */
package app.launch.support;

public interface SlotEventListener {
    void onOpen();
    void onClose();
    void onCancel();
    void onToggle(final boolean musicButtonToggled);
}
