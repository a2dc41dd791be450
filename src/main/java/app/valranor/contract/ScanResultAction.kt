package app.valranor.contract

/**
 * Marker for the actions a node scan result card reports to its listener.
 */
interface ScanResultAction
