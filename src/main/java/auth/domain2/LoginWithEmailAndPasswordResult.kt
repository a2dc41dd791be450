package auth.domain2

/** Outcome of an email and password login: the cloud took the credentials or it did not. */
sealed class LoginWithEmailAndPasswordResult {
    val isSuccessful: Boolean get() = this is Success

    object Success : LoginWithEmailAndPasswordResult()
    object Failure : LoginWithEmailAndPasswordResult()
}
