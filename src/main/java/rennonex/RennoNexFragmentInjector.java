package rennonex;

import com.galdenix.flex.ui.rennonex.RennoNexFragment;

/**
 * Implemented by the dependency graph so the fragment can receive its dependencies.
 */
public interface RennoNexFragmentInjector {
    /**
     * Inject dependencies into the given {@link RennoNexFragment}.
     */
    void inject(RennoNexFragment instance);
}
