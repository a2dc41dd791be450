/*
 * Non-suspending access to a token looked up by id, and its clearing.
 */
package persondata;

public interface EditPersonRepository {
    Object getToken(final String id);

    Object clearToken();
}
