/*
 * Wraps a lambda as a Comparator. toInt() truncates, so a result of 0.7 compares as equal.
 */
package app.motion.mapper

import java.util.Comparator

class FunctionComparator(
    val comparator: (first: Any?, second: Any?) -> Number
) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?) = comparator(first, second).toInt()

}
