/*
 * A navigation destination carrying two untyped values; toString prints both after the class name.
 */
package app.valvador.filter

import app.common.navigation.PresentationDestination

data class ClassificationDetails(val dataContext: Any, val duration: Any) : PresentationDestination {
    override fun toString(): String = "ClassificationDetails(dataContext=$dataContext, duration=$duration)"
}
