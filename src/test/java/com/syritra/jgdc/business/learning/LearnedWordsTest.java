/*
 * Robolectric tests that sign in as seeded accounts, drive the learning screens by clicking views
 * and idling, and check the text shown, the "userInfo" shared preferences and what UserRepo
 * fetches. The first test picks a learning mode in a wheel dialog. It expects the stored mode and
 * the count of new words in the next fetch to match that choice, and a choice of index 0 to be
 * refused. The second test moves three words, then follows them through today's list, one-by-one
 * paging, the all-books tabs, a book's two groupings and one familiarity list.
 */
package com.syritra.jgdc.business.learning;

import static com.syritra.jgdc.SignIn.itemView;
import static com.syritra.jgdc.SignIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.business.SimpleWordsActivity;
import com.syritra.jgdc.data.bean.MoveWordBean;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.http.request.MoveWordRequest;
import com.syritra.jgdc.data.http.response.WordResponse;
import com.syritra.jgdc.data.repository.UserRepo;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Learning mode and the learned-word lists (today's, all, by book, by group, one by one). */
@RunWith(RobolectricTestRunner.class)
public class LearnedWordsTest {

    /**
     * Builds a callback that overrides only onFailure and turns any API error into an
     * AssertionError carrying the error's message, so a refused setup call raises an error instead
     * of passing silently.
     */
    static <T> SimpleCallback<T> mustSucceed() {
        return new SimpleCallback<T>() {
            @Override
            public void onFailure(ApiException e) {
                throw new AssertionError(e.getMsg());
            }
        };
    }

    /**
     * Forces an exact 1080 by 1920 measure and layout so the view and its pages get real bounds,
     * then idles 200 ms for posted work; the book screen's lists are read only after this, so
     * their laid-out rows can be counted.
     */
    static void settle(View view) throws InterruptedException {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        SignIn.idle(200);
    }

    /**
     * Reads the word on screen from the activity's integralWord field rather than from a view.
     */
    static String shownWord(WordActivity words) {
        return words.integralWord.getWord().getWordName();
    }

    @Test
    public void learningModeSetsTheNewWordsOfTheNextSession() throws Exception {
        SignIn.as("13900020004");
        UserRepo repo = new UserRepo();
        repo.changeUserBook("1", mustSucceed());
        SignIn.idle(800);
        LearningModeActivity mode = Robolectric.buildActivity(LearningModeActivity.class).setup().get();

        mode.findViewById(R.id.item_mode).performClick();
        SignIn.idle(300);
        // With wheel index 3 the test expects the preference to hold 3 and the next fetch to hold
        // three words whose relationStatus is 0.
        mode.mDialog.mWheelData.setCurrentItem(3);
        mode.mDialog.getView().findViewById(R.id.btn_confirm).performClick();
        SignIn.idle(1000);

        TextView secondary = mode.mItemMode.findViewById(R.id.tv_title_secondary);
        assertEquals("复习优先", secondary.getText().toString());
        assertTrue("the mode readable on white", secondary.getCurrentTextColor() != android.graphics.Color.WHITE);
        assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getInt("learningMode", 0));
        // A one-element array lets the anonymous callback write the count; it starts at -1, so a
        // callback that never runs fails the assertion below instead of reading as zero.
        final int[] newWords = {-1};
        repo.getWords(new SimpleCallback<WordResponse>() {
            @Override
            public void onSuccess(WordResponse data) {
                newWords[0] = 0;
                for (WordBean w : data.getWords()) if (w.getRelationStatus() == 0) newWords[0]++;
            }
        });
        SignIn.idle(1000);
        assertEquals("the next session's new words", 3, newWords[0]);

        mode.findViewById(R.id.item_mode).performClick();
        SignIn.idle(300);
        // Index 0 is outside the accepted range, so confirming only shows the range toast and the
        // stored mode stays 3 from the first choice.
        mode.mDialog.mWheelData.setCurrentItem(0);
        mode.mDialog.getView().findViewById(R.id.btn_confirm).performClick();
        SignIn.idle(1000);
        assertEquals("每日新词数须在 1 到 200 之间", ShadowToast.getTextOfLatestToast());
        assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getInt("learningMode", 0));
    }

    @Test
    public void learnedWordsShowTodayAndByBookGroupAndOneByOne() throws Exception {
        // Gives every media source a 1000 ms duration and no preparation delay, so the word
        // screen's audio can prepare under the shadow media player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SignIn.as("13900020005");
        UserRepo repo = new UserRepo();
        repo.changeUserBook("1", mustSucceed());
        // Marks two words as recognized and one as mastered, so all three count as learned today
        // and the mastered one fills the mastered level checked at the end.
        repo.moveWord(1001, MoveWordRequest.State.RECOGNIZE, LearnedWordsTest.<MoveWordBean>mustSucceed());
        repo.moveWord(1002, MoveWordRequest.State.RECOGNIZE, LearnedWordsTest.<MoveWordBean>mustSucceed());
        repo.moveWord(2001, MoveWordRequest.State.MASTERED, LearnedWordsTest.<MoveWordBean>mustSucceed());
        SignIn.idle(1000);

        TodayLearnedActivity today = Robolectric.buildActivity(TodayLearnedActivity.class).setup().get();
        SignIn.idle(1500);
        List<String> todays = new ArrayList<>();
        for (int i = 0; i < today.mAdapter.getData().size(); i++) todays.add(SignIn.rowText(today.mRvTodayLearned, i, R.id.tv_word));
        assertTrue(todays.toString(), todays.containsAll(Arrays.asList("apple", "borrow", "abandon")));
        // Opening the second-to-last row leaves exactly one word ahead: the first next reaches the
        // last row, the second has nothing more and only shows a toast, and previous then goes
        // back.
        int last = todays.size() - 1;
        itemView(today.mRvTodayLearned, last - 1).performClick();
        // nextStarted supplies the intent that the row click started, so the word screen is built
        // with the same extras.
        WordActivity words = Robolectric.buildActivity(WordActivity.class, nextStarted(WordActivity.class)).setup().get();
        SignIn.idle(1500);
        String second = shownWord(words);
        assertEquals(todays.get(last - 1), second);
        words.findViewById(R.id.btn_next).performClick();
        SignIn.idle(1500);
        assertEquals(todays.get(last), shownWord(words));
        words.findViewById(R.id.btn_next).performClick();
        SignIn.idle(300);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        words.findViewById(R.id.btn_previous).performClick();
        SignIn.idle(1500);
        assertEquals(second, shownWord(words));

        TotalLearnedActivity total = Robolectric.buildActivity(TotalLearnedActivity.class).setup().get();
        SignIn.idle(1500);
        // Fragment 0 is the first tab's book list; switching both the segment tab and the pager
        // brings up the second list, found at index 1.
        TotalLearnedActivity.ListFragment gameBooks = (TotalLearnedActivity.ListFragment) total.getSupportFragmentManager().getFragments().get(0);
        assertEquals("初中核心词汇", SignIn.rowText(gameBooks.mRvBooks, 0, R.id.tv_name_game));
        total.mSegmentTab.setCurrentTab(1);
        total.mVpContainer.setCurrentItem(1);
        SignIn.idle(300);
        TotalLearnedActivity.ListFragment paidBooks = (TotalLearnedActivity.ListFragment) total.getSupportFragmentManager().getFragments().get(1);
        assertEquals("大学英语四级高频词", SignIn.rowText(paidBooks.mRvBooks, 0, R.id.tv_name_game));
        itemView(paidBooks.mRvBooks, 0).performClick();
        LearnedWordsInBookActivity book = Robolectric.buildActivity(LearnedWordsInBookActivity.class, nextStarted(LearnedWordsInBookActivity.class))
                .setup().get();
        SignIn.idle(1500);
        settle(book.mVpContainer);
        LearnedWordsInBookActivity.ListFragment byTheme = null;
        LearnedWordsInBookActivity.ListFragment byFamiliarity = null;
        // The two list fragments are told apart by their groupByTheme flag, not by their order in
        // the fragment manager; fragments of other types are skipped.
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof LearnedWordsInBookActivity.ListFragment)) continue;
            if (((LearnedWordsInBookActivity.ListFragment) f).groupByTheme) byTheme = (LearnedWordsInBookActivity.ListFragment) f;
            else byFamiliarity = (LearnedWordsInBookActivity.ListFragment) f;
        }
        assertEquals("第1单元", SignIn.rowText(byTheme.mRvWords, 0, R.id.tv_name_game));
        // Row 4 is fetched before the child count is asserted; clicking it passes position 4 as
        // the familiarity extra, and the list that opens must hold exactly one row.
        View masteredRow = itemView(byFamiliarity.mRvWords, 4);
        assertEquals(6, byFamiliarity.mRvWords.getChildCount());   // the six levels, laid out
        masteredRow.performClick();
        Intent mastered = nextStarted(SimpleWordsActivity.class);
        assertEquals(4, mastered.getIntExtra("familiarity", -1));
        SimpleWordsActivity list = Robolectric.buildActivity(SimpleWordsActivity.class, mastered).setup().get();
        assertEquals("abandon", SignIn.rowText(list.mRvWords, 0, R.id.tv_word));
        assertEquals(1, list.mRvWords.getChildCount());
    }
}
