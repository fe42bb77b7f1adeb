/*
 * LRU cache of parsed post text that sizes each entry by the UTF-8 byte length of its plain text,
 * so the capacity passed in counts bytes rather than entries.
 */
package com.lorlavik.app.presenter;

import android.support.v4.util.LruCache;
import android.text.SpannableString;

import java.io.UnsupportedEncodingException;

class SpanSizeCache extends LruCache<String, SpannableString> {
    final PostContentPresenter presenter;

    SpanSizeCache(PostContentPresenter postContentPresenter, int size) {
        super(size);
        presenter = postContentPresenter;
    }

    @Override
    protected int sizeOf(String key, SpannableString value) {
        return measureSize(key, value);
    }

    /**
     * For example, three Latin letters cost 3 and three CJK characters cost 9; if UTF-8 is
     * unsupported, the platform default charset is used instead.
     */
    protected int measureSize(String key, SpannableString value) {
        int length;
        try {
            length = value.toString().getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            length = value.toString().getBytes().length;
        }
        return length;
    }

}
