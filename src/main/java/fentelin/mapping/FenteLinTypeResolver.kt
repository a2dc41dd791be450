/*
 * Wraps a private MacAddressMapper and declares no members of its own.
 */
package fentelin.mapping

class FenteLinTypeResolver(
    private val stringToMacAddressMapper: MacAddressMapper,
)
