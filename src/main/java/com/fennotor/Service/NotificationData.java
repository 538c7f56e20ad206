/*
 * Serializable record for one scheduled notification: id is the notification id, content and
 * subtitle become its text, time is the epoch-millisecond moment after which it is due, and
 * enabled is cleared when the user dismisses it.
 */
package com.fennotor.Service;

import java.io.Serializable;

public class NotificationData implements Serializable {
    private int id;
    /**
     * Holds the entry's key, which NotificationHelper also uses as the delete intent's action so
     * the receiver can find the entry again.
     */
    private String title;
    private String subtitle;
    private String content;
    private boolean enabled;
    private long time;

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getId() {
        return id;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getContent() {
        return content;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public long getTime() {
        return time;
    }
}
