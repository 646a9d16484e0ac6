package com.syritra.jgdc.data.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A word-book category from user/book-list, with its books as sub-items. Item type 0 is a
 * category cell; the app adds rows of type 1 (section) and 3 (title) with a name only.
 * Categories are equal when their ids are, so a book's own copy finds the listed one.
 */
public class BookCategoryBean extends AbstractExpandableItem<BookBean> implements MultiItemEntity, Serializable {

    public int id;
    public String name;
    public String cover;
    public int itemType;

    public BookCategoryBean() {
    }

    public BookCategoryBean(int itemType, String name) {
        this.itemType = itemType;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BookCategoryBean && ((BookCategoryBean) o).id == id
                && ((BookCategoryBean) o).itemType == itemType;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "BookCategoryBean{id=" + id + ", name='" + name + "'}";
    }
}
