/*
 * Maps one home-page banner record from JSON through Gson, which matches each @SerializedName
 * string case-sensitively against the keys of the incoming object. All fields are exposed through
 * plain getters and setters with no validation. Keys missing from the JSON leave the strings null
 * and HomeNewID and ShowOrder at 0.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

public class HomeBannerBean {

    /**
     * Renaming a Java field does no harm as long as its annotation stays the same. Changing the
     * annotation string changes which JSON key fills the field.
     */
    @SerializedName("HomeNewID")
    private long HomeNewID;
    @SerializedName("NewTitle")
    private String NewTitle;
    @SerializedName("ImageAddress")
    private String ImageAddress;
    @SerializedName("ImageUrl")
    private String ImageUrl;
    /**
     * ShowOrder is only stored here; nothing in this class sorts banners by it, so any ordering is
     * up to the caller.
     */
    @SerializedName("ShowOrder")
    private int ShowOrder;
    @SerializedName("ShareImageUrl")
    private String ShareImageUrl;
    @SerializedName("ShareType")
    private String ShareType;
    @SerializedName("ShareDesp")
    private String ShareDesp;
    @SerializedName("Popup")
    private String Popup;
    @SerializedName("PopupImageUrl")
    private String PopupImageUrl;

    public long getHomeNewID() {
        return HomeNewID;
    }

    /**
     * The parameter shadows the field, so this. is needed for the assignment to reach the field;
     * the other setters work the same way.
     */
    public void setHomeNewID(long HomeNewID) {
        this.HomeNewID = HomeNewID;
    }

    public String getNewTitle() {
        return NewTitle;
    }

    public void setNewTitle(String NewTitle) {
        this.NewTitle = NewTitle;
    }

    public String getImageAddress() {
        return ImageAddress;
    }

    public void setImageAddress(String ImageAddress) {
        this.ImageAddress = ImageAddress;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public int getShowOrder() {
        return ShowOrder;
    }

    public void setShowOrder(int ShowOrder) {
        this.ShowOrder = ShowOrder;
    }

    public String getShareImageUrl() {
        return ShareImageUrl;
    }

    public void setShareImageUrl(String ShareImageUrl) {
        this.ShareImageUrl = ShareImageUrl;
    }

    public String getShareType() {
        return ShareType;
    }

    public void setShareType(String ShareType) {
        this.ShareType = ShareType;
    }

    public String getShareDesp() {
        return ShareDesp;
    }

    public void setShareDesp(String ShareDesp) {
        this.ShareDesp = ShareDesp;
    }

    public String getPopup() {
        return Popup;
    }

    public void setPopup(String Popup) {
        this.Popup = Popup;
    }

    public String getPopupImageUrl() {
        return PopupImageUrl;
    }

    public void setPopupImageUrl(String PopupImageUrl) {
        this.PopupImageUrl = PopupImageUrl;
    }
}
