/*
 * Keeps one process-wide instance that holds the vocabulary and reading session state and decides
 * where the learner goes next. checkUserStatus either fetches the book list through
 * NavigateCallback or calls navigateToLearning directly. navigateToLearning resumes an existing
 * controller, sends a user with a stale stored book to BookActivity, or calls startLearning.
 * startLearning writes the book into the userInfo preferences and then launches LearningActivity,
 * either at once or after LaunchCallback gets the activity control data.
 */
package vocabulary;

import android.content.Intent;
import android.util.SparseArray;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.ContinueActivity;
import com.syritra.jgdc.business.learning.LearningActivity;
import com.syritra.jgdc.business.vocabulary.BookActivity;
import com.syritra.jgdc.data.bean.ActivityControlBean;
import com.syritra.jgdc.data.bean.BookBean;
import com.syritra.jgdc.data.bean.CollinsAdapterBean;
import com.syritra.jgdc.data.bean.FlashingData;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.bean.reading.LessonBean;
import com.syritra.jgdc.data.bean.reading.PlanBean;
import com.syritra.jgdc.data.http.response.BookListResponse;
import com.syritra.jgdc.data.http.response.LoginResponse;
import com.syritra.jgdc.data.http.response.TotalWordResponse;
import com.syritra.jgdc.data.http.response.reading.PlanResponse;
import com.syritra.jgdc.data.repository.UserRepo;

import app.common.CacheUtil;
import app.common2.DateUtil;
import app.learning.LearningController;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LearningManager {
    public static final String WORD_DETAIL_MORE_KEY = "wordDetailMore";
    public static final String FLASHING_DATA_KEY = "FlashingData";

    public static LearningManager sInstance;

    public BookListResponse bookListResponse;

    public LearningController learningCallback;

    public String vocabularyName;

    public SparseArray<TotalWordResponse> totalWordResponses = new SparseArray<>();

    public LoginResponse loginResponse;

    public List<LessonBean> lessons, secondaryLessons;

    public List<WordBean> words = new ArrayList<>();

    /**
     * Within this class it changes only through setTrial; startLearning records the trial state in
     * the isLearningTrialBook preference instead.
     */
    public boolean isTrial = false;

    public SPUtils userPrefs;

    public UserRepo userRepo;

    public PlanResponse planResponse;

    public Date subscribeBeginTime;
    //collins
    public CollinsAdapterBean collinsAdapterBean;

    private UserRepo getUserRepo() {
        if (userRepo == null)
            userRepo = new UserRepo();

        return userRepo;
    }

    public LearningManager() {
        userPrefs = SPUtils.getInstance("userInfo");
    }

    /**
     * Double-checked creation: the outer test skips locking once the instance exists, and the
     * inner test stops a thread that waited on the lock from building a second one.
     */
    public static LearningManager getInstance() {
        if (sInstance == null) {
            synchronized (LearningManager.class) {
                if (sInstance == null) {
                    sInstance = new LearningManager();
                }
            }
        }
        return sInstance;
    }

    public void setLearningCallback(LearningController learningCallback) {
        this.learningCallback = learningCallback;
    }

    public LearningController getLearningCallback() {
        return learningCallback;
    }

    public TotalWordResponse getTotalWordResponse(int key) {
        if (totalWordResponses == null) return null;
        return totalWordResponses.get(key);
    }

    /**
     * With no book list loaded, the book counts as unlocked. Otherwise it is locked when its type
     * is 2 and it is not bought. The id must be in the list, because the lookup result is used
     * without a null test.
     */
    public boolean isBookLocked(int activeBookId) {
        boolean isLocked = false;
        if (bookListResponse != null) {
            BookBean bookBean = getBookById(activeBookId);
            isLocked = bookBean.getType() == 2 && !bookBean.isBought();
        }
        return isLocked;
    }

    public void checkUserStatus(UserRepo userRepo) {
        // The request runs only when no list is cached and a repository is given; if both are
        // missing, navigateToLearning is called and returns at once because the list is still
        // null.
        if (getBookListResponse() == null && userRepo != null) {
            userRepo.getBookList(new NavigateCallback(this));
        } else {
            navigateToLearning();
        }
    }

    public void navigateToLearning() {
        if (getBookListResponse() == null) return;

        BookBean activeBook = getBookListResponse().getActiveBook();

        // A stored book id above 0 with no valid active book from the server means the saved
        // choice is stale, so the stored id and name are cleared and the user is sent to pick a
        // book.
        if(userPrefs.getInt("currentVocabularyId") > 0 && (activeBook == null || activeBook.getId() < 0)) {
            userPrefs.remove("currentVocabularyId");
            userPrefs.remove("currentVocabularyName");
            ToastUtils.showShort(R.string.no_book_selected);
            ActivityUtils.startActivity(BookActivity.class);
            return;
        }

        // An existing learning controller takes priority over everything below and sends the user
        // to ContinueActivity to resume.
        if (getLearningCallback() != null) {
            ActivityUtils.startActivity(ContinueActivity.class);

        } else if (activeBook != null && activeBook.getId() >= 0) {
            //开始学习新词
            if (userPrefs.getInt("userStatusIgnoringExp", 0) == 1 && userPrefs.getInt("userStatus", 0) == 0) {
                // Both this case and the userStatus 1 case below always start as trial, through
                // launchBook.
                launchBook(getActiveBook());

            } else {
                if (userPrefs.getInt("userStatus", 0) == 1) {
                    launchBook(getActiveBook());
                } else {
                    // The trial flag reduces to !isBought(), since the second clause also requires
                    // an unbought book; with userStatus 2, a bought book starts as non-trial and
                    // an unbought one as trial.
                    startLearning(getActiveBook(), !getActiveBook().isBought() ||
                            userPrefs.getInt("userStatus") <= 1 && !getActiveBook().isBought());
                }
            }
        }
    }

    //去掉[继续当前内容的学习]
    public void navigateToLearningNoContinue() {
        // Follows navigateToLearning step for step but has no ContinueActivity branch, so an
        // existing learning controller does not stop a new session from starting.
        if (getBookListResponse() == null) return;

        BookBean activeBook = getBookListResponse().getActiveBook();

        if(userPrefs.getInt("currentVocabularyId") > 0 && (activeBook == null || activeBook.getId() < 0)) {
            userPrefs.remove("currentVocabularyId");
            userPrefs.remove("currentVocabularyName");
            ToastUtils.showShort(R.string.no_book_selected);
            ActivityUtils.startActivity(BookActivity.class);
            return;
        }

        if (activeBook != null && activeBook.getId() >= 0) {
            //开始学习新词
            if (userPrefs.getInt("userStatusIgnoringExp", 0) == 1 && userPrefs.getInt("userStatus", 0) == 0) {
                launchBook(getActiveBook());

            } else {
                if (userPrefs.getInt("userStatus", 0) == 1) {
                    launchBook(getActiveBook());
                } else {
                    startLearning(getActiveBook(), !getActiveBook().isBought() ||
                            userPrefs.getInt("userStatus") <= 1 && !getActiveBook().isBought());
                }
            }
        }
    }

    private void launchBook(BookBean book) {
        startLearning(book, true);
    }

    public BookBean getActiveBook() {
        if (bookListResponse != null) {
            if (bookListResponse.getActiveBook() == null) return null;
            return bookListResponse.getActiveBook();

        } else {
            return null;
        }
    }

    public BookBean getBookById(int id) {
        if (bookListResponse != null) {
            // Scans the list and returns the first book whose id matches; returns null when no
            // list is loaded or nothing matches.
            for (BookBean bookBean : bookListResponse.getAllBooks()) {
                if (bookBean.getId() == id) {
                    return bookBean;
                }
            }
        }
        return null;
    }

    public boolean containsBook(int bookId) {
        return getBookById(bookId) != null;
    }

    public void setCurrentBookId(String currentBookId) {
        // The session's book id (as text) is what WordDetail matches exam sentences against, read as the vocabulary name.
        this.vocabularyName = currentBookId;
    }

    public BookListResponse getBookListResponse() {
        return bookListResponse;
    }

    public void setBookListResponse(BookListResponse bookListResponse) {
        this.bookListResponse = bookListResponse;
    }

    private void saveCurrentBook(BookBean bookBean, boolean isTrial) {
        // 记录当前最新选择的词库
        userPrefs.put("currentVocabularyId", bookBean.getId());
        userPrefs.put("currentVocabularyName", bookBean.getName());
        // The flags follow from type and purchase: a bought type 2 book stores charge true,
        // free-or-bought true and not-bought false. A type 1 book is free-or-bought even when
        // unbought, and any other type counts as free-or-bought only when bought.
        userPrefs.put("isCurrentVocabularyCharge", bookBean.getType() == 2);
        userPrefs.put("isCurrentVocabularyFreeOrBought", bookBean.getType() == 1 || bookBean.isBought());
        userPrefs.put("isCurrentNotBought", bookBean.getType() == 2 && !bookBean.isBought());
        userPrefs.put("isLearningTrialBook", isTrial);
    }

    public void startLearning(BookBean active, boolean isTrial) {
        // The charge flag passed to the intent is type 2, and trialBookId is added with the book
        // id whether or not the session is a trial.
        Intent learning = LearningActivity.newIntent(active.getId(), active.getPrice(), active.getType() == 2, isTrial);
        learning.putExtra("trialBookId", active.getId());

        // The preferences are written before either launch path, so they stay updated even if the
        // activity control request later fails and nothing opens.
        saveCurrentBook(active, isTrial);

        //retrieve activity control object from cache
        ActivityControlBean bean = (ActivityControlBean) CacheUtil.get("activity_control_key_bean");
        if (bean == null) {
            //activity control object not in cache, request it before launching
            getUserRepo().getActivityControl(new LaunchCallback(this, learning));

        } else {
            //straightly launch vocabulary learning page
            ActivityUtils.startActivity(learning);
        }
    }

    public void setTrial(boolean trial) {
        isTrial = trial;
    }

    public boolean isTrial() {
        return isTrial;
    }

    public String getVocabularyName() {
        return vocabularyName;
    }

    public void setVocabularyName(String vocabularyName) {
        this.vocabularyName = vocabularyName;
    }

    public PlanResponse getPlanResponse() {
        return planResponse;
    }

    public void setPlanResponse(PlanResponse planResponse) {
        this.planResponse = planResponse;
        int subscriptionId = SPUtils.getInstance("userInfo").getInt("readingSubscriptionId");
        List<List<PlanBean>> planBeans = planResponse.getPlans();
        // Only the first plan in each non-empty group is checked. The first group whose leading
        // plan matches the stored readingSubscriptionId supplies the begin time. If nothing
        // matches, subscribeBeginTime keeps its earlier value.
        for (List<PlanBean> planBeanList : planBeans) {
            if (planBeanList != null && planBeanList.size() > 0) {
                PlanBean planBean = planBeanList.get(0);
                if (planBean != null && planBean.getSubscribeId() == subscriptionId) {
                    subscribeBeginTime = planBean.getSubscribeBeginTime();
                    break;
                }
            }
        }
    }

    public void putTotalWordResponse(int lessonId, TotalWordResponse totalWordResponse) {
        // Lesson ids of 0 or below and null responses are dropped silently, so
        // getTotalWordResponse returns null for them.
        if (totalWordResponses == null || lessonId <= 0 || totalWordResponse == null) return;
        totalWordResponses.put(lessonId, totalWordResponse);
    }

    public void setLessons(List<LessonBean> lessons) {
        this.lessons = lessons;
    }

    /**
     * Returns a copy, so callers can change the list without touching the stored lessons; a null
     * field becomes an empty list.
     */
    public List<LessonBean> getLessons() {
        if (lessons == null) {
            return new ArrayList<>();
        } else {
            return new ArrayList<>(lessons);
        }
    }

    public void setWords(List<WordBean> words) {
        // The elements are copied into the existing list, so a list obtained earlier from getWords
        // sees the new contents, and later changes to the caller's list are not reflected here.
        this.words.clear();
        this.words.addAll(words);
    }

    public List<WordBean> getWords() {
        return words;
    }

    public void setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }

    public LoginResponse getLoginResponse() {
        return loginResponse;
    }

    public void setSecondaryLessons(List<LessonBean> secondaryLessons) {
        this.secondaryLessons = secondaryLessons;
    }

    /**
     * Unlike getLessons, this returns the stored list itself when one is set.
     */
    public List<LessonBean> getSecondaryLessons() {
        if (secondaryLessons == null) return new ArrayList<>();

        return secondaryLessons;
    }

    //collins
    public void setCollinsAdapterBean(CollinsAdapterBean collinsAdapterBean) {
        this.collinsAdapterBean = collinsAdapterBean;
    }

    /**
     * A one-shot hand-off: a second call returns null until setCollinsAdapterBean stores another
     * bean.
     */
    public CollinsAdapterBean pollCollinsAdapterBean() {
        CollinsAdapterBean result = collinsAdapterBean;
        collinsAdapterBean = null;
        return result;
    }

    /**
     * The entry is removed right after it is read, making this a one-time read of what
     * saveFlashingData stored.
     */
    public FlashingData popFlashingData() {
        FlashingData data = (FlashingData) CacheUtil.get(FLASHING_DATA_KEY);
        CacheUtil.remove(FLASHING_DATA_KEY);
        return data;
    }

    public void saveFlashingData(FlashingData data) {
        CacheUtil.put(FLASHING_DATA_KEY, data);
    }

    public boolean isSubscriptionActive() {
        // Returns false while no begin time has been found; otherwise it returns whatever
        // DateUtil.isValid gives for the converted date.
        return subscribeBeginTime != null && DateUtil.isValid(DateUtil.fromDate(subscribeBeginTime));
    }
}
