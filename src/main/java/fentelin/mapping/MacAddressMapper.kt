package fentelin.mapping

/** The text-to-MAC-address mapper that FenteLinTypeResolver keeps. */
class MacAddressMapper
