/*
 * Declares an empty marker interface with no methods to implement.
 */
package app.auth.contract;

public interface AuthContract {
}
