/*
 * Shows a help page bundled in the app's assets in a WebView, using a client that keeps link
 * navigation inside the same view and toasts load errors.
 */
package com.parse.greek.activities

import android.app.Activity
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.parse.greek.R

class WebActivity : AppCompatActivity() {
    var url = "file:///android_asset/Help.html"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_help)
        val webView = findViewById<WebView>(R.id.webView)
        webView.setWebViewClient(MyWebViewClient(this));
        webView.loadUrl(url)


    }

    class MyWebViewClient(private val activity: Activity) : WebViewClient() {

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            // This can fire once per failing resource, so one page may raise several toasts.
            Toast.makeText(activity, "Got Error! $error", Toast.LENGTH_SHORT).show()

        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url.toString()

            if (view != null) {
                view.loadUrl(url)
            }
            // Returning true tells the WebView the app handled the navigation; the loadUrl above
            // is what actually opens the link in this view.
            return true
        }

        /**
         * Older platform versions call this String overload instead of the request-based one, so
         * both load the link in place.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }


    }


}
