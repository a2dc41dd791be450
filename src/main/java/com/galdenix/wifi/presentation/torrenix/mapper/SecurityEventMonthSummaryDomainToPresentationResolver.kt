/*
 * Lazily builds a 30-row by 24-column grid of zeros, once, on its first read.
 */
package com.galdenix.wifi.presentation.torrenix.mapper

class SecurityEventMonthSummaryDomainToPresentationResolver {

    val emptyDataSet : List<List<Int>> by lazy {
        List(30){ // row
            MutableList(24){ // columns
                0
            }
        }
    }
}
