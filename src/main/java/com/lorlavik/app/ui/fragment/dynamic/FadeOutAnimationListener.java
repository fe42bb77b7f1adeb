package com.lorlavik.app.ui.fragment.dynamic;

class FadeOutAnimationListener implements com.b.a.b {
    final PopupDismissListener owner;

    FadeOutAnimationListener(PopupDismissListener popupDismissListener) {
        this.owner = popupDismissListener;
    }

    @Override // com.b.a.b
    public void a(com.b.a.a animator) {
    }

    /**
     * Sets the mask to visibility 8. This is the only place canShow returns to true, so show()
     * stays blocked until b runs.
     */
    @Override // com.b.a.b
    public void b(com.b.a.a animator) {
        this.owner.popup.maskView.setVisibility(8);
        this.owner.popup.canShow = true;
    }

    @Override // com.b.a.b
    public void c(com.b.a.a animator) {
    }

    @Override // com.b.a.b
    public void d(com.b.a.a animator) {
    }
}
