/*
 * Routes every requested URL back into the same WebView instead of handing it elsewhere.
 */
package com.altaro.vtv;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientNya extends WebViewClient
{
  @Override
  public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
    view.loadUrl(url);
    return true;
  }
}
