/*
 * Holds one process-wide cached book list, set through setBooks, and answers lookups against it;
 * until a list is set, every query returns null or false.
 */
package com.syritra.jgdc.business.vocabulary;

import com.syritra.jgdc.data.bean.BookBean;
import com.syritra.jgdc.data.http.response.BookListResponse;

public class DataStorage {
    private static DataStorage sInstance;

    private DataStorage() {

    }

    public static DataStorage getInstance() {
        if (sInstance == null) {
            synchronized (DataStorage.class) {
                if (sInstance == null) {
                    sInstance = new DataStorage();
                }
            }
        }
        return sInstance;
    }

    /**
     * The cached book list. It stays null until setBooks is called, and a later call replaces it.
     */
    private BookListResponse mBooks;

    /**
     * True only when the book is found in the cache, has type 2 and is not bought; an unknown id
     * or an empty cache yields false.
     */
    public boolean isBookNotBought(int id) {
        if (mBooks != null) {
            BookBean book = getBookById(id);
            return book != null && book.getType() == 2 && !book.isBought();
        }
        return false;
    }

    public BookBean getBookById(int id) {
        if (mBooks != null) {
            // Linear scan; if ids repeat, the first match in getAllBooks order wins.
            for (BookBean book : mBooks.getAllBooks()) {
                if (book.getId() == id) {
                    return book;
                }
            }
        }
        return null;
    }

    /**
     * Resolves the active book's id through the response's own getBookById, so the result comes
     * from that lookup rather than the activeBook object. Returns null when nothing is cached or
     * no book is active.
     */
    public BookBean getActive() {
        if (mBooks != null) {
            if (mBooks.getActiveBook() == null) {
                return null;
            }
            return mBooks.getBookById(mBooks.getActiveBook().getId());
        }
        return null;
    }

    public BookListResponse getBooks() {
        return mBooks;
    }

    public void setBooks(BookListResponse books) {
        mBooks = books;
    }
}
