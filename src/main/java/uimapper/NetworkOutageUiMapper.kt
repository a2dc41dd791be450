package uimapper

/**
 * Written for the build from its only caller, SolleRelHistoryFragment, which injects it and calls
 * nothing on it.
 */
class NetworkOutageUiMapper
