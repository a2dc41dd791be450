/*
 * A ViewState that also reports through isLoading whether it is loading.
 */
package app.valranor.contract;

public interface LoadingState extends ViewState {
    boolean isLoading();
}
