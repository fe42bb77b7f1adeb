package com.lorlavik.app.ui.fragment.dynamic;

class FadeInAnimationListener implements com.b.a.b {
    final DynamicPopup popup;

    FadeInAnimationListener(DynamicPopup dynamicPopup) {
        this.popup = dynamicPopup;
    }

    /**
     * Sets the mask to visibility 0, undoing the 8 set by the DynamicPopup constructor.
     */
    @Override // com.b.a.b
    public void a(com.b.a.a animator) {
        this.popup.maskView.setVisibility(0);
    }

    @Override // com.b.a.b
    public void b(com.b.a.a animator) {
    }

    @Override // com.b.a.b
    public void c(com.b.a.a animator) {
    }

    @Override // com.b.a.b
    public void d(com.b.a.a animator) {
    }
}
