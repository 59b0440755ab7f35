/*
 * WebView client for NewRequestCardActivity that hands each finished page to handlePageLoaded and
 * then clears the activity's webView field.
 */
package plus.sbs.SmartLoad;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CardWebViewClient extends WebViewClient {
    final NewRequestCardActivity activity;

    CardWebViewClient(NewRequestCardActivity newRequestCardActivity) {
        this.activity = newRequestCardActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning false lets this WebView load every URL itself.
        return false;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        this.activity.handlePageLoaded(webView);
        this.activity.webView = null;
    }
}
