/*
 * Callback with no arguments and no result, run through execute().
 */
package app.callbacks2;

public interface ActionHandler {
    void execute();
}
