/*
 * Holds one item row as a plain object. The wrapper's column names also serve as intent extra keys
 * between the activities: FIELD_CATEGORY_ID for the category and FIELD_ID for the tapped item.
 */
package com.evmetec.content.wasfalnaby.database;

/**
 * One item of a category. The table's columns stand in the order id, title, body, category id.
 */
public class ItemTable {

    public static class ItemTableWrapper {
        public static final String TABLE_NAME = "item";
        public static final String FIELD_ID = "id";
        public static final String FIELD_CATEGORY_ID = "category_id";
    }

    private int id;
    private String title;
    private String body;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
