/*
 * Declares a no-argument injection hook for the summary card.
 */
package app.motion.ui;

public interface SummaryCardInjector {
    void inject();
}
