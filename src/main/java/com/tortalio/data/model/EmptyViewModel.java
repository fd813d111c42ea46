/*
 * Carries the image and text resource ids for an empty-state view. They are either passed together
 * to the two-argument constructor or set one at a time; both stay 0 until then.
 */
package com.tortalio.data.model;

import android.support.annotation.StringRes;

public class EmptyViewModel {
    private int emptyImage;
    @StringRes
    private int emptyString;

    public EmptyViewModel() {
    }

    public EmptyViewModel(int emptyImage, @StringRes int emptyString) {
        this.emptyImage = emptyImage;
        this.emptyString = emptyString;
    }

    public int getEmptyImage() {
        return emptyImage;
    }

    public void setEmptyImage(int emptyImage) {
        this.emptyImage = emptyImage;
    }

    public int getEmptyString() {
        return emptyString;
    }

    public void setEmptyString(int emptyString) {
        this.emptyString = emptyString;
    }
}
