/*
 * Holds one category row, id and name, as a plain object, and keeps the table and key-column names
 * as constants.
 */
package com.evmetec.content.wasfalnaby.database;

/**
 * One category, a language. The table's columns stand in the order id, name.
 */
public class CategoryTable {

    public static class CategoryTableWrapper {
        public static final String TABLE_NAME = "category";
        public static final String FIELD_ID = "id";
    }

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
