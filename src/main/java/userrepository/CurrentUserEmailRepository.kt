package userrepository

import kotlinx.coroutines.flow.Flow

/** The signed-in user's e-mail address as the app may show it (empty while the account hides it). */
interface CurrentUserEmailRepository {
    suspend fun getCurrentUserEmail(): Flow<String>
}
