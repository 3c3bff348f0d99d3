/*
 * Holds a media item's fixed fields, with only the checked flag changeable, false until
 * setChecked.
 */
package com.stark.picselect.entity;

import com.stark.picselect.constants.MediaType;

/** Stand-in for the maker's picture-select library: one picture or video of the device. */
public class SelectMediaEntity {

    private final String mediaName;
    private final String path;
    private final String uri;
    private final MediaType.Type type;
    private final long duration;
    private boolean checked;

    public SelectMediaEntity(String mediaName, String path, String uri, MediaType.Type type, long duration) {
        this.mediaName = mediaName;
        this.path = path;
        this.uri = uri;
        this.type = type;
        this.duration = duration;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public MediaType.Type getType() {
        return type;
    }

    /** In milliseconds; 0 for a picture. */
    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
