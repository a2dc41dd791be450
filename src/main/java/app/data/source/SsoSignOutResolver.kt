package app.data.source

import app.data.repository.PrimitivePreferences

/** Gives the sign-out the stored preferences it reads the signed-in account type from. */
class SsoSignOutResolver(val primitivePersistenceDataAccessor: PrimitivePreferences)
