package vlan

/**
 * The fixed IP addresses of the VLAN's WAN connection, under the name the VLAN screens use for the first commit's
 * presentation model.
 */
typealias VlanFixedIp = VlanFixedIpPresentationModel
