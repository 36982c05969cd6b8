/*
 * Opens urls outside the current screen: an external browser through ACTION_VIEW, WebActivity, or
 * the system share chooser. Browser launches first pass a static throttle shared by every caller.
 * The url then gets a cid query parameter chosen by whether it came from a push, a parameter
 * stripped by AdobeAnalyticsTracker, and a PlusLinkEvent on EventBus2 when its host matches. A
 * missing activity is caught in both launch paths, but only the share path reports it, by posting
 * a ToastEvent.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import analytics.AdobeAnalyticsTracker;
import app.event.EventBus2;
import app.event.PlusLinkEvent;
import app.event.ToastEvent;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.activities.WebActivity;

public abstract class UrlLauncher {

    /**
     * Static and unsynchronized, so the throttle relies on all callers running on one thread.
     */
    public static boolean clickEnabled = true;

    // Lets one launch through, then blocks further launches for 500 ms
    public static boolean acquireThrottle(){
        if (clickEnabled) {
            clickEnabled = false;
            UrlLauncher.postResetThrottle();
            return true;
        }
        return false;
    }

    private static void postResetThrottle(){
        // new Handler() binds to the calling thread's Looper, so acquireThrottle must run on a
        // thread that has one, and the reset runs on that thread 500 ms later.
        new Handler().postDelayed(UrlLauncher::resetThrottle, TimeUnit.MILLISECONDS.toMillis(500));
    }

    public static void resetThrottle(){
        clickEnabled = true;
    }

    public static void launchBrowser(Context context, String uri) {
        launchBrowserWithCid(context, uri, false);
    }

    public static ToastEvent createErrorInfo(Context context) {
        return new ToastEvent(context.getString(R.string.url_open_error_message), true);
    }

    public static void launchBrowserWithCid(Context context, String uri, Boolean isPushSource) {
        if (!TextUtils.isEmpty(uri)) {
            // The throttle is taken before the launch is tried, so a failed launch still blocks
            // other launches for 500 ms.
            if (!acquireThrottle()) {
                return;
            }

            try {
                Uri parsedUri;
                // isPushSource is unboxed here, so a null value throws.
                if (isPushSource) {
                    // appendQueryParameter adds to the existing query rather than replacing, so a
                    // url that already has a cid ends up with two.
                    parsedUri = Uri.parse(uri).buildUpon().appendQueryParameter("cid", "newbhk-nb-push").build();
                } else {
                    parsedUri = Uri.parse(uri).buildUpon().appendQueryParameter("cid", "newbhk-nb-ext").build();
                }

                parsedUri = AdobeAnalyticsTracker.stripWebViewParam(parsedUri);
                trackPlusUri(parsedUri);

                Intent intent = new Intent(Intent.ACTION_VIEW, parsedUri);
                context.startActivity(intent);

                new StringBuilder().append("launchBrowseUri : ").append(parsedUri);
            } catch (ActivityNotFoundException anf) {
                // A missing browser is swallowed here, without the ToastEvent that launchShare
                // posts.
                new StringBuilder().append("launchBrowse").append(anf);
            }
        }
    }

    public static void launchShare(Context context, String uri) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, uri);
        Intent share = Intent.createChooser(sendIntent, context.getString(R.string.share_title));

        try {
            context.startActivity(share);
        } catch (ActivityNotFoundException anf) {
            new StringBuilder().append("launchShareApplications ").append(anf);
            EventBus2.getInstance().post(createErrorInfo(context));
        }
    }

    public static boolean isPlusUri(Uri uri) {
        // getHost can be null for relative or opaque uris; such uris are not plus uris.
        String host = uri.getHost();
        return host != null && host.contains("plus.broadcaster.example");
    }

    public static void trackPlusUri(Uri uri) {
        if (isPlusUri(uri)) {
            EventBus2.getInstance().post(new PlusLinkEvent());
        }
    }

    /**
     * With zoomSupport true, the url opens in the external browser with a cid. With false it opens
     * in WebActivity, and isPushSource goes unused.
     */
    public static void openUrl(Context context, String url, String pageName, boolean zoomSupport, boolean showShare, Boolean isPushSource, boolean isGone) {
        if (!TextUtils.isEmpty(url)) {
            if (zoomSupport) {
                launchBrowserWithCid(context, url, isPushSource);
            } else {
                Intent intent = WebActivity.createIntentWithOptions(context, url, pageName, true, showShare, true, isGone);
                context.startActivity(intent);
            }
        }
    }
}
