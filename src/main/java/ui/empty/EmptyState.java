/*
 * Stateless BaseEvent singleton, shared through INSTANCE, carrying no data.
 */
package ui.empty;

import event.BaseEvent;

public final class EmptyState extends BaseEvent
{
	public static final EmptyState INSTANCE = new EmptyState();
	
	public EmptyState()
	{
	}
}
