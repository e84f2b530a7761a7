package com.fenlazo.dralevio.Model;

import android.net.Uri;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class AudioBean {
    public Uri contentUri;
    public String name;
    public boolean selected;

    public Uri getContentUri() {
        return contentUri;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
