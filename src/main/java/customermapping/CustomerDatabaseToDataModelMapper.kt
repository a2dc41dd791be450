package customermapping

/**
 * Mapper from the customer's stored form to its data model; customer.CustomerRepository takes it and calls none of
 * its members.
 */
class CustomerDatabaseToDataModelMapper
