/*
 * Contract for a terms screen that can open a given URL.
 */
package app.session.terms.contract;

public interface TermsView
{
    void openUrl(String url);
}
