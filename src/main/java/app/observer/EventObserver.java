/*
 * Adds no members of its own beyond those of DestinationMapper.
 */
package app.observer;

import app.common.destination.DestinationMapper;

public interface EventObserver extends DestinationMapper {
}
