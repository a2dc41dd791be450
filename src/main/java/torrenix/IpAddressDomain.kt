package torrenix

/**
 * An IP address entry of Guard's approved or blocked list: a plain address
 * ([GenericIpAddressDomainModel]) or a device's expiring remote-connection allowance
 * ([ExpiringIpAddressDomainModel]).
 */
abstract class IpAddressDomain
