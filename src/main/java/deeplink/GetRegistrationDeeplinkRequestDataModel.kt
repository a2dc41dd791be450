/*
 * Holds the optional IPv4 and IPv6 LAN addresses for a registration deeplink request.
 */
package deeplink

data class GetRegistrationDeeplinkRequestDataModel(val lanIpV4: String?, val lanIpV6: String?)
