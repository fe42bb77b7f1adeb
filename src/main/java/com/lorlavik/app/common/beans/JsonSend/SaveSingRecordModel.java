/*
 * Carries a social module id and a boolean toggle beside the inherited user id; the toggle is
 * false until set.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class SaveSingRecordModel extends BaseSend {
    private int SocialModuleId;
    private boolean Toggle;

    public int getSocialModuleId() {
        return SocialModuleId;
    }

    public boolean isToggle() {
        return Toggle;
    }

    public void setSocialModuleId(int socialModuleId) {
        SocialModuleId = socialModuleId;
    }

    public void setToggle(boolean toggle) {
        Toggle = toggle;
    }
}
