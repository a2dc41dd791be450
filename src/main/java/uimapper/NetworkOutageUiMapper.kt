package uimapper

/** SolleRelHistoryFragment injects it and calls nothing on it. */
class NetworkOutageUiMapper
