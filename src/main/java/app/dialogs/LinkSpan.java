package app.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.welveno.radio.ui.SimpleBrowserActivity;


public final class LinkSpan extends ClickableSpan {
    public final int linkType;
    public final String linkText;
    public final TextView textView;

    @Override
    public final void updateDrawState(TextPaint ds) {
        // The link is drawn red with no underline, replacing ClickableSpan's default link look.
        ds.setUnderlineText(false);
        ds.setColor(Color.RED);
    }

    /**
     * textView supplies the Context used to open the browser.
     */
    public LinkSpan(TextView textView, String linkText, int linkType) {
        super();
        this.linkType = linkType;
        this.linkText = linkText;
        this.textView = textView;
    }

    // opens the page for the link type, titled with the link text without the 《》 brackets
    @Override
    public final void onClick(View widget) {
        // linkType 0 opens PrivacyDialogHelper.serviceUrl, and any other value opens policyUrl.
        // The link text is passed with its brackets removed, so "《Terms》" becomes "Terms".
        switch (linkType) {
            case 0: {
                Context context = textView.getContext();
                SimpleBrowserActivity.start(context, PrivacyDialogHelper.serviceUrl,
                    linkText.replace("《", "").replace("》",
                        ""));
                return;
            }
            default: {
                Context context = textView.getContext();
                SimpleBrowserActivity.start(context, PrivacyDialogHelper.policyUrl,
                    linkText.replace("《", "").replace("》",
                        ""));
                return;
            }
        }
    }
}
