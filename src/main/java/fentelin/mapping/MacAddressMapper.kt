package fentelin.mapping

/**
 * The text-to-MAC-address mapper that FenteLinTypeResolver keeps. Written from its caller (FenteLinTypeResolver, which
 * only keeps it); declared nowhere.
 */
class MacAddressMapper
