/*
 * A navigation host fragment subclass that adds no behavior of its own.
 */
package com.galdenix.residential.ui.main;

import androidx.navigation.fragment.NavHostFragment;

public final class MainNavHostFragment extends NavHostFragment {
}
