package provider

/** Marks a class that holds the static providers of one dependency module. */
interface Provider
