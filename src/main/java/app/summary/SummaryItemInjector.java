/*
 * Component hook that HiltSummaryItemView calls to run injection; it takes no view argument.
 */
package app.summary;

public interface SummaryItemInjector {
    void injectSummaryItem();
}
