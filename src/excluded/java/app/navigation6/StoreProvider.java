/*
 * Interface that returns an h0_2 store for a given string key.
 */
package app.navigation6;

import androidx.lifecycle.h0_2;

public interface StoreProvider {
    h0_2 getStore(String key);
}
