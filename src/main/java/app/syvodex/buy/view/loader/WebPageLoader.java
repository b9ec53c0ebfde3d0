/*
 * Abstraction through which the buy presenter loads a URL with extra HTTP request headers.
 */
package app.syvodex.buy.view.loader;

import java.util.Map;

public interface WebPageLoader {

    void loadUrl(String url, Map<String, String> headers);
}
