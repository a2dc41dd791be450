/*
 * Contract to register String-taking failure and success callbacks and to handle an Intent.
 */
package app.main;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MainCallbacks {
    void setOnFailure(Function1<? super String, Unit> callback);

    void setOnSuccess(Function1<? super String, Unit> callback);

    void handleIntent(Intent intent);
}
