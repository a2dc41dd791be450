/*
 * Callback with no arguments or result, run through perform().
 */
package ui.callback;

public interface Action {
    void perform();
}
