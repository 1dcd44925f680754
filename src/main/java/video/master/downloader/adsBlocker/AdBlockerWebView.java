/*
 * Extends WebView with ad-blocking state: each instance takes the shared host filter, keeps one
 * empty text response and an optional caller-given client, and at construction installs its own
 * AdBlockerWebViewClient, built around this view, through the superclass.
 */
package video.master.downloader.adsBlocker;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import adblock.AdBlockerWebViewClient;

import kotlin.text.StringsKt;

import java.io.ByteArrayInputStream;

import kotlin.text.Charsets;

public class AdBlockerWebView extends WebView {
    /**
     * Public and also set through setAdBlockerEnabled; it starts false until one of them is used.
     */
    public boolean adBlockerEnabled;
    /**
     * Holds the caller's client and is null until setWebViewClient is called.
     */
    @org.jetbrains.annotations.Nullable()
    public WebViewClient client;
    public final AdHostFilter adFilter;
    public final WebResourceResponse emptyResponse;

    public AdBlockerWebView(@org.jetbrains.annotations.NotNull()
    Context context, @org.jetbrains.annotations.Nullable()
    AttributeSet attrs) {
        super(context, attrs, 0);
        // getValue builds the filter through AdHostFilterFactory on first use, then hands every
        // view the same instance.
        adFilter = (AdHostFilter) AdHostFilter.lazyInstance.getValue();
        byte[] bytes = "".getBytes(Charsets.UTF_8);
        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        // Served in place of blocked requests
        emptyResponse = new WebResourceResponse("text/plain", "utf-8", stream);
        // The superclass method is called directly because this class's setWebViewClient override
        // would only store the client and not install it.
        super.setWebViewClient(new AdBlockerWebViewClient(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public final void setAdBlockerEnabled(boolean isAdBlockerEnabled) {
        adBlockerEnabled = isAdBlockerEnabled;
    }

    @Override
    public void setOverScrollMode(int mode) {
        // Failures here, such as a missing WebView provider, are caught so the view is not torn
        // down. The message is shown as a short toast in every case, and the stack trace is
        // printed only when the message contains the no-WebView text, matched ignoring case.
        try {
            super.setOverScrollMode(mode);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                String message = e.getMessage();
                if (message != null
                        && StringsKt.contains(message, "Failed to load WebView provider: No WebView installed", true)) {
                    e.printStackTrace();
                }
            }
            // String.valueOf turns a null message into the text "null" instead of throwing.
            Toast.makeText(getContext(), String.valueOf(e.getMessage()),
                    Toast.LENGTH_SHORT).show();
        }
    }

    // Only stores the client; the internal client set in the constructor stays installed
    @Override
    public void setWebViewClient(@org.jetbrains.annotations.NotNull()
    WebViewClient client) {
        this.client = client;
    }
}
