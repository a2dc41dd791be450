/*
 * Something that carries a feature's state; StateProvider.getFeatureStates returns a collection of
 * these.
 */
package app.speedtest2

interface StatefulItem {
    val state: FeatureState
}
