/*
 * A device identity: what the device is known by.
 */
package app.device.identity;

public interface AnimatedSheetContent {
    String getIdentifier();
}
