package app.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import support.BrowserLauncher;
import text.StringHelpers;

public final class LinkSpan extends ClickableSpan {
    public final int linkType;
    public final String url;
    public final TextView textView;

    @Override
    public final void updateDrawState(TextPaint ds) {
        // The link is drawn red with no underline, replacing ClickableSpan's default link look.
        com.bumptech.glide.e.F(ds, "ds");
        ds.setUnderlineText(false);
        ds.setColor(Color.RED);
    }

    /**
     * textView supplies the Context used to open the browser.
     */
    public LinkSpan(TextView textView, String url, int linkType) {
        super();
        this.linkType = linkType;
        this.url = url;
        this.textView = textView;
    }

    // opens the page for the link type, titled with the link text without the 《》 brackets
    @Override
    public final void onClick(View p0) {
        // linkType 0 opens PrivacyDialogHelper.serviceUrl, and any other value opens privacyUrl.
        // The url field is passed with its brackets removed, so "《Terms》" becomes "Terms".
        switch (linkType) {
            case 0: {
                com.bumptech.glide.e.F(p0, "p0");
                Context context = textView.getContext();
                com.bumptech.glide.e.E(context, "getContext(...)");
                BrowserLauncher.openBrowser(context, PrivacyDialogHelper.serviceUrl,
                    StringHelpers.replace(StringHelpers.replace(url, "《", ""), "》",
                        ""));
                return;
            }
            default: {
                com.bumptech.glide.e.F(p0, "widget");
                Context context = textView.getContext();
                com.bumptech.glide.e.E(context, "getContext(...)");
                BrowserLauncher.openBrowser(context, PrivacyDialogHelper.privacyUrl,
                    StringHelpers.replace(StringHelpers.replace(url, "《", ""), "》",
                        ""));
                return;
            }
        }
    }
}
