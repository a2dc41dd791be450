/*
 * Two suspending requests for a chat session, written in continuation-passing form. Each yields a
 * Flow2 whose error type is RouterFailure, and requestSession also takes an LteState.
 */
package app.chat;

import kotlin.coroutines.Continuation;

import app.flow.Flow2;

import net.melvodor.state.LteState;
import net.melvodor.state.RouterFailure;

public interface ChatRemoteSource {
   Object requestDefaultSession(Continuation<? super Flow2<? extends RouterFailure>> continuation);

   Object requestSession(LteState request, Continuation<? super Flow2<? extends RouterFailure>> continuation);
}
