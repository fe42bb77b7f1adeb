/*
 * Holds one search hit: a long Id and a Content string, public fields that can also be reached
 * through accessors.
 */
package com.lorlavik.app.common.beans.jsonreceive;

public class PostSearchResult {
    public long Id;
    public String Content;

    public String getContent() {
        return Content;
    }

    public long getId() {
        return Id;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setId(long id) {
        Id = id;
    }
}
