package customermapping

/**
 * Mapper from the customer's data model to its stored form; customer.CustomerRepository takes it and calls none of
 * its members.
 */
class CustomerDataToDatabaseModelMapper
