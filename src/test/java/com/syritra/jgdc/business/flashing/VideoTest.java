/*
 * Robolectric tests run the short-video screens against a backend shared across runs: the feed and
 * its mobile-data consent, double-tap like and follow, the follow feed with inline comments, the
 * liked and following lists, comment threads with reply, like, delete and report, tag and author
 * pages, share and save, and comment paging. Each test passes a phone from newPhone to SignIn.as,
 * opens screens through open, openFeed or openPlayingFeed, acts through clicks or dispatched
 * touches, idles, and then checks adapters and views. What the server kept is checked by opening a
 * list again. row lays a RecyclerView out so a given position has an item view to tap, and the
 * comment helpers build on it.
 */
package com.syritra.jgdc.business.flashing;

import static com.syritra.jgdc.SignIn.idle;
import static com.syritra.jgdc.SignIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.business.flashing.activity.FlashingActivity;
import com.syritra.jgdc.business.flashing.activity.FlashingMainActivity;
import com.syritra.jgdc.business.flashing.activity.FollowActivity;
import com.syritra.jgdc.business.flashing.activity.FollowFlashingActivity;
import com.syritra.jgdc.business.flashing.activity.LikeActivity;
import com.syritra.jgdc.business.flashing.activity.PersonalActivity;
import com.syritra.jgdc.business.flashing.activity.ReportActivity;
import com.syritra.jgdc.business.flashing.activity.ReportReasonActivity;
import com.syritra.jgdc.business.flashing.activity.TagActivity;
import com.syritra.jgdc.business.flashing.dialog.SendCommentDialog;
import com.syritra.jgdc.business.flashing.fragment.CommentFragment;
import com.syritra.jgdc.business.flashing.fragment.FlashingFollowFragment;
import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;
import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;
import com.syritra.jgdc.business.flashing.widget.FlashingAdapter;
import com.syritra.jgdc.business.flashing.widget.WordsSheet;
import com.syritra.jgdc.data.bean.CommentItemBean;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.FollowBean;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The short-video screens against the backend replacement: feed, follow feed, likes, follows, comments, tags, pages, share. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /** A new user per run (the shared backend keeps state between runs): 1390005 + the job's digit + 3 random digits. */
    static String newPhone(int job) {
        // String.format pads the random value to three digits, so 7 becomes "007". With the job
        // digits 0 to 9 used here every phone has 7 + 1 + 3 = 11 digits.
        return "1390005" + job + String.format("%03d", new java.util.Random().nextInt(1000));
    }

    /** A fresh start: the app-wide "played on mobile data this run" flag is off, as in a new process. */
    @Before
    public void freshStart() {
        vocabulary.LearningManager.getInstance().setTrial(false);
    }

    /**
     * Builds a new FlashingMainActivity on each call, so a call after an action shows the list as
     * freshly loaded rather than the earlier adapter's data.
     */
    private static FlashingFragment openFeed() throws Exception {
        FlashingMainActivity main = Robolectric.buildActivity(FlashingMainActivity.class).setup().get();
        idle(1500);
        return main.mFragment.flashingFragment;
    }

    /**
     * Sends a down and then an up at the same point, 50 ms apart by event time. Two calls with
     * downs 150 ms apart form a double tap within the platform's double-tap timeout.
     */
    private static void tap(View v, long downAt) {
        v.dispatchTouchEvent(MotionEvent.obtain(downAt, downAt, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(downAt, downAt + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void feedPlaysAfterConsentLikesFollowsAndShowsWords() throws Exception {
        SignIn.as(newPhone(0));
        // Reaches the feed the way a user does: the main screen's pager is set to tab 2 and the
        // review fragment's flashing block is clicked.
        com.syritra.jgdc.business.MainActivity home = Robolectric.buildActivity(com.syritra.jgdc.business.MainActivity.class).setup().get();
        home.mVpContainer.setCurrentItem(2, false);
        idle(1000);
        // The ReviewFragment is found by type among all the manager's fragments, not by pager
        // index.
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.syritra.jgdc.business.review.ReviewFragment) f.getView().findViewById(R.id.block_flashing).performClick();
        }
        // Opens FlashingMainActivity from the intent the review tab started, not from a new one.
        FlashingMainActivity main = open(FlashingMainActivity.class, nextStarted(FlashingMainActivity.class));
        FlashingFragment feed = main.mFragment.flashingFragment;
        assertTrue(feed.mAdapter.getData().size() > 0);
        // Off Wi-Fi the first play waits for the mobile-data consent.
        assertTrue(feed.mMobileNetDialog.isShowing());
        // The player must stay stopped while the consent dialog is up.
        assertFalse(feed.mPlayer.isPlaying());
        ((CheckBox) feed.mMobileNetDialog.findViewById(R.id.cb_extra)).setChecked(true);
        // cb_extra is checked before accepting, so the choice is remembered; the next assertion
        // reads it from userInfo with a default of false, so only a stored true passes.
        feed.mMobileNetDialog.findViewById(R.id.btn_positive).performClick();
        idle(1000);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getBoolean("videoIgnoringMobileNet", false));
        assertTrue(feed.mPlayer.isPlaying());

        FlashingVideoBean first = feed.mAdapter.getData().get(0);
        int likes = first.getLc();
        // Both taps are timed from one uptime base, so the second down falls 150 ms after the
        // first. The like count must then be exactly one higher than the bean held before.
        long t = SystemClock.uptimeMillis();
        tap(feed.mControllerView, t);
        tap(feed.mControllerView, t + 150);
        idle(800);
        FlashingAdapter.FlashingHolder holder = feed.getViewHolder(0);
        assertTrue(holder.mBtnLike.isChecked());
        assertEquals(String.valueOf(likes + 1), holder.mTvLikeCount.getText().toString());

        // Tapping the head's add button follows the author; the button must then be gone.
        holder.mCivHeadAdd.performClick();
        idle(800);
        assertEquals(View.GONE, holder.mCivHeadAdd.getVisibility());

        // The words sheet must list as many words as the video bean's word details.
        holder.mBtnSeeMore.performClick();
        idle(500);
        WordsSheet sheet = feed.mWordsSheet;
        assertTrue(sheet.isAdded());
        assertEquals(first.getWordDetailList().size(), WordsSheet.getWords(sheet).size());

        // The server holds the like and the follow: a fresh feed says so.
        FlashingFragment again = openFeed();
        FlashingVideoBean same = null;
        // The video is found by id in the new feed, since its position may differ; if it is
        // absent, same stays null and the next check fails.
        for (FlashingVideoBean b : again.mAdapter.getData()) if (b.getVideoId().equals(first.getVideoId())) same = b;
        assertNotNull(same);
        assertTrue(same.isLike());
        assertTrue(same.isSubscribe());
    }

    /** Opens the feed and accepts the mobile-data dialog, so the page plays. */
    private static FlashingFragment openPlayingFeed() throws Exception {
        FlashingFragment feed = openFeed();
        // The dialog is accepted without checking cb_extra, so nothing is remembered and each
        // later open may ask again; when it does not show, nothing is clicked.
        if (feed.mMobileNetDialog.isShowing()) {
            feed.mMobileNetDialog.findViewById(R.id.btn_positive).performClick();
            idle(500);
        }
        return feed;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(1500);
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays the list out at a fixed 1080×1920, so the positions in that area get
        // bound view holders. Without a layout, findViewHolderForAdapterPosition returns null and
        // .itemView throws NullPointerException; the same happens for a position outside the
        // laid-out area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String serverLog() throws Exception {
        // Reads the whole backend log file as UTF-8 on every call, so each check sees everything
        // written so far.
        return new String(Files.readAllBytes(SignIn.serverLog()), StandardCharsets.UTF_8);
    }

    @Test
    public void followFeedShowsCountsTakesInlineCommentsAndOpensThePager() throws Exception {
        SignIn.as(newPhone(1));
        FlashingFragment feed = openPlayingFeed();
        FlashingVideoBean first = feed.mAdapter.getData().get(0);
        // Follows the first video's author so the follow tab has something to list.
        feed.getViewHolder(0).mCivHeadAdd.performClick();
        idle(800);
        FlashingMainActivity main = (FlashingMainActivity) feed.getActivity();
        main.mFragment.tvFollow.performClick();
        FlashingFollowFragment follow = main.mFragment.followFragment;
        // autoRefresh starts the follow list's first load; the idle after it lets the answer
        // arrive.
        follow.mRefreshLayout.autoRefresh();
        idle(2000);
        assertTrue(follow.adapter.getData().size() > 0);
        // Every video in the follow feed must belong to the one author just followed.
        for (FlashingVideoBean b : follow.adapter.getData()) assertEquals(first.getUser().getId(), b.getUser().getId());
        assertTrue(follow.tvFollow.getText().toString().contains("1"));
        assertTrue(follow.likeCountView.getText().toString().contains("0"));

        RecyclerView list = follow.getRecyclerView();
        // Adapter positions count header rows, so the first data row is at getHeaderLayoutCount(),
        // while getData() starts at 0.
        int headers = follow.adapter.getHeaderLayoutCount();
        row(list, headers).findViewById(R.id.iv_like).performClick();
        idle(800);
        assertTrue(follow.adapter.getData().get(0).isLike());
        assertTrue(follow.likeCountView.getText().toString().contains("1"));

        row(list, headers).findViewById(R.id.tv_add_comment).performClick();
        idle(500);
        SendCommentDialog send = follow.commentDialog;
        send.commentInput.setText("nice one");
        send.getView().findViewById(R.id.submit).performClick();
        idle(1000);
        FlashingVideoBean commented = follow.adapter.getData().get(0);
        // The new inline comment must be first in the video's comment list.
        assertEquals("nice one", commented.getCommentList().get(0).getContent());

        row(list, headers).findViewById(R.id.fl_video_container).performClick();
        idle(300);
        Intent pager = nextStarted(FollowFlashingActivity.class);
        assertNotNull(pager);
        FollowFlashingActivity full = open(FollowFlashingActivity.class, pager);
        // The pager must open on the tapped video: its first item has the same id.
        assertEquals(commented.getVideoId(), FollowFlashingFragment.getAdapter(full.followFragment).getData().get(0).getVideoId());
    }

    @Test
    public void likesAndFollowsStayInStepAcrossTheLikedAndFollowingLists() throws Exception {
        SignIn.as(newPhone(2));
        FlashingFragment feed = openPlayingFeed();
        FlashingVideoBean first = feed.mAdapter.getData().get(0);
        FlashingAdapter.FlashingHolder holder = feed.getViewHolder(0);
        // Likes the first video and follows its author on the same holder, then waits once for
        // both.
        holder.mLlLike.performClick();
        holder.mCivHeadAdd.performClick();
        idle(800);

        // LikeActivity and FollowActivity are opened with empty intents; they list the signed-in
        // user's own likes and follows.
        LikeActivity liked = open(LikeActivity.class, new Intent());
        assertEquals(1, liked.likeAdapter.getData().size());
        assertEquals(first.getVideoId(), liked.likeAdapter.getData().get(0).getVideoId());
        assertTrue(liked.tvAccount.getText().toString().contains("1"));
        // Unliking in the feed reaches the open liked list.
        holder.mLlLike.performClick();
        idle(800);
        // The open LikeActivity's item is updated in place to unliked but stays in the list; only
        // a newly opened LikeActivity drops it.
        assertFalse(liked.likeAdapter.getData().get(0).isLike());
        assertEquals(0, open(LikeActivity.class, new Intent()).likeAdapter.getData().size());

        FollowActivity following = open(FollowActivity.class, new Intent());
        FollowBean.ListBean owner = following.followAdapter.getData().get(0);
        assertEquals(first.getUser().getId(), owner.getId());
        assertTrue(owner.isSubscribe());
        // Taps the follow button of the first data row, at the header count.
        row(following.getRecyclerView(), following.followAdapter.getHeaderLayoutCount()).findViewById(R.id.tv_follow).performClick();
        idle(800);
        // owner is the object the adapter holds, so its flag shows the in-place unfollow.
        assertFalse(owner.isSubscribe());
        // The feed hears of the unfollow, and the server holds it.
        assertFalse(first.isSubscribe());
        // A newly opened following list must be empty, which shows the server dropped the follow.
        assertEquals(0, open(FollowActivity.class, new Intent()).followAdapter.getData().size());
    }

    private static CommentFragment openComments(FlashingFragment feed) throws Exception {
        // Opens comments through holder 0's comment layout, so it only reaches the first video;
        // openCommentsAt reaches any position.
        feed.getViewHolder(0).mLlComment.performClick();
        idle(1500);
        return feed.mCommentFragment;
    }

    private static void send(CommentFragment comments, String text) throws Exception {
        // The send dialog must already be open, through llSend for a new comment or a row tap for
        // a reply.
        SendCommentDialog dialog = comments.sendCommentDialog;
        dialog.commentInput.setText(text);
        dialog.getView().findViewById(R.id.submit).performClick();
        idle(1000);
    }

    private static int indexOf(CommentFragment comments, String content) {
        // Returns the data index of the first comment with exactly this content, or -1; add the
        // header count to turn it into an adapter position.
        java.util.List<CommentItemBean> items = comments.adapter.getData();
        for (int i = 0; i < items.size(); i++) if (content.equals(items.get(i).getContent())) return i;
        return -1;
    }

    private static AlertDialog longPress(CommentFragment comments, int index) {
        // The data index is turned into an adapter position by adding the header count, and the
        // row at that position gets a long click.
        row(comments.getRecyclerView(), index + comments.adapter.getHeaderLayoutCount()).performLongClick();
        // Idles the main looper so the menu dialog is shown before the latest dialog is taken and
        // cast to the support AlertDialog.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static java.util.List<String> menu(AlertDialog dialog) {
        java.util.List<String> items = new java.util.ArrayList<>();
        // Reads each list item's string form in adapter order, so entries can be matched by text
        // rather than by fixed index.
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) items.add(String.valueOf(dialog.getListView().getAdapter().getItem(i)));
        return items;
    }

    @Test
    public void commentsListReplyLikeDeleteOwnAndReportOthers() throws Exception {
        // Another user comments first.
        String tag = newPhone(3);
        // The first user writes the comment that the second user will later reply to, like and
        // report.
        SignIn.as(tag);
        FlashingFragment feed = openPlayingFeed();
        String videoId = feed.mAdapter.getData().get(0).getVideoId();
        // Each text carries the run's phone, so comments left on the shared backend by other runs
        // cannot be matched by mistake.
        String theirText = "from someone else " + tag, mineText = "mine " + tag, replyText = "a reply " + tag;
        CommentFragment comments = openComments(feed);
        comments.llSend.performClick();
        idle(300);
        send(comments, theirText);

        SignIn.as(newPhone(4));
        feed = openPlayingFeed();
        int at = 0;
        while (!feed.mAdapter.getData().get(at).getVideoId().equals(videoId)) at++;
        // The video is found by id in the second user's feed, since its position may differ, and
        // opened through the adapter listener at that position.
        comments = openCommentsAt(feed, at);
        int theirs = indexOf(comments, theirText);
        assertTrue(theirs >= 0);

        int count = comments.mCount;
        comments.llSend.performClick();
        idle(300);
        send(comments, mineText);
        int mine = indexOf(comments, mineText);
        assertTrue(mine >= 0);
        // Sending must raise the fragment's count by exactly one, and the title must show the new
        // number.
        assertEquals(count + 1, comments.mCount);
        assertTrue(comments.tvTitle.getText().toString().contains(String.valueOf(count + 1)));

        // Reply to the other user's comment.
        row(comments.getRecyclerView(), indexOf(comments, theirText) + comments.adapter.getHeaderLayoutCount()).performClick();
        // Tapping the other user's row opens the send dialog as a reply to that comment.
        idle(300);
        send(comments, replyText);
        assertTrue(indexOf(comments, replyText) >= 0);

        // Like it, then like it off again.
        CommentItemBean other = comments.adapter.getData().get(indexOf(comments, theirText));
        // other is the adapter's own bean, so the like below is seen as an in-place change in
        // isLike and getLc.
        int lc = other.getLc();
        row(comments.getRecyclerView(), indexOf(comments, theirText) + comments.adapter.getHeaderLayoutCount()).findViewById(R.id.iv_like).performClick();
        idle(800);
        assertTrue(other.isLike());
        assertEquals(lc + 1, other.getLc());

        // Only one's own comment offers delete; another's offers report.
        AlertDialog ownMenu = longPress(comments, indexOf(comments, mineText));
        // On one's own comment the menu holds delete and not report.
        assertTrue(menu(ownMenu).contains(comments.getString(R.string.deleter)));
        assertFalse(menu(ownMenu).contains(comments.getString(R.string.report)));
        // The delete entry is clicked at its index found by text, so the check does not depend on
        // menu order.
        shadowOf(ownMenu.getListView()).performItemClick(menu(ownMenu).indexOf(comments.getString(R.string.deleter)));
        idle(1000);
        assertEquals(-1, indexOf(comments, mineText));

        AlertDialog otherMenu = longPress(comments, indexOf(comments, theirText));
        // On another user's comment there is no delete entry; report is clicked by its text.
        assertFalse(menu(otherMenu).contains(comments.getString(R.string.deleter)));
        shadowOf(otherMenu.getListView()).performItemClick(menu(otherMenu).indexOf(comments.getString(R.string.report)));
        idle(300);
        Intent reasons = nextStarted(ReportReasonActivity.class);
        assertNotNull(reasons);
        ReportReasonActivity reasonScreen = open(ReportReasonActivity.class, reasons);
        RecyclerView reasonList = reasonScreen.findViewById(R.id.recycler_view);
        // A group's title row reads the group's name, not a number.
        assertEquals("违法违规", ((android.widget.TextView) row(reasonList, 0).findViewById(R.id.tv_head_name)).getText().toString());
        // Row 0 is the group's title row, so row 1 is the first reason under it.
        row(reasonList, 1).performClick();
        idle(300);
        Intent report = nextStarted(ReportActivity.class);
        assertNotNull(report);
        ReportActivity reportScreen = open(ReportActivity.class, report);
        reportScreen.etComment.setText("spam");
        // The report is sent by tapping its word.
        SignIn.byWord(reportScreen, "提交").performClick();
        idle(1000);
        assertTrue(reportScreen.isFinishing());
        // The backend log must record the report with the reported comment's id.
        assertTrue(serverLog().contains("[REPORT] comment " + other.getId() + " reported"));

        // A fresh list from the server: the deleted one is gone, the reply and the like are kept.
        CommentFragment again = openCommentsAt(feed, at);
        // A list loaded again from the server must lack the deleted comment but keep the reply and
        // the like.
        assertEquals(-1, indexOf(again, mineText));
        assertTrue(indexOf(again, replyText) >= 0);
        assertTrue(again.adapter.getData().get(indexOf(again, theirText)).isLike());
    }

    @Test
    public void commentSheetStaysInSightWithItsRowsAfterEachLoad() throws Exception {
        String phone = newPhone(9);
        SignIn.as(phone);
        CommentFragment comments = openComments(openPlayingFeed());
        comments.llSend.performClick();
        idle(300);
        send(comments, "in sight " + phone);
        // Each answer ends in onPageShow, which hides the sending view: not the sheet, its list or its send bar.
        assertEquals(View.GONE, comments.llEmptyRoot.getVisibility());
        assertTrue(comments.getRecyclerView().isShown());
        assertTrue(comments.llSend.isShown());
        // The new comment's own row, found by content and offset by the headers, must be shown
        // too.
        assertTrue(row(comments.getRecyclerView(), indexOf(comments, "in sight " + phone) + comments.adapter.getHeaderLayoutCount()).isShown());
    }

    private static CommentFragment openCommentsAt(FlashingFragment feed, int position) throws Exception {
        // Calls the adapter's onComment listener directly with the position and its bean, so
        // videos that have no bound holder can be reached without scrolling.
        feed.mAdapter.itemActionListener.onComment(position, feed.mAdapter.getData().get(position));
        idle(1500);
        return feed.mCommentFragment;
    }

    @Test
    public void tagChipAndAuthorPageListTheirVideosFollowAndFilterByTag() throws Exception {
        SignIn.as(newPhone(5));
        FlashingFragment feed = openPlayingFeed();
        FlashingVideoBean first = feed.mAdapter.getData().get(0);
        FlashingAdapter.FlashingHolder holder = feed.getViewHolder(0);
        // Takes the first entry of the comma-separated tags string as the tag to follow through
        // the screens.
        String tag = first.getTags().split(",")[0];

        holder.mLlTags.getChildAt(0).performClick();
        TagActivity tagScreen = open(TagActivity.class, nextStarted(TagActivity.class));
        assertTrue(tagScreen.tagAdapter.getData().size() > 0);
        // Wrapping both sides in commas matches whole tags only: with tags "ab,c", checking tag
        // "a" compares ",ab,c," against ",a," and fails.
        for (FlashingVideoBean b : tagScreen.tagAdapter.getData()) assertTrue(("," + b.getTags() + ",").contains("," + tag + ","));
        row(tagScreen.getRecyclerView(), 0).performClick();
        // The pager opened from the first tag row must start on that row's video.
        FlashingActivity tagPager = open(FlashingActivity.class, nextStarted(FlashingActivity.class));
        assertEquals(tagScreen.tagAdapter.getData().get(0).getVideoId(), tagPager.mFlashingFragment.mAdapter.getData().get(0).getVideoId());

        holder.mllHead.performClick();
        PersonalActivity page = open(PersonalActivity.class, nextStarted(PersonalActivity.class));
        // The author page must show the first video's author name, and every listed work must be
        // by that author.
        assertEquals(first.getUser().getNickName(), page.tvName.getText().toString());
        java.util.List<FlashingVideoBean> works = page.videoListFragment.videoAdapter.getData();
        assertTrue(works.size() > 0);
        for (FlashingVideoBean b : works) assertEquals(first.getUser().getId(), b.getUser().getId());
        String fans = page.tvFan.getText().toString();
        page.tvFollow.performClick();
        idle(800);
        // Following from the page switches the button to the followed text and also updates the
        // feed's bean for that video.
        assertEquals(page.getString(R.string.have_follow), page.tvFollow.getText().toString());
        assertTrue(first.isSubscribe());
        // Another author's follow change leaves this page's button as it is.
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.model.UserPinState(first.getUser().getId() + 1, false));
        // An event for another user id (this author's id plus one) must leave the button
        // unchanged.
        assertEquals(page.getString(R.string.have_follow), page.tvFollow.getText().toString());
        // Opened with no author, the page closes.
        assertTrue(open(PersonalActivity.class, new Intent()).isFinishing());
        // Other runs share the backend: the count grows by this follow at least.
        assertTrue(Integer.parseInt(open(PersonalActivity.class, new Intent(page.getIntent())).tvFan.getText().toString()) >= Integer.parseInt(fans) + 1);

        // Filter the author's works by one tag.
        page.btnNavigation.performClick();
        // Opens the tag filter; the idle lets the author's tag list load before a row is picked.
        idle(1000);
        java.util.List<com.syritra.jgdc.data.bean.TagListBean.ListBean> tags = page.tagSelectFragment.tagAdapter.getData();
        int pick = 0;
        while (!tags.get(pick).getName().equals(tag)) pick++;
        // Selects the row of the first video's tag, offset by the tag list's headers; tvSure
        // applies the filter.
        row(page.tagSelectFragment.getRecyclerView(), pick + page.tagSelectFragment.tagAdapter.getHeaderLayoutCount()).performClick();
        page.tvSure.performClick();
        idle(1500);
        works = page.videoListFragment.videoAdapter.getData();
        assertTrue(works.size() > 0);
        // After filtering, each listed work must carry the chosen tag as a whole entry.
        for (FlashingVideoBean b : works) assertTrue(("," + b.getTags() + ",").contains("," + tag + ","));
    }

    @Test
    public void shareCountsOnTheServerAndSaveWritesTheVideoToTheAlbum() throws Exception {
        SignIn.as(newPhone(6));
        // Grants write permission on the shadow application so the save to the album is not
        // refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FlashingFragment feed = openPlayingFeed();
        FlashingVideoBean first = feed.mAdapter.getData().get(0);
        int shares = first.getSc();
        FlashingAdapter.FlashingHolder holder = feed.getViewHolder(0);

        holder.mLlShare.performClick();
        idle(300);
        feed.mShareDialog.getView().findViewById(R.id.btn_wechat).performClick();
        idle(1000);
        // Sharing to WeChat must raise the shown share count by exactly one.
        assertEquals(String.valueOf(shares + 1), holder.mTvShareCount.getText().toString());

        holder.mLlShare.performClick();
        idle(300);
        feed.mShareDialog.getView().findViewById(R.id.btn_photo).performClick();
        idle(2000);
        java.io.File saved = null;
        // Searches the camera directory for a file whose name contains the video id; listFiles
        // returns null for a missing directory, which leaves saved null and fails the next check.
        java.io.File[] files = new java.io.File(app.player.source.StoragePaths.cameraDir).listFiles();
        if (files != null) for (java.io.File f : files) if (f.getName().contains(first.getVideoId())) saved = f;
        assertNotNull(saved);
        assertTrue(saved.length() > 0);
        // The file's grandparent is the DCIM folder, so the video sits one folder below it.
        assertEquals(android.os.Environment.DIRECTORY_DCIM, saved.getParentFile().getParentFile().getName()); // the album, not the root
        assertEquals(feed.getString(R.string.share_save_to_dcim), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        FlashingFragment again = openFeed();
        // Other runs share the backend: the server's count grew by this share at least.
        for (FlashingVideoBean b : again.mAdapter.getData()) if (b.getVideoId().equals(first.getVideoId())) assertTrue(b.getSc() >= shares + 1);
    }

    @Test
    public void mobileDataConsentDeclinedStaysPausedAndAsksAgainWhileARememberedOneIsKeptByTheServer() throws Exception {
        String phone = newPhone(7);
        SignIn.as(phone);
        FlashingFragment feed = openFeed();
        assertTrue(feed.mMobileNetDialog.isShowing());
        // Declining must leave the player stopped with mPaused set and store nothing.
        feed.mMobileNetDialog.findViewById(R.id.btn_negative).performClick();
        idle(500);
        assertFalse(feed.mPlayer.isPlaying());
        assertTrue(feed.mPaused);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getBoolean("videoIgnoringMobileNet", false));

        // Accepted without "don't ask again": it plays, but nothing is stored.
        feed = openFeed();
        assertTrue(feed.mMobileNetDialog.isShowing());
        // Accepted with cb_extra unchecked: playback starts, but userInfo still holds no true.
        feed.mMobileNetDialog.findViewById(R.id.btn_positive).performClick();
        idle(500);
        assertTrue(feed.mPlayer.isPlaying());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getBoolean("videoIgnoringMobileNet", false));

        // Accepted with it: the server keeps the choice, so after signing in again (a fresh start) no dialog comes.
        vocabulary.LearningManager.getInstance().setTrial(false);
        feed = openFeed();
        ((CheckBox) feed.mMobileNetDialog.findViewById(R.id.cb_extra)).setChecked(true);
        // Accepted with cb_extra checked, so the choice is remembered.
        feed.mMobileNetDialog.findViewById(R.id.btn_positive).performClick();
        idle(500);
        // Clears userInfo and resets the trial flag before signing in again, so after that the
        // remembered choice can only come from the server.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().clear().commit();
        vocabulary.LearningManager.getInstance().setTrial(false);
        SignIn.as(phone);
        feed = openFeed();
        // On the new start no dialog shows and the feed plays right away.
        assertFalse(feed.mMobileNetDialog.isShowing());
        assertTrue(feed.mPlayer.isPlaying());
    }

    @Test
    public void commentsPageByLastIdWithoutGapsOrRepeats() throws Exception {
        String phone = newPhone(8);
        SignIn.as(phone);
        FlashingFragment feed = openPlayingFeed();
        // Two more comments than one page, so the list needs a second page: with a page size of
        // 10, 12 are sent.
        int shown = CommentFragment.DEFAULT_PAGE_SIZE + 2;
        // The oldest video, away from the other tests' comments.
        int last = feed.mAdapter.getData().size() - 1;
        // The last position is opened through the adapter listener, because holder 0 would give
        // the first video.
        CommentFragment comments = openCommentsAt(feed, last);
        // Comments already on the video are counted, so the scroll loop knows when all of them are
        // loaded.
        int before = comments.mCount;
        for (int i = 0; i < shown; i++) {
            comments.llSend.performClick();
            idle(100);
            send(comments, "paged " + phone + " " + i);
        }
        // Dismissed so that reopening loads the list from the server again.
        comments.dismiss();

        CommentFragment again = openCommentsAt(feed, last);
        // A new open loads exactly one page, however many comments exist.
        assertEquals(CommentFragment.DEFAULT_PAGE_SIZE, again.adapter.getData().size());
        // Scrolling to the end of the first page asks for the next one after its last id.
        for (int i = 0; i < 3 && again.adapter.getData().size() < before + shown; i++) {
            RecyclerView list = again.getRecyclerView();
            // scrollToPosition alone does not lay the list out; row is called for its measure and
            // layout at the last position, and its return value is not used.
            list.scrollToPosition(again.adapter.getItemCount() - 1);
            row(list, again.adapter.getItemCount() - 1);
            idle(1000);
        }
        java.util.Set<String> ids = new java.util.HashSet<>();
        int paged = 0;
        for (CommentItemBean c : again.adapter.getData()) {
            // Rows without an id are skipped and not counted.
            if (c.getId() == null) continue;
            // HashSet.add returns false for an id already seen, so any repeated comment fails with
            // its content in the message.
            assertTrue("repeated " + c.getContent(), ids.add(c.getId()));
            if (c.getContent() != null && c.getContent().startsWith("paged " + phone)) paged++;
        }
        // All comments sent in this run must appear after paging; with the id check above this
        // means no gaps and no repeats.
        assertEquals(shown, paged);
    }
}
