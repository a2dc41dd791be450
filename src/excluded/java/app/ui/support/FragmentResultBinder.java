/*
 * Registers each entry of a callback map with a FragmentManager for one owner fragment. The static
 * method walks the map's entries, takes each key as the request key, wraps the whole entry in a
 * DelegatingCallback and passes key, owner and wrapper to the manager's j0.
 */
package app.ui.support;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.runtime.DelegatingCallback;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FragmentResultBinder {

    /**
     * An empty map makes no calls; any key that is not a String fails with ClassCastException.
     */
    public static final void bindResults(FragmentManager $this$bindResults, Fragment owner, Map callbacks) {
        Set<Map.Entry> entries = callbacks.entrySet();
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String requestKey = (String) entry.getKey();
            // The wrapper gets the whole entry rather than just its value.
            DelegatingCallback callback = new DelegatingCallback(entry);

            $this$bindResults.j0(requestKey, owner, callback);
        }
    }
}
