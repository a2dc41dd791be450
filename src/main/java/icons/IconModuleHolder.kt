package icons

/**
 * Module instance the singleton component is built with; its bindings are provided statically, so
 * it only travels as an argument to them.
 */
class IconModuleHolder
