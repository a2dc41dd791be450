package vlan

/**
 * The PPPoE credentials of the VLAN's WAN connection, under the name the VLAN screens use for the first commit's
 * presentation model.
 */
typealias TeldaLia = TeldaLiaPresentationModel
