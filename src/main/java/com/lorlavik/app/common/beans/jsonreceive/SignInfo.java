/*
 * Data holder for one sign record: five private fields, each with a plain getter and setter that
 * stores the value without any checks.
 */
package com.lorlavik.app.common.beans.jsonreceive;

public class SignInfo {
    /**
     * Unset int fields read as 0 and an unset ModuleName reads as null, so a missing value cannot
     * be told apart from a real zero.
     */
    private int SurplusSignCount;
    private String ModuleName;
    private int SocialModuleId;
    private int SignId;
    private int SocialModuleReferenceId;

    public String getModuleName() {
        return ModuleName;
    }

    public int getSignId() {
        return SignId;
    }

    public int getSocialModuleId() {
        return SocialModuleId;
    }

    public int getSocialModuleReferenceId() {
        return SocialModuleReferenceId;
    }

    public int getSurplusSignCount() {
        return SurplusSignCount;
    }

    public void setModuleName(String ModuleName) {
        this.ModuleName = ModuleName;
    }

    public void setSignId(int SignId) {
        this.SignId = SignId;
    }

    public void setSocialModuleId(int SocialModuleId) {
        this.SocialModuleId = SocialModuleId;
    }

    public void setSocialModuleReferenceId(int SocialModuleReferenceId) {
        this.SocialModuleReferenceId = SocialModuleReferenceId;
    }

    /**
     * Stores any int, negative included; nothing bounds the count.
     */
    public void setSurplusSignCount(int SurplusSignCount) {
        this.SurplusSignCount = SurplusSignCount;
    }

}
