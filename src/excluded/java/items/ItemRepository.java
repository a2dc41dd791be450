/*
 * Declares a repository that loads items for an ItemQuery asynchronously, giving a pending list of
 * ClientHolder, and that can be closed.
 */
package items;

import async.PendingResult;

import androidx.annotation.RecentlyNonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import queries.ItemQuery;

import java.io.Closeable;
import java.util.List;

public interface ItemRepository extends Closeable, LifecycleObserver {
    PendingResult<List<ClientHolder>> loadItems(@RecentlyNonNull ItemQuery itemQuery);

    /**
     * The ON_DESTROY annotation means a lifecycle this repository observes calls close() when it
     * is destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
