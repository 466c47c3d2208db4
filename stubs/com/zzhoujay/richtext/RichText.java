// Stand-in for RichText (com.zzhoujay.richtext): renders HTML text into a TextView with Android's Html parser (text,
// styles and links; images are not fetched, so there is no image cache to set up or clear).
package com.zzhoujay.richtext;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

public class RichText {
    private final Spanned text;

    private RichText(Spanned text) {
        this.text = text;
    }

    public static void initCacheDir(Context context) {
    }

    public static void clear(Object tag) {
    }

    public static Builder from(String source) {
        return new Builder(source);
    }

    public static Builder fromHtml(String source) {
        return new Builder(source);
    }

    public static class Builder {
        private final String source;

        Builder(String source) {
            this.source = source == null ? "" : source;
        }

        public Builder bind(Object tag) {
            return this;
        }

        @SuppressWarnings("deprecation")
        public RichText into(TextView textView) {
            Spanned spanned = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(source);
            textView.setText(spanned);
            return new RichText(spanned);
        }
    }
}
