/*
 * Empty type used as the attached view type of the resend-code contract.
 */
package app.session.resend.contract;

public interface ResendCodeRouter {
}
