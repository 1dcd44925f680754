/*
 * Passes an app-set WebViewClient's work through while cutting off ad hosts.
 * shouldInterceptRequest first checks the view's adBlockerEnabled flag and its adFilter. A match
 * returns the view's emptyResponse, so blocked requests never reach the app client's
 * shouldInterceptRequest. Every other overridden callback reads view.client fresh on each call and
 * forwards to it, or keeps the WebView default when it is null. This lets the app swap or clear
 * its client at any time.
 */
package adblock;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import video.master.downloader.adsBlocker.AdBlockerWebView;

/**
 * The client an AdBlockerWebView always keeps: while ad blocking is on, requests to a listed host
 * get an empty answer; everything else goes to the client the app set on the view (view.client).
 */
public final class AdBlockerWebViewClient extends WebViewClient {
    public final AdBlockerWebView view;

    public AdBlockerWebViewClient(AdBlockerWebView view) {
        this.view = view;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // The filter gets the full URL string, so the match is decided inside adFilter, not here.
        if (view.adBlockerEnabled && view.adFilter.shouldBlock(request.getUrl().toString())) {
            return view.emptyResponse;
        }
        // The field is read once into a local, so the null check and the call see the same client.
        WebViewClient client = view.client;
        // Returning null lets the WebView fetch the resource itself.
        return client != null ? client.shouldInterceptRequest(webView, request) : null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        WebViewClient client = view.client;
        // With no client, false lets the WebView load the URL itself.
        return client != null && client.shouldOverrideUrlLoading(webView, request);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        WebViewClient client = view.client;
        if (client != null) {
            client.onPageStarted(webView, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        WebViewClient client = view.client;
        if (client != null) {
            client.onPageFinished(webView, url);
        }
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        WebViewClient client = view.client;
        if (client != null) {
            client.onLoadResource(webView, url);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        WebViewClient client = view.client;
        if (client != null) {
            client.doUpdateVisitedHistory(webView, url, isReload);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        WebViewClient client = view.client;
        if (client != null) {
            client.onReceivedError(webView, request, error);
        }
    }
}
