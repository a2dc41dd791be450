package app.speedtest2;

import java.util.Collection;

import app.datasource.DataSource;
import kotlin.coroutines.Continuation;

public interface StateProvider extends DataSource<Collection<? extends StatefulItem>> {
    /**
     * Suspending-style call; the result is delivered through the continuation or returned
     * directly.
     */
    Object fetchStates(FeatureStateResolver resolver, Continuation<? super FeatureState> continuation);
}
