/*
 * Turns post HTML into styled text off the main thread and hands it to the presenter's TextView.
 * parseHtml, run from doInBackground, replaces face codes and converts the HTML with an image
 * getter. When the presenter collects images, it also uses a tag handler that fills the
 * presenter's collectedImages. It then covers the whole text with the underline-suppressing span
 * and stores it in the cache. onPostExecute applies the result only if the view still carries the
 * tag that showContent set to this same HTML.
 */
package com.lorlavik.app.presenter;

import android.support.v4.util.LruCache;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.lorlavik.app.util.AsyncTaskCompat;
import com.lorlavik.app.util.DisplayUtils;
import com.lorlavik.app.util.FaceImageManager;
import com.lorlavik.app.util.HtmlImageGetter;
import com.lorlavik.app.util.ImageTagHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class HtmlParseTask extends AsyncTaskCompat<Void, Void, LoadResult> {
    final PostContentPresenter owner;
    final String html;
    final PostContentPresenter.NoUnderlineSpan span;
    final LruCache cache;

    HtmlParseTask(PostContentPresenter presenter, String html, PostContentPresenter.NoUnderlineSpan span, LruCache cache) {
        super();
        this.owner = presenter;
        this.html = html;
        this.span = span;
        this.cache = cache;
    }

    protected LoadResult parseHtml(Void... params) {
        LoadResult result = new LoadResult(owner);

        result.tag = html;
        String parseHtml = "" + html;

        ImageTagHandler imgHandler = null;

        if (owner.collectImages) {
            // A fresh list replaces the presenter's previous one, so indexes the image viewer
            // receives refer to images from this parse.
            owner.collectedImages = new ArrayList<>();
            imgHandler = new ImageTagHandler(owner.collectedImages, new ImageClickListener(this));
        }

        // The last argument is the screen width in pixels minus DisplayUtils.dipToPx(50); if that
        // gives 150 on a 1080-pixel-wide screen, the value passed is 930.
        HtmlImageGetter imgLoader = new HtmlImageGetter(owner.viewRef.get(),
                owner.resources, Picasso.with(owner.context),
                DisplayUtils.getDisplayMetrics(owner.context).widthPixels - DisplayUtils.dipToPx(50, owner.resources));

        SpannableString content = new SpannableString(Html.fromHtml(FaceImageManager.getInstance()
                .replaceFaceCodes(parseHtml, owner.context.getApplicationContext()), imgLoader, imgHandler));
        content.setSpan(span, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The key is the unmodified html, the same string showContent uses as the view tag and
        // cache key.
        cache.put(html, content);
        result.spanned = content;

        return result;
    }

    protected LoadResult doInBackground(Void[] objs) {
        return parseHtml(objs);
    }

    protected void onPostExecute(LoadResult result) {
        applyResult(result);
    }

    protected void applyResult(LoadResult result) {
        // The result is dropped if the view is gone or its tag changed while parsing ran.
        TextView view = owner.viewRef.get();
        if (view != null && result.tag.equals(view.getTag())) {
            view.setText(result.spanned);
        }
    }
}
