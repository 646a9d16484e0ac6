/*
 * Shows the vocabulary book list, lets the user pick, buy or change the book to learn, and starts
 * learning. onCreateView binds the views, builds the header and adapters, wires the listeners and
 * loads the list. Loading draws any list cached in LearningManager at once and always asks
 * UserRepo for a fresh one. Choosing a book branches on the "userStatus" preference to start
 * learning, confirm a change, open the pay dialog or save the choice. Dialogs and repository
 * requests answer through callback classes, which reach the fragment's private steps through the
 * static forwarders at the end.
 */
package com.syritra.jgdc.business.vocabulary;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseFragment;
import com.syritra.jgdc.business.learning.ContinueActivity;
import com.syritra.jgdc.business.learning.adapter.BookAdapter;
import com.syritra.jgdc.business.learning.widget.CardContainer;
import com.syritra.jgdc.business.learning.widget.RuleSheet;
import com.syritra.jgdc.business.vocabulary.adapter.BookHomeAdapter;
import com.syritra.jgdc.data.bean.BookBean;
import com.syritra.jgdc.data.bean.BookCategoryBean;
import com.syritra.jgdc.data.http.response.BookListResponse;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.trace.sensor.SensorsUtils;

import vocabulary.BookDialogListener;
import vocabulary.BookListCallback;
import vocabulary.ChangeBookDialogListener;
import vocabulary.ConfirmBookCallback;
import vocabulary.LearningManager;
import vocabulary.PayDialogListener;
import vocabulary.ReloadBooksCallback;
import vocabulary.SaveBookCallback;
import app.common2.UriRouter;
import app.analytics.EventTracker;
import app.dialog2.CommonDialog;
import app.belrotix.BelroTixHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookFragment extends BaseFragment {

  /**
   * The only repository this page reports to the base class.
   */
  public final UserRepo userRepo = new UserRepo();

  public static BookFragment newInstance() {
    BookFragment fragment = new BookFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * The "userInfo" preferences supply userStatus, userStatusIgnoringExp and autoSelectBookID,
   * which decide most branches below.
   */
  public SPUtils prefs = SPUtils.getInstance("userInfo");
  public Unbinder unbinder;
  // 开始学习
  public Button startLearningButton;
  // 字典 Adapter
  public BookHomeAdapter mAdapter;
  // 字典二级页面 Adapter
  public BookAdapter secondaryAdapter;

  @BindView(R.id.ll_container)
  public LinearLayout mLlContainer;
  @BindView(R.id.cv_books_secondary)
  public CardContainer mCvBooksSecondary; // 二级字典
  @BindView(R.id.rv_books)
  public RecyclerView mRvBooks;
  @BindView(R.id.rv_book_secondary)
  public RecyclerView mRvBookSecondary;
  @BindView(R.id.refresh)
  public SwipeRefreshLayout mRefresh;
  @BindView(R.id.tv_tip_in_exp)
  public TextView mTvTipInExp;

  /**
   * Created once in setupHeader and reused for every book description.
   */
  public RuleSheet descriptionSheet;
  public TextView currentBookText;
  /**
   * Set by showActiveBook, restoreBooks and setCurrentBook. An id below 0 is treated as no usable
   * book: the start button is disabled and the change confirmation is skipped.
   */
  public BookBean currentBook;
  /**
   * Both dialogs are built lazily and reused; a new listener carrying the chosen book is set
   * before each show.
   */
  public CommonDialog payDialog;
  public CommonDialog changeBookDialog;

  @Override
  public List<BaseRepo> getRepositories() {
    ArrayList<BaseRepo> repos = new ArrayList<>();
    repos.add(userRepo);
    return repos;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view.
    View view = inflater.inflate(R.layout.fragment_vocabulary, container, false   );
    // Binding has to come first, because setupHeader uses mRvBooks and mRefresh and initListeners
    // uses the adapters that setupHeader creates.
    unbinder = ButterKnife.bind(this, view);
    setupHeader(inflater);
    initListeners();
    loadBooks();
    return view;
  }

  /**
   * When restoring, a cached response is reused without a network call; otherwise, or when nothing
   * is cached, it does a full loadBooks.
   */
  public void restoreBooks(boolean isRestore) {
    if (isRestore && LearningManager.getInstance().getBookListResponse() != null) {
      applyBookList(LearningManager.getInstance().getBookListResponse());
      currentBook = LearningManager.getInstance().getBookListResponse().getCurrentBook();
    } else {
      loadBooks();
    }
  }

  private void setupHeader(@NonNull LayoutInflater inflater) {
    // The header takes its layout params from mRvBooks but is not attached; the adapter adds it as
    // a header view.
    View header = inflater.inflate(R.layout.header_book_home, mRvBooks, false);
    currentBookText = header.findViewById(R.id.tv_current_book);
    startLearningButton = header.findViewById(R.id.btn_learning_current);
    // 设置进度条颜色
    mRefresh.setRefreshing(true);
    mRefresh.setColorSchemeColors(getResources().getColor(R.color.colorMain),
        getResources().getColor(R.color.colorAccent),
        getResources().getColor(R.color.colorAccentSecondary));
    mAdapter = new BookHomeAdapter();
    mAdapter.addHeaderView(header);
    mRvBooks.setAdapter(mAdapter);
    secondaryAdapter = new BookAdapter();
    mRvBookSecondary.setAdapter(secondaryAdapter);
    descriptionSheet = RuleSheet.newInstance(2);
  }

  private void loadBooks() {
    // A cached list is drawn straight away, and the fresh request is sent either way.
    if (LearningManager.getInstance().getBookListResponse() != null) {
      applyBookList(LearningManager.getInstance().getBookListResponse());
    }
    userRepo.getBookList(new BookListCallback(this));
  }

  @Override
  public String getPageName() {
    return "词库列表页";
  }

  private void initListeners() {
    startLearningButton.setOnClickListener(v -> startLearning());
    // Pull-to-refresh repeats the same cached-then-fresh load.
    mRefresh.setOnRefreshListener(this::loadBooks);
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Item type 0 is a category and types 1 and 2 are books; the instanceof checks and the id <=
      // 0 checks leave any other item untouched.
      MultiItemEntity item = (MultiItemEntity) mAdapter.getData().get(position);
      switch (item.getItemType()) {
        case 0:
          if (!(item instanceof BookCategoryBean)) {
            return;
          }
          BookCategoryBean category = (BookCategoryBean) item;
          if (category.getId() <= 0) {
            return;
          }
          handleUri(UriRouter.buildBookSecondaryUri());
          // The main list is hidden and the category card is shown in its place; onBackPressed
          // reverses this swap.
          mRefresh.setVisibility(View.GONE);
          mCvBooksSecondary.setTitle(category.getName());
          secondaryAdapter.setNewData(category.getSubItems());
          mCvBooksSecondary.setVisibility(View.VISIBLE);
          EventTracker.getInstance()
              .trackEventWithProperty("click_select_book_category_v1", "book_category_id", category.getId());
          break;
        case 1:
        case 2:
          if (!(item instanceof BookBean)) {
            return;
          }
          BookBean book = (BookBean) item;
          if (book.getId() <= 0) {
            return;
          }
          EventTracker.getInstance().trackEventWithProperty("click_paid_book_v1", "book_id", book.getId());
          selectBook(book);
          break;
      }
    });
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      switch (view.getId()) {
        // Only the buy button is handled. A book that is already bought acts like tapping the
        // item, and an unbought book opens the purchase flow and records two analytics events.
        case R.id.btn_go_buy:
          MultiItemEntity item = (MultiItemEntity) mAdapter.getData().get(position);
          if (!(item instanceof BookBean)) {
            return;
          }
          BookBean book = (BookBean) item;
          if (book.getId() <= 0) {
            return;
          }
          if (book.isBought()) {
            EventTracker.getInstance().trackEventWithProperty("click_paid_book_v1", "book_id", book.getId());
            selectBook(book);
          } else {
            goBuy(book);
            final HashMap<String, Object> properties = new HashMap<>();
            properties.put("book_id", book.getId());
            SensorsUtils.track("click_get_button", properties);
            EventTracker.getInstance().trackEventWithProperty("click_enter_pay_paid_book_v1", "book_id", book.getId());
          }
          break;
      }
    });
    secondaryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      BookBean book = (BookBean) secondaryAdapter.getData().get(position);
      switch (view.getId()) {
        case R.id.btn_description:
          // The name and synopsis are joined into one string with the #split# marker between them.
          descriptionSheet.setBookDescription(book.getName() + "#split#" + book.getSynopsis());
          descriptionSheet.show(getChildFragmentManager(), "bookDescriptionSheet");
          break;
        case R.id.btn_select:
          selectBook(book);
          EventTracker.getInstance().trackEventWithProperty("click_select_book_v1", "book_id", book.getId());
          break;
      }
    });
  }

  private void applyBookList(BookListResponse result) {
    mRefresh.setRefreshing(false);
    if (result.getActiveBook() != null) {
      // The active book is flagged as bought, so selectBook under status 2 or 3 goes on to
      // learning or a change instead of the pay dialog.
      result.getActiveBook().setBought(true);
    }
    showActiveBook(result.getCurrentBook());
    result.applyToAdapter(mAdapter);
    // The hint shows only when userStatus is 0, the same rule that onResume applies.
    mTvTipInExp.setVisibility(prefs.getInt("userStatus") != 0 ? View.GONE : View.VISIBLE);
  }

  private void goBuy(BookBean book) {
    if (book == null) {
      return;
    }
    Log.e("BelroTixHelper", "词库页面 跳转购买指定词库  goBuy ");
    // The book id is passed both as a number and as its string form.
    BelroTixHelper.startPayByPageKey(getActivity(), book.getId(), null, "", "", book.getId() +"");
  }

  private void selectBook(BookBean book) {
    // Status 0 learns the active book, or confirms a change with trial allowed. Status 1 saves the
    // choice directly. Status 2 or 3 needs a bought book, otherwise the pay dialog opens. Any
    // other value does nothing.
    switch (prefs.getInt("userStatus")) {
      case 0:
        if (book.equals(LearningManager.getInstance().getActiveBook())) {
          // With userStatusIgnoringExp 1, the active book is restarted with trial allowed instead
          // of going through startLearning.
          if (prefs.getInt("userStatusIgnoringExp", 0) == 1) {
            saveActiveBook(book, true);
          } else {
            startLearning();
          }
        } else {
          showChangeConfirm(book, true);
        }
        break;
      case 1:
        chooseWordLib(book);
        break;
      case 2:
      case 3:
        if (book.isBought()) {
          if (book.equals(LearningManager.getInstance().getActiveBook())) {
            startLearning();
          } else {
            showChangeConfirm(book, false);
          }
        } else {
          showPayDialog(book);
        }
        break;
    }
  }

  private void showPayDialog(BookBean book) {
    if (payDialog == null) {
      payDialog = new CommonDialog(getContext())
          .setStyle(2)
          .setIcon(R.drawable.ic_warning_person)
          .setTitleText(R.string.tip_you_need_pay)
          .setPositiveText(R.string.buy)
          .setNegativeText(R.string.trial);
    }
    payDialog.setListener(new PayDialogListener(this, book))
        .show();
  }

  private void showChangeConfirm(BookBean newBook, boolean isTrialAvailable) {
    // 没有当前字库时直接选择，不再确认
    if (prefs.getInt("userStatus") != 0 && (currentBook == null || currentBook.getId() < 0)) {
      requestBookChoice(newBook);
      return;
    }
    // This dialog is built anew for each request; its listener carries the trial flag and the new
    // book.
    new CommonDialog(getContext())
        .setTitleText(String.format(getString(R.string.tip_sure_change), newBook.getName()))
        .setPositiveText(R.string.yes)
        .setNegativeText(R.string.no)
        .setListener(new ChangeBookDialogListener(this, isTrialAvailable, newBook))
        .show();
  }

  private void showChangeSuccess(BookBean book) {
    // With a usable current book, the success dialog is offered; otherwise the book is saved
    // straight away with trial not allowed.
    if (currentBook != null && currentBook.getId() >= 0) {
      if (changeBookDialog == null) {
        changeBookDialog = new CommonDialog(getContext())
            .setStyle(2)
            .setIcon(R.drawable.ic_warning_success)
            .setTitleText(R.string.tip_change_book_success)
            .setPositiveText(R.string.begin_learning)
            .setNeutralText(R.string.re_choose);
      }
      changeBookDialog.setListener(new BookDialogListener(this, book)).show();
      return;
    }
    saveActiveBook(book, false);
  }

  /**
   * Records the same event as requestBookChoice but sends the change through changeExpBook, with
   * SaveBookCallback handling the reply.
   */
  private void submitBookChoice(BookBean book) {
    final HashMap<String, Object> properties = new HashMap<>();
    properties.put("book_id", book.getId());
    properties.put("is_pay_word_lib", book.getType() == 2);
    SensorsUtils.track("choice_word_lib", properties);
    showLoading();
    userRepo.changeExpBook(String.valueOf(book.getId()), new SaveBookCallback(this, book));
  }

  private void requestBookChoice(BookBean book) {
    final HashMap<String, Object> properties = new HashMap<>();
    properties.put("book_id", book.getId());
    properties.put("is_pay_word_lib", book.getType() == 2);
    SensorsUtils.track("choice_word_lib", properties);
    showLoading();
    // The loading state set above is left for ConfirmBookCallback to handle.
    userRepo.changeUserBook(String.valueOf(book.getId()), new ConfirmBookCallback(this, book));
  }

  /**
   * No server request here: it only records the choice and starts learning with trial allowed.
   */
  private void chooseWordLib(BookBean book) {
    final HashMap<String, Object> properties = new HashMap<>();
    properties.put("book_id", book.getId());
    properties.put("is_pay_word_lib", book.getType() == 2);
    SensorsUtils.track("choice_word_lib", properties);
    saveActiveBook(book, true);
  }

  /**
   * Also writes the book into the cached response, so a later restore shows the same book. The
   * book must not be null, since its name is read directly.
   */
  private void showActiveBook(BookBean book) {
    currentBook = book;
    currentBookText.setText(book.getName());
    if (book.getId() >= 0) {
      startLearningButton.setEnabled(true);
    } else {
      startLearningButton.setEnabled(false);
    }
    BookListResponse response = LearningManager.getInstance().getBookListResponse();
    if (response != null) {
      response.setActiveBook(book);
    }
  }

  private void saveActiveBook(BookBean book, boolean isTrialAvailable) {
    // The only place in this page that actually starts a learning session.
    LearningManager.getInstance().startLearning(book, isTrialAvailable);
  }

  public void startLearning() {
    // When a learning callback is already held, ActivityUtils.startActivity is called with ContinueActivity and nothing
    // else runs.
    if (LearningManager.getInstance().getLearningCallback() != null) {
      ActivityUtils.startActivity(ContinueActivity.class);
      return;
    }
    // Nothing happens when the active book's id is below 0; getActiveBook is assumed to be
    // non-null here.
    if (LearningManager.getInstance().getActiveBook().getId() >= 0) {
      // Status 0 with userStatusIgnoringExp 1, and status 1, both use chooseWordLib, which allows
      // trial.
      if (prefs.getInt("userStatusIgnoringExp", 0) == 1 && prefs.getInt("userStatus", 0) == 0) {
        chooseWordLib(LearningManager.getInstance().getActiveBook());
      } else if (prefs.getInt("userStatus", 0) == 1) {
        chooseWordLib(LearningManager.getInstance().getActiveBook());
      } else {
        // The trial flag reduces to "not bought", because the second term also requires an
        // unbought book. A bought book under status 2 gets false, and any unbought book gets true.
        saveActiveBook(LearningManager.getInstance().getActiveBook(),
            !LearningManager.getInstance().getActiveBook().isBought()
                || prefs.getInt("userStatus") <= 1
                && !LearningManager.getInstance().getActiveBook().isBought());
      }
    }
  }

  private void loadAutoSelectedBook(int autoSelectBookID) {
    showLoading();
    // The id is sent as a string built from the int; ReloadBooksCallback handles the reply.
    userRepo.changeUserBook("" + autoSelectBookID, new ReloadBooksCallback(this));
  }

  @Override
  public boolean onBackPressed() {
    // The bound view may be null once the view has been unbound, so the null check runs before the
    // visibility check.
    if (mCvBooksSecondary != null && mCvBooksSecondary.getVisibility() == View.VISIBLE) {
      mRefresh.setVisibility(View.VISIBLE);
      mCvBooksSecondary.setVisibility(View.GONE);
      return true;
    }
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
    // A positive id triggers one change request and is then reset to -1, so it runs on only one
    // resume; for example, a stored 57 sends a change for 57 and leaves -1.
    int autoSelectBookID = prefs.getInt("autoSelectBookID", -1);
    if (autoSelectBookID > 0) {
      loadAutoSelectedBook(autoSelectBookID);
      prefs.put("autoSelectBookID", -1);
    }
    mTvTipInExp.setVisibility(prefs.getInt("userStatus") == 0 ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding clears the bound view fields once the view is gone.
    unbinder.unbind();
  }

  // 供回调类访问
  public static BookBean setCurrentBook(BookFragment fragment, BookBean book) {
    // Returns the book it stores, so a callback can assign it and use it in one expression.
    fragment.currentBook = book;
    return book;
  }

  public static void goBuy(BookFragment fragment, BookBean book) {
    // A null book is ignored, because goBuy returns at once.
    fragment.goBuy(book);
  }

  public static void chooseWordLib(BookFragment fragment, BookBean book) {
    fragment.chooseWordLib(book);
  }

  public static void submitBookChoice(BookFragment fragment, BookBean book) {
    // Sends the change through changeExpBook, while requestBookChoice below uses changeUserBook.
    fragment.submitBookChoice(book);
  }

  public static void requestBookChoice(BookFragment fragment, BookBean book) {
    fragment.requestBookChoice(book);
  }

  public static void showActiveBook(BookFragment fragment, BookBean book) {
    fragment.showActiveBook(book);
  }

  public static void showChangeSuccess(BookFragment fragment, BookBean book) {
    fragment.showChangeSuccess(book);
  }

  public static void applyBookList(BookFragment fragment, BookListResponse result) {
    // The result must not be null; applyBookList dereferences it straight away.
    fragment.applyBookList(result);
  }

  public static UserRepo getUserRepo(BookFragment fragment) {
    return fragment.userRepo;
  }

  public static void loadBooks(BookFragment fragment) {
    // Reloads the list: the cached list is drawn first and a fresh request is always sent.
    fragment.loadBooks();
  }

  public static SPUtils getPrefs(BookFragment fragment) {
    return fragment.prefs;
  }

  public static void saveActiveBook(BookFragment fragment, BookBean book, boolean isTrialAvailable) {
    fragment.saveActiveBook(book, isTrialAvailable);
  }

}
