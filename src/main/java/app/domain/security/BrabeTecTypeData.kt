package app.domain.security

/** Request to switch private mode on or off; type is the requested state. */
data class BrabeTecTypeData(val type: Boolean)
