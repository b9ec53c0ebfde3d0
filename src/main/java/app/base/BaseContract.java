/*
 * Declares an empty interface with no methods or constants.
 */
package app.base;

public interface BaseContract {
}
