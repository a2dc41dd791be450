/*
 * Callback contract for service discovery events, with separate notifications when a service is
 * added, removed or resolved.
 */
package app.network.discovery;

import java.util.EventListener;

import javax.jmdnsservice.ServiceEvent;

public abstract interface ServiceListener extends EventListener
{

    public abstract void serviceAdded(ServiceEvent serviceevent);

    public abstract void serviceRemoved(ServiceEvent serviceevent);

    public abstract void serviceResolved(ServiceEvent serviceevent);
}
