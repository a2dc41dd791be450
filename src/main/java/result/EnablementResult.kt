package result

/** The data-traffic client's answer to an enable/disable request. */
sealed class EnablementResult {
    object Success : EnablementResult()
    object PermissionDenied : EnablementResult()
    object Failure : EnablementResult()
}
