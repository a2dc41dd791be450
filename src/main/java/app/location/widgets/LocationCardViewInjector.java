/*
 * The injection entry point that BaseLocationCardView.injectOnce calls once, with no arguments.
 */
package app.location.widgets;

public interface LocationCardViewInjector {
    void injectLocationCardView();
}
