/*
 * A plain holder: the id has only a setter, so it is written but not read back through this class,
 * while bookmark and read are kept as ints rather than booleans.
 */
package com.pelnefen.beststatus;

/**
 * One message of English_newstatus as the message pager reads it.
 */
public class Message {
    private int id;
    private String description;
    private int bookmark;
    private int read;

    public void setID(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
