package passwordinformation

/**
 * Request for the details of one access zone password (access encryption key), by key id.
 */
data class PasswordInformationRequest(val id: Int)
