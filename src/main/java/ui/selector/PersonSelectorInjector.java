/*
 * No-argument injection contract that PersonSelectorHiltBase casts its generated component to and
 * calls.
 */
package ui.selector;

public interface PersonSelectorInjector {
    void injectPersonSelectorView();
}
