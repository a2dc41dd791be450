package httpcall

/**
 * A resource of one HTTP call, handed to the handlers that take call resources.
 */
interface HttpCallResource
