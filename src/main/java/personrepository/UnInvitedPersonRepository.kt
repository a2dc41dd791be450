package personrepository

import app.person.model2.UnInvitedPersonsState

/**
 * The people of the location who can still be invited to the app, or Disabled when invitations
 * are off.
 */
interface UnInvitedPersonRepository {

    suspend fun unInvitedPeople(): UnInvitedPersonsState
}
