package com.almelix.hinditext.View;

/**
 * One row from the database: a category (id, name) or a quote (id, text).
 */
public class EB_CategoryItem {
    private String categoryID;
    private String categoryName;

    public EB_CategoryItem(String categoryID, String categoryName) {
        this.categoryID = categoryID;
        this.categoryName = categoryName;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
