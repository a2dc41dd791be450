/*
 * Single-method contract for anything that can be dismissed.
 */
package app.main;

public interface Dismissable {
    void dismiss();
}
