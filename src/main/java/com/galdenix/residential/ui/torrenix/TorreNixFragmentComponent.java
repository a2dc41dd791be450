package com.galdenix.residential.ui.torrenix;

/**
 * Injection hook for the torre nix fragment.
 */
public interface TorreNixFragmentComponent {
    void injectTorreNixFragment(TorreNixFragment torreNixFragment);
}
