package app.common.destination;

import app.common.navigation.PresentationDestination;

/**
 * Abstraction for mapping from a presentation destination to a navigation destination.
 */
public interface DestinationMapper {

    /**
     * Turns each presentation-layer destination into the navigation destination that performs it.
     */
    NavigationDestination map(PresentationDestination presentationDestination);
}
