/*
 * A SearchView that, once registered as a lifecycle observer, detaches the cursor from its
 * suggestions adapter when its owner is destroyed.
 */
package com.galdenix.common.ui.search;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class DebouncedSearchView extends SearchView implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy$widgets_release() {
        // The adapter is null when no suggestions were set, so the check skips the call.
        if (getSuggestionsAdapter() != null) {
            getSuggestionsAdapter().changeCursor(null);
        }
    }

    protected DebouncedSearchView() {
        super(null);
    }
}
