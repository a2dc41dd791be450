package settings;

import com.galdenix.residential.ui.settings.view.SupportQuestionsFragment;

/**
 * Injection hook for the support questions fragment.
 */
public interface SupportQuestionsFragmentInjector {
    void injectFragment(SupportQuestionsFragment supportQuestionsFragment);
}
