/*
 * Marker interface that adds nothing to DestinationMapper beyond a distinct type.
 */
package app.seldafen;

import app.common.destination.DestinationMapper;

public interface ContractMarker extends DestinationMapper {
}
