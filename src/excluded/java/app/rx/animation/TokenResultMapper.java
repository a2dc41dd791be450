/*
 * Continuation that turns a finished access-token fetch into a string result, unless the
 * provider's auth source changed while the fetch was running.
 */
package app.rx.animation;

import com.google.firebase.firestore.util.Logger;

import java.util.Objects;

import async.AsyncContinuation;
import async.AsyncResult;
import async.AsyncResults;
import authresult.AuthTokenResult;

public final class TokenResultMapper implements AsyncContinuation {
    public final FirebaseAuthCredentialsProvider provider;
    public final int tokenVersion;

    public TokenResultMapper(FirebaseAuthCredentialsProvider provider, int tokenVersion) {
        this.provider = provider;
        this.tokenVersion = tokenVersion;
    }

    /**
     * Runs under the provider's lock. If the captured version differs (for example, captured 0
     * while onAvailable has since raised it to 1), the result is discarded and a fresh getLayout
     * result is returned. Otherwise a successful task yields its token and a failed one passes its
     * exception on.
     */
    @Override
    public final Object then(AsyncResult task) {
        FirebaseAuthCredentialsProvider provider = this.provider;
        int tokenVersion = this.tokenVersion;
        synchronized (provider) {
            AsyncResult defaultToBeReturned;
            if (tokenVersion != provider.tokenVersion) {
                Logger.a(
                        "FirebaseAuthCredentialsProvider",
                        "getToken aborted due to token change"
                );
                defaultToBeReturned = provider.getLayout();
            } else if (task.isSuccessful()) {
                // A successful task with a null result throws NullPointerException here instead of
                // producing a token.
                AuthTokenResult result = Objects.requireNonNull((AuthTokenResult) task.getResult());
                defaultToBeReturned = AsyncResults.completed(result.getToken());
            } else {
                defaultToBeReturned = AsyncResults.failed(task.getException());
            }
            return defaultToBeReturned;
        }
    }
}
