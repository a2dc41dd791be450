package vlan

/**
 * The fixed IP addresses of the VLAN's WAN connection, under the name the VLAN screens use for the presentation
 * model.
 */
typealias VlanFixedIp = VlanFixedIpPresentationModel
