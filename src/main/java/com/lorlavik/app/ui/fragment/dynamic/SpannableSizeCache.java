/*
 * LRU cache that weighs each entry by the UTF-8 byte length of its text alone, so maxSize is a
 * byte budget and spans are not counted. For example, "héllo" weighs 6. If UTF-8 is reported
 * unsupported, the default charset is used.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.support.v4.util.LruCache;
import android.text.SpannableString;

import java.io.UnsupportedEncodingException;

class SpannableSizeCache extends LruCache {
  final DynamicAdapter adapter;

  SpannableSizeCache(DynamicAdapter adapter, int maxSize) {
    super(maxSize);
    this.adapter = adapter;
  }

  protected int measureBytes(String key, SpannableString value) {
    int size;
    try {
      size = value.toString().getBytes("UTF-8").length;
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      size = value.toString().getBytes().length;
    }
    return size;
  }

  @Override
  protected int sizeOf(Object key, Object value) {
    return measureBytes((String) key, (SpannableString) value);
  }
}
