/*
 * Injection contract that HiltSyraVoTemplateView casts its generated component to before injecting
 * the concrete view.
 */
package app.freeze.template;

import com.galdenix.wifi.ui.freeze.template.NewSyraVoTemplateView;

public interface SyraVoTemplateComponent {
    void injectSyraVoTemplateView(NewSyraVoTemplateView syraVoTemplateView);
}
