/*
 * A plain holder that the launcher builds its rows from: getID keys the tap that opens a category,
 * while getTitle and getCount label the row.
 */
package com.pelnefen.beststatus;

/**
 * One category of English_status_new: its id, its name and the count of its messages.
 */
public class Category {
    private int id;
    private String title;
    private int count;

    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
