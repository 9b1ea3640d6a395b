/*
 * Drives the app from settings to the About screen, then opens web pages through the custom-scheme
 * deep link and checks what the page's JS bridge handler "urlJump" does with an http URL, two
 * routed screens and an unknown route. A local HttpServer is started before each test and stopped
 * after it. It answers every path with a blank HTML page whose title is the path without its
 * leading slash. showPage can then fetch the URL the screen loaded, pass the title to the
 * WebChromeClient by hand and check the title bar. The last case passes a URL of another host and
 * expects no page loaded.
 */
package com.melvenex.iFOX.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.melvenex.iFOX.AppHarness;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.AboutActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.SettingActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;
import com.melvenex.iFOX.ui.main.WebViewActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Job 62: settings, About, and web pages opened by a deep link (of the app's own server), whose JS bridge opens routed screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsWebJobTest extends JobTestBase {
    /**
     * Bound to port 0 on loopback so the OS picks a free port; the test reads it back through
     * getAddress().getPort().
     */
    private HttpServer web;

    @Before
    public void setUp() throws Exception {
        web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/", exchange -> {
            // Strips the leading slash, so a request for /help yields the title "help", which
            // showPage compares with the URL's last path segment.
            String name = exchange.getRequestURI().getPath().substring(1);
            byte[] page = ("<html><head><title>" + name + "</title></head><body></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            // The declared length is the byte count of the UTF-8 page, so the body written next
            // must be exactly these bytes.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            // Closing the exchange ends the response, so the reader in showPage reaches the end of
            // the stream.
            exchange.close();
        });
        web.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, so each test's port is released before the next
        // test binds a new one.
        web.stop(0);
    }

    @Test
    public void settingsAboutAndWebPagesWithRoutes() throws Exception {
        MainActivity main = AppHarness.login(AppHarness.ALICE_PHONE, "123456");
        AppHarness.tab(main, R.id.main_tab_my);
        AppHarness.click(main, R.id.setting);
        AppHarness.clickText(AppHarness.next(SettingActivity.class), "关于");
        AboutActivity about = AppHarness.next(AboutActivity.class);
        assertEquals("iFOXv1.0.1", AppHarness.text(about, R.id.about_app_name));

        // a browser link to the deep link, resolved by the system from the manifest
        String help = "http://127.0.0.1:" + web.getAddress().getPort() + "/help";
        // The page URL is encoded into jumpUrl so its own colons and slashes stay inside one query
        // value.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("aoelailiao://platformapi/webView?jumpUrl=" + Uri.encode(help)));
        WebViewActivity page = AppHarness.start(AppHarness.resolve(link));
        // The bridge of this first page is the one used for every later callHandler call.
        BridgeWebView bridge = showPage(page, help);

        // the page's JS bridge: a web link, a routed screen, and a route this version does not have
        String faq = "http://127.0.0.1:" + web.getAddress().getPort() + "/faq";
        // The JSON payload is built by concatenation; an http jumpKey should open a second
        // WebViewActivity that loads it.
        bridge.callHandler("urlJump", "{\"jumpKey\":\"" + faq + "\"}");
        showPage(AppHarness.next(WebViewActivity.class), faq);
        bridge.callHandler("urlJump", "{\"jumpKey\":\"aoelailiao://platformapi/settings\"}");
        AppHarness.next(SettingActivity.class);
        bridge.callHandler("urlJump", "{\"jumpKey\":\"aoelailiao://platformapi/userInfo?uid=10002\"}");
        UserInfoActivity bob = AppHarness.next(UserInfoActivity.class);
        // The profile fills in after a server reply, so the test waits for the uid row instead of
        // reading it once.
        AppHarness.waitFor(() -> "账号:10002".equals(AppHarness.text(bob, R.id.user_uid)));
        bridge.callHandler("urlJump", "{\"jumpKey\":\"aoelailiao://platformapi/nowhere\"}");
        AppHarness.waitForToast("该版本暂不支持该跳转,请升级版本");

        // a link to a page of another site: the screen opens no page
        WebViewActivity elsewhere = AppHarness.start(AppHarness.resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("aoelailiao://platformapi/webView?jumpUrl=" + Uri.encode("https://offers.example/spring")))));
        // getLastLoadedUrl stays null when loadUrl was never called on the view.
        assertNull(shadowOf((WebView) elsewhere.findViewById(R.id.tt_activity_webview)).getLastLoadedUrl());
    }

    /** What the WebView engine does with the URL the screen loads: fetch it and report its title. */
    private static BridgeWebView showPage(WebViewActivity activity, String url) throws Exception {
        WebView view = activity.findViewById(R.id.tt_activity_webview);
        ShadowWebView shadow = shadowOf(view);
        // Fails before any fetch if the screen loaded a different URL.
        assertEquals(url, shadow.getLastLoadedUrl());
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes Scanner return the whole stream as a single token.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // The regex keeps only the text between the title tags, and (?s) lets .* cross line
            // breaks. The shadow WebView loads nothing itself, so the title callback is fired
            // here.
            shadow.getWebChromeClient().onReceivedTitle(view, html.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
        }
        // For a URL ending in /faq, the expected title is "faq", the text after the last slash.
        assertEquals(url.substring(url.lastIndexOf('/') + 1), AppHarness.text(activity, R.id.tab_title));
        // The object registered under this JavaScript interface name is cast back to BridgeWebView
        // and returned to the caller.
        return (BridgeWebView) shadow.getJavascriptInterface("WebViewJavascriptBridge");
    }
}
