/*
 * A plain holder whose subTitle and description have getters but no setters, so they always read
 * null, and read has no setter, so it always reads 0; the id can be set but not read back here.
 */
package com.pelnefen.beststatus;

/**
 * One row of a category's message list. getAllRows sets the id, title and bookmark; the sub
 * title, description and read flag stay unset.
 */
public class RowsData {
    private int id;
    private String title;
    private String subTitle;
    private String description;
    private int bookmark;
    private int read;

    public void setID(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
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
}
