/*
 * Mutable error flag and action, initially hidden with the None action.
 */
package app.valranor.contract

import app.torrenix.TorreNixAction

open class ErrorState {
    open var show: Boolean = false
    var error: TorreNixAction = TorreNixAction.None.INSTANCE
}
