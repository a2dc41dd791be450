/*
 * One suspending read that completes with an UnInvitedPersonsState.
 */
package persondata;

import kotlin.coroutines.Continuation;

import app.person.model2.UnInvitedPersonsState;

public interface NodeCountSource {
    Object getCount(final Continuation<? super UnInvitedPersonsState> continuation);
}
