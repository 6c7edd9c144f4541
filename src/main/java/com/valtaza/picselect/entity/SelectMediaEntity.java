package com.valtaza.picselect.entity;

/**
 * One picture or video of the device, as MediaFileLoader reads it; checked marks the pick in a grid.
 */
public class SelectMediaEntity {

    private final String path;
    private final long size;
    private final long duration;
    private boolean checked;

    public SelectMediaEntity(String path, long size, long duration) {
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /** Bytes. */
    public long getSize() {
        return size;
    }

    /** Play length in ms; 0 for a picture. */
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
