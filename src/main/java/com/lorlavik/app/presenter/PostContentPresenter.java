/*
 * Shows a post's HTML body, with any extra image URLs appended, in a weakly held TextView.
 * showContent prepares the view and tags it with the content. It then sets text from the cache or
 * starts an HtmlParseTask on the shared executor, and that task reads viewRef, context, resources,
 * collectImages and collectedImages from this object. When images are collected, tapping one calls
 * openImageViewer, which starts the image list activity with every collected source.
 */
package com.lorlavik.app.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.util.LruCache;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.lorlavik.app.ui.activity.ActivityImglistPlay;
import com.lorlavik.app.util.ExecutorHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PostContentPresenter {

    /**
     * Weak so a pending parse does not keep a detached view alive; it is null until the
     * four-argument constructor or setView runs, and showContent needs it set.
     */
    WeakReference<TextView> viewRef;
    private String content;
    private String[] imageUrls;
    ArrayList<String> collectedImages;
    boolean collectImages = true;
    Context context;
    Resources resources;
    private int maxLines;

    public PostContentPresenter(Context context) {
        this.context = context;
        this.resources = context.getResources();
    }

    public PostContentPresenter(Context context, TextView viewRef, String content, String[] imageUrls) {
        this.context = context;
        this.viewRef = new WeakReference<>(viewRef);
        this.content = content;
        this.imageUrls = imageUrls;
        this.resources = context.getResources();
    }

    public void showContent() {
        // Each URL adds a line break and an img tag: content hi with urls a and b becomes
        // hi<br><img src="a"  alt=" " /><br><img src="b"  alt=" " />. The field itself grows, so a
        // further call without setContent appends the images again.
        if (imageUrls != null && imageUrls.length > 0) {
            if (content == null) {
                content = "";
            }
            for (String imgSrc : imageUrls) {
                content += "<br><img src=\"" + imgSrc + "\"  alt=\" \" />";
            }
        }

        // SpanSizeCache measures each entry in bytes, so 1024 * 10 caps the total at 10240 bytes
        // of UTF-8 text.
        final LruCache<String, SpannableString> contentSpanCache = new SpanSizeCache(this, 1024 * 10);
        this.viewRef.get().setMovementMethod(LinkMovementMethod.getInstance());
        if (this.content == null || "".equals(this.content)) {
            this.viewRef.get().setVisibility(View.GONE);
        } else {
            this.viewRef.get().setVisibility(View.VISIBLE);
        }
        // The tag lets HtmlParseTask drop its result if the view has since been given other
        // content.
        this.viewRef.get().setTag(content);
        if(maxLines > 0) {
            this.viewRef.get().setMaxLines(maxLines);
        }
        // Null content skips the lookup because LruCache rejects null keys.
        Object cachedContent = content != null ? contentSpanCache.get(content) : null;
        if (cachedContent != null && cachedContent instanceof SpannableString) {
            this.viewRef.get().setText((SpannableString) cachedContent);
        } else if (this.content == null || this.content.equals("")) {
            this.viewRef.get().setText("");
        } else {
            final NoUnderlineSpan span = new NoUnderlineSpan(this);
            // Clearing the text first keeps stale text off a reused view until the parse finishes.
            this.viewRef.get().setText("");
            new HtmlParseTask(this, content, span, contentSpanCache)
                    .executeCompat(ExecutorHolder.getInstance().getExecutor(), (Void) null);
        }

    }

    public void openImageViewer(int position, int imageIndex) {
        String[] images = collectedImages.toArray(new String[collectedImages.size()]);

        Intent intent = new Intent(context, ActivityImglistPlay.class);
        intent.putExtra("IMGLIST", images);
        intent.putExtra("IMGPOSITION", imageIndex);
        context.startActivity(intent);
    }

    public void setView(TextView view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCollectImages(boolean collectImages) {
        this.collectImages = collectImages;
    }

    static class NoUnderlineSpan extends UnderlineSpan {
        final PostContentPresenter presenter;

        public NoUnderlineSpan(PostContentPresenter owner) {
            super();
            this.presenter = owner;
        }

        /**
         * The parent turns underline on, and switching it off afterwards leaves text under this
         * span drawn without the underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    public void setImageUrls(String[] imgUrls) {
        this.imageUrls = imgUrls;
    }
}
