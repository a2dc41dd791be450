package sessionstate

import refresh.TokenRefreshCheck

/** Readies the stored credentials before the app session starts: the access token is renewed when about to expire. */
typealias SessionRepository = TokenRefreshCheck
