/*
 * Robolectric tests of choosing a vocabulary book, checked against the backend, the "userInfo"
 * preferences and the home panel. signInOnBook2 signs in and moves the server back to book 2
 * before MainActivity starts. openBooks then finds the BookFragment. selectInCategory taps a
 * category and a book, and answer taps a button on the resulting CommonDialog. serverBookId reads
 * the server's active book through the app's own book-list call, so the tests can check whether a
 * selection reached the server.
 */
package com.syritra.jgdc.business.vocabulary;

import static com.syritra.jgdc.SignIn.itemView;
import static com.syritra.jgdc.SignIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.PayH5Activity;
import com.syritra.jgdc.business.learning.LearningActivity;
import com.syritra.jgdc.business.learning.LearningFragment;
import com.syritra.jgdc.data.bean.BookBean;
import com.syritra.jgdc.data.bean.BookCategoryBean;
import com.syritra.jgdc.data.http.response.BookListResponse;
import com.syritra.jgdc.data.repository.UserRepo;

import app.dialog2.CommonDialog;
import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Choosing a book (BookActivity / BookFragment) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class VocabularyTest {

    static BookFragment openBooks() throws Exception {
        // Waits 1.5 s after setup so the book list can load, then returns the first BookFragment
        // found; an AssertionError is thrown if there is none.
        BookActivity activity = Robolectric.buildActivity(BookActivity.class).setup().get();
        SignIn.idle(1500);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookFragment) return (BookFragment) f;
        }
        throw new AssertionError("no book list");
    }

    /** Taps the row of the category, then the select button of the book in the category's card. */
    static void selectInCategory(BookFragment books, String category, String book) throws Exception {
        int at = -1;
        for (int i = 0; i < books.mAdapter.getData().size(); i++) {
            MultiItemEntity item = (MultiItemEntity) books.mAdapter.getData().get(i);
            // If several categories share the name, the last one wins; at stays -1 when none
            // matches.
            if (item instanceof BookCategoryBean && category.equals(((BookCategoryBean) item).getName())) at = i;
        }
        assertTrue("category " + category, at >= 0);
        // Adapter positions include header rows, so the data index is shifted by the header count.
        itemView(books.mRvBooks, at + books.mAdapter.getHeaderLayoutCount()).performClick();
        SignIn.idle(300);
        assertEquals(View.VISIBLE, books.mCvBooksSecondary.getVisibility());
        // The secondary list has no header offset; the first book with a matching name is tapped.
        for (int i = 0; i < books.secondaryAdapter.getData().size(); i++) {
            if (book.equals(((BookBean) books.secondaryAdapter.getData().get(i)).getName())) {
                itemView(books.mRvBookSecondary, i).findViewById(R.id.btn_select).performClick();
                SignIn.idle(300);
                return;
            }
        }
        throw new AssertionError("book " + book);
    }

    /** The latest dialog: it shows the given title, and the button is tapped. */
    static void answer(String title, int button) throws Exception {
        // The cast throws ClassCastException if the latest dialog is not a CommonDialog.
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, dialog.mTvTitle.getText().toString());
        dialog.findViewById(button).performClick();
        // Waits 1.5 s so the tapped button's follow-up (a server call, a new dialog or a started
        // activity) can finish.
        SignIn.idle(1500);
    }

    /** The server's current book, as the app's own book-list call reads it. */
    static Integer serverBookId() throws Exception {
        // A one-element array lets the callback write the result; it stays null on failure or if
        // no answer arrives within 1 s, and -1 means the server reports no active book.
        final Integer[] id = {null};
        new UserRepo().getBookList(new SimpleCallback<BookListResponse>() {
            @Override
            public void onSuccess(BookListResponse r) {
                id[0] = r.getActiveBook() == null ? -1 : r.getActiveBook().getId();
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
        SignIn.idle(1000);
        return id[0];
    }

    /** A paid user starts from the bought CET-4 book; the book and prefs of an earlier run are put back first. */
    static ActivityController<MainActivity> signInOnBook2(String phone) throws Exception {
        SignIn.as(phone);
        // The outcome is ignored; the 800 ms wait gives the change time to land before
        // MainActivity reads the user's book.
        new UserRepo().changeUserBook("2", new SimpleCallback<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
        SignIn.idle(800);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SignIn.idle(2000);
        return main;
    }

    @Test
    public void freeBookBecomesTheCurrentBookOnTheServerAndTheHomePanel() throws Exception {
        ActivityController<MainActivity> main = signInOnBook2("13900020093");
        BookFragment books = openBooks();
        // Confirms the reset to book 2 took effect before a new book is chosen.
        assertEquals("大学英语四级高频词", books.currentBookText.getText().toString());

        selectInCategory(books, "中考", "初中核心词汇");
        answer("确定更换为《初中核心词汇》吗？", R.id.btn_positive);

        assertEquals("更换词书成功", ((CommonDialog) ShadowDialog.getLatestDialog()).mTvTitle.getText().toString());
        assertEquals("初中核心词汇", books.currentBookText.getText().toString());
        // After the free book is confirmed, its id 1 is stored locally and, as checked next, on
        // the server.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getInt("currentVocabularyId", 0));
        assertEquals(Integer.valueOf(1), serverBookId());
        // Pausing and resuming lets the home panel refresh its shown book; the home panel is
        // fragment 0.
        main.pause().resume();
        SignIn.idle(1500);
        LearningFragment home = (LearningFragment) MainActivity.getFragments(main.get())[0];
        assertEquals("初中核心词汇", home.mTvLearningState.getText().toString());
    }

    @Test
    public void paidBookNotBoughtOffersBuyOrTrialAndStaysOffTheServer() throws Exception {
        signInOnBook2("13900020093");
        BookFragment books = openBooks();

        selectInCategory(books, "考研", "考研英语核心词");
        answer("需要购买后才能学习", R.id.btn_positive);

        assertNotNull("the purchase page opens", nextStarted(PayH5Activity.class));
        // Choosing to buy opens the purchase page but leaves both the server and the prefs on book
        // 2.
        assertEquals(Integer.valueOf(2), serverBookId());
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getInt("currentVocabularyId", 0));

        // The same book is selected again, this time with the negative button, which starts a
        // trial of book 3 and still leaves the server on book 2.
        selectInCategory(books, "考研", "考研英语核心词");
        answer("需要购买后才能学习", R.id.btn_negative);

        Intent trial = nextStarted(LearningActivity.class);
        assertNotNull("a trial session starts", trial);
        assertTrue(trial.getBooleanExtra(LearningActivity.isInTrial, false));
        assertEquals(3, trial.getIntExtra("bookId", 0));
        assertEquals(Integer.valueOf(2), serverBookId());
    }

    @Test
    public void unpaidUserChoosingABookStartsATrialWithoutChangingTheServer() throws Exception {
        SignIn.as("13900020001");
        Robolectric.buildActivity(MainActivity.class).setup();
        SignIn.idle(2000);
        BookFragment books = openBooks();

        selectInCategory(books, "中考", "初中核心词汇");

        Intent trial = nextStarted(LearningActivity.class);
        assertNotNull(trial);
        assertTrue(trial.getBooleanExtra(LearningActivity.isInTrial, false));
        // -1 means the server still reports no active book for this unpaid account after the trial
        // starts.
        assertEquals(Integer.valueOf(-1), serverBookId());
    }
}
