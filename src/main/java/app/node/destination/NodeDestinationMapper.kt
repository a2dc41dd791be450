package app.node.destination

import app.common.destination.DestinationMapper

/**
 * The destination mapper of the pod purchase and set-up sheets (the buy-or-set-up sheet injects it,
 * JalneZoDestinationMapper implements it).
 */
interface NodeDestinationMapper : DestinationMapper
