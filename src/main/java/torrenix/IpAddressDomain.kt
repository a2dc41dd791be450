package torrenix

/**
 * An IP address entry of Guard's approved or blocked list: a plain address
 * ([GenericIpAddressDomainModel]) or a device's expiring remote-connection allowance
 * ([ExpiringIpAddressDomainModel]). Written for the build: the first commit names it only as the
 * base of those two.
 */
abstract class IpAddressDomain
