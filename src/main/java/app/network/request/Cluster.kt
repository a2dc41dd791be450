package app.network.request

/** The cloud cluster an environment belongs to. */
interface Cluster
