/*
 * Runs an in-app browser around a SwipeWebView. onCreate reads the url and collected extras, wires
 * the address field, go button, favourite button and WebView listeners, then calls loadContent.
 * The go button turns typed text into a URL and loads it. Tapping the address field opens an
 * InputPopup instead. Favourites gather in collectedItems and go back to the caller when Back is
 * pressed.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.config.AppConstants;
import cn.com.raltetec.baibaodai.model.AppInfo;
import cn.com.raltetec.baibaodai.net.FileLogger;
import cn.com.raltetec.baibaodai.ui.component.InputPopup;
import cn.com.raltetec.baibaodai.ui.component.SwipeWebView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class BrowserActivity
  extends BaseActivity
  implements View.OnClickListener
{
  ProgressBar progressBar;
  private Button goButton;
  String url;
  private String htmlData;
  private View anchorView;
  private Thread loadThread = null;
  EditText urlInput;
  SwipeWebView webView;
  boolean collected;
  /**
   * AppInfo entries added during this visit. They are returned under the "add" extra on Back, and
   * only when the list is non-empty.
   */
  ArrayList collectedItems = new ArrayList();
  
  // Returns the second-level domain and its favicon URL
  private static String[] getDomainAndIcon(String pageUrl)
  {
    // Both slots stay null when the URL cannot be parsed or the host has a single label, such as
    // "localhost".
    String[] domainAndIcon = new String[2];
    try
    {
      URL address = new URL(pageUrl);
      String host = address.getHost();
      String[] labels = host.split("\\.");
      if (labels.length >= 2)
      {
        domainAndIcon[0] = (labels[(labels.length - 2)] + "." + labels[(labels.length - 1)]);
        domainAndIcon[1] = ("http://www." + domainAndIcon[0] + "/favicon.ico");
      }
    }
    catch (MalformedURLException e)
    {
      e.printStackTrace();
    }
    return domainAndIcon;
  }
  
  final void loadContent()
  {
    this.progressBar.setVisibility(View.VISIBLE);
    // url takes precedence over htmlData. With neither set, nothing loads, but the progress bar is
    // still shown.
    if (this.url != null) {
      this.webView.loadUrl(this.url);
    } else if (this.htmlData != null) {
      this.webView.loadData(this.htmlData, "text/html", "utf-8");
    }
    this.webView.requestFocus();
  }
  
  static void addToFavorites(BrowserActivity activity)
  {
    AppInfo favorite = new AppInfo();
    // The icon can be null when the URL yields no two-label host.
    String[] domainAndIcon = getDomainAndIcon(activity.url);
    favorite.title = activity.webView.getTitle();
    favorite.icon = domainAndIcon[1];
    favorite.url = activity.url;
    favorite.canDelete = true;
    favorite.type = 1;
    activity.collectedItems.add(favorite);
    Toast.makeText(activity, "收藏成功", 1000).show();
  }
  
  public void onClick(View v)
  {
    if (v.getId() == 2131427370)
    {
      this.url = this.urlInput.getText().toString();
      // Text that already starts with "http" is loaded exactly as typed.
      if (!this.url.startsWith("http"))
      {
        // Anything that does not look like a host name is sent to the search engine
        if (!this.url.matches("[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?")) {
          // e.g. "hello world" or "abc" has no dotted host matching the pattern, so it is sent as
          // an encoded search query.
          this.url = ("http://www.baidu.com/s?wd=" + Uri.encode(this.url));
        } else {
          this.url = ("http://" + this.url);
        }
      }
      loadContent();
    }
    else if (v.getId() == 2131427366)
    {
      // This branch is for taps on the address field itself. That field is not focusable in touch
      // mode, so a tap opens this popup at the top, offset by half the anchor's height.
      InputPopup popup = new InputPopup(this);
      popup.showAtLocation(this.anchorView, Gravity.TOP, 0, this.anchorView.getHeight() / 2);
      popup.update();
      popup.setConfirmListener(new BrowserGoClickListener(this, popup));
    }
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903046);
    // collected only sets the selected state of the favourite button.
    this.collected = getIntent().getBooleanExtra("collected", false);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    this.anchorView = findViewById(2131427362);
    this.urlInput = ((EditText)findViewById(2131427366));
    this.goButton = ((Button)findViewById(2131427370));
    this.goButton.setOnClickListener(this);
    this.progressBar = ((ProgressBar)findViewById(2131427372));
    Intent intent = getIntent();
    if (intent != null) {
      this.url = intent.getStringExtra("url");
    }
    findViewById(2131427371).setOnClickListener(new BrowserFavoriteListener(this));
    findViewById(2131427371).setSelected(this.collected);
    // Built in code and added to the container at full width and height, then given its settings
    // and listeners.
    this.webView = new SwipeWebView(this);
    // A WebView takes clicks on a phone; SwipeWebView only looks for swipes while it is clickable
    this.webView.setClickable(true);
    ((LinearLayout)findViewById(2131427342)).addView(this.webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    WebSettings settings = this.webView.getSettings();
    settings.setTextSize(WebSettings.TextSize.NORMAL);
    settings.setBuiltInZoomControls(true);
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.setWebViewClient(new BrowserWebViewClient(this));
    this.webView.setWebChromeClient(new BrowserChromeClient(this));
    this.webView.setOnTouchListener(new BrowserTouchListener(this));
    this.webView.setDownloadListener(new BrowserDownloadListener(this));
    this.urlInput.setFocusableInTouchMode(false);
    this.urlInput.setOnClickListener(this);
    loadContent();
    // Reports the open event with the starting URL in its label; onDestroy reports the matching
    // close event.
    UmengAnalytics.recordEvent(this, AppConstants.navigationSection, "navigation_sizes_open", "navigation_" + this.url);
  }
  
  public void onDestroy()
  {
    UmengAnalytics.recordEvent(this, AppConstants.navigationSection, "navigation_sizes_close", "");
    super.onDestroy();
  }
  
  /**
   * Back always finishes with RESULT_OK, even when nothing was collected. Other keys go to the
   * default handling.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean handled;
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      Intent intent = new Intent();
      if (this.collectedItems.size() > 0) {
        intent.putExtra("add", this.collectedItems);
      }
      setResult(RESULT_OK, intent);
      finish();
      handled = true;
    }
    else
    {
      handled = super.onKeyDown(keyCode, event);
    }
    return handled;
  }
  
  protected void onPause()
  {
    // Platform notifications are paused here and re-enabled in onResume. When proxyHost is one of
    // the two named values, onPause only writes a log line instead.
    if ((!AppConstants.proxyHost.equals("OMS_TTD")) && (!AppConstants.proxyHost.equals("T200")))
    {
      WebView.disablePlatformNotifications();
      Log.i("info", "ANDROID1.6 oms2.0");
    }
    else {
      FileLogger.log("OMS2.5");
    }
    super.onPause();
    Log.i("info", "onPause");
  }
  
  protected void onResume()
  {
    if ((!AppConstants.proxyHost.equals("OMS_TTD")) && (!AppConstants.proxyHost.equals("T200"))) {
      WebView.enablePlatformNotifications();
    }
    super.onResume();
  }
  
  /**
   * Stops any page load still running when the activity leaves the screen.
   */
  protected void onStop()
  {
    this.webView.stopLoading();
    super.onStop();
  }
}
