package signout

/** Work to run when a sign-out stops the session, before the remote sign-out. */
fun interface SignOutCleaner {
    suspend fun clean()
}
