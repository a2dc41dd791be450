package auth.domain2

/** What signing out found: whether a global-auth session (token) was still held. */
data class SignOutResult(val hasToken: Boolean)
