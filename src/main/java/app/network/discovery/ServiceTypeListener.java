/*
 * Marker listener type for service-type discovery events; it declares no methods.
 */
package app.network.discovery;

import java.util.EventListener;

public abstract interface ServiceTypeListener extends EventListener
{
}
