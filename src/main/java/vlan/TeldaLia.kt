package vlan

/**
 * The PPPoE credentials of the VLAN's WAN connection, under the name the VLAN screens use for the presentation
 * model.
 */
typealias TeldaLia = TeldaLiaPresentationModel
