/*
 * Bridges image taps in parsed HTML to the presenter's viewer, passing the tapped source's index
 * in collectedImages; onImageAdded does nothing.
 */
package com.lorlavik.app.presenter;

import com.lorlavik.app.util.ImageTagListener;

class ImageClickListener implements ImageTagListener {
    final HtmlParseTask htmlParseTask;

    ImageClickListener(HtmlParseTask htmlParseTask) {
        this.htmlParseTask = htmlParseTask;
    }

    @Override
    public void onImageAdded() {
    }

    @Override
    public void onImageClicked(String image) {
        // indexOf gives -1 when the tapped source is not in the list.
        htmlParseTask.owner.openImageViewer(0,
                htmlParseTask.owner.collectedImages.indexOf(image));
    }
}
