/*
 * Declares two suspend-style Unit calls: polling for a partner id and sending a magic-link email.
 */
package app.domain.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionClearer {

    Object pollForPartnerId(Continuation<? super Unit> continuation);

    Object sendMagicLinkEmail(String email, Continuation<? super Unit> continuation);

}
