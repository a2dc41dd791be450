package app.deeplink.signup

/** The magic-link sign-up request mapper that CustomerRemoteDataSource is given; it builds no such request. */
class UnsupportedPersonMapper
