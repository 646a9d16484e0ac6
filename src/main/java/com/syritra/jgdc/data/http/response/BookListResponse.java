/*
 * Response for the vocabulary book screens: the active book, the user's books in list, the full
 * catalogue in allBooks, the categories, prices and ranked profile image entries. Its methods turn
 * these into display data: they mark paid books (type 2) as bought when list contains them, attach
 * books to their categories, pad grids to a multiple of three with blank beans and prefix profile
 * paths with the file environment base. Several methods change the beans, the bookCategories list
 * and the profile lists they read, so repeated calls build on earlier ones. The expired state is
 * read again from the "userInfo" preferences on each call that needs it.
 */
package com.syritra.jgdc.data.http.response;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.business.vocabulary.adapter.BookHomeAdapter;
import com.syritra.jgdc.data.bean.BookBean;
import com.syritra.jgdc.data.bean.BookCategoryBean;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BookListResponse {

	public BookBean activeBook;
	/**
	 * Membership in list is tested with contains, so it rests on BookBean's equals; allBooks and
	 * list must both be non-null for the methods that loop over them.
	 */
	public List<BookBean> list;
	public List<BookBean> allBooks;
	public List<BookCategoryBean> bookCategories;

	public double gamePrice;
	public double yearlyGamePrice;
	public double halfYearlyGamePrice;

	/**
	 * Filled from the JSON key androidMonthlyProfile.
	 */
	@SerializedName("androidMonthlyProfile")
	public List<ProfileUrlBean> gameProfileUrl;
	public List<ProfileUrlBean> androidHalfYearlyProfile;

	public BookBean getActiveBook() {
		return activeBook;
	}

	/**
	 * Only paid books (type 2) get their bought flag reset from list membership; other types keep
	 * theirs, and the same allBooks list is returned.
	 */
	public List<BookBean> getAllBooks() {

		//有本地赋值bought改为true
		for (BookBean b : allBooks) {
			if (b.getType() == 2) {
				if (list.contains(b)) {
					b.setBought(true);
				} else {
					b.setBought(false);
				}
			}
		}
		return allBooks;
	}

	public List<String> getAndroidHalfYearlyProfile() {
		List<String> profile = new ArrayList<>();

		// Sorts the field itself by ascending rank, so ranks 3, 1, 2 come out as 1, 2, 3 and stay
		// in that order afterwards.
		Collections.sort(androidHalfYearlyProfile, (ProfileUrlBean o1, ProfileUrlBean o2) -> o1.rank - o2.rank);
		for (ProfileUrlBean bean : androidHalfYearlyProfile) {
			// The file environment base and the url are joined with no separator added.
			profile.add(EnvironmentSwitcher.getFileEnvironment(WordsApp.Sh(), false) + bean.getUrl());
		}

		return profile;
	}

	/**
	 * A miss returns a fresh empty BookBean instead of null.
	 */
	public BookBean getBookById(int id) {
		for (BookBean b : allBooks) {
			if (b.getId() == id) {
				return b;
			}
		}

		return new BookBean();
	}

	public List<BookCategoryBean> getBookCategories() {
		return bookCategories;
	}

	/**
	 * Scanning stops at the first matching book with a non-empty url; the url is split on the
	 * literal "||", so "a.png||b.png" gives two entries, each prefixed with the file environment
	 * base.
	 */
	public List<String> getBookGameProfileById(int bookId) {
		List<String> urls = new ArrayList<>();

		for (BookBean book : allBooks) {
			if (book.getId() == bookId) {
				String bookUrl = book.getProfileGameUrl();

				if (!TextUtils.isEmpty(bookUrl)) {
					String[] url = bookUrl.split("\\|\\|");
					for (String s : url) {
						urls.add(EnvironmentSwitcher.getFileEnvironment(WordsApp.Sh(), false) + s);
					}
					break;
				}
			}
		}

		return urls;
	}

	/**
	 * Same search and splitting as getBookGameProfileById, but over getProfileUrl.
	 */
	public List<String> getBookProfileById(int bookId) {
		List<String> urls = new ArrayList<>();

		for (BookBean book : allBooks) {
			if (book.getId() == bookId) {
				String bookUrl = book.getProfileUrl();

				if (!TextUtils.isEmpty(bookUrl)) {
					String[] url = bookUrl.split("\\|\\|");
					for (String s : url) {
						urls.add(EnvironmentSwitcher.getFileEnvironment(WordsApp.Sh(), false) + s);
					}
					break;
				}
			}
		}

		return urls;
	}

	/**
	 * Collects paid books with bought set from list membership, then pads with blank BookBeans to
	 * fill rows of three: 7 books leave remainder 1, so 2 blanks are added for 9.
	 */
	public List<BookBean> getChargeBooks() {
		List<BookBean> books = new ArrayList<>();
		for (BookBean b : allBooks) {
			if (b.getType() == 2) {
				if (list.contains(b)) {
					b.setBought(true);
				} else {
					b.setBought(false);
				}
				books.add(b);
			}
		}
		int remainder = books.size() % 3;
		if (remainder > 0) {
			for (int i = 0; i < 3 - remainder; i++) {
				books.add(new BookBean());
			}
		}
		return books;
	}

	/**
	 * Without an active book a placeholder named "无" marked current is returned; otherwise
	 * activeBook itself is marked current and returned.
	 */
	public BookBean getCurrentBook() {
		if (activeBook == null) {
			return new BookBean(true, "无");
		}
		return activeBook.setCurrent(true);
	}

	public double getGamePrice() {
		return gamePrice;
	}

	public List<String> getGameProfile() {
		List<String> profile = new ArrayList<>();

		// Sorts gameProfileUrl in place by ascending rank, like getAndroidHalfYearlyProfile.
		Collections.sort(gameProfileUrl, (ProfileUrlBean o1, ProfileUrlBean o2) -> o1.rank - o2.rank);
		for (ProfileUrlBean bean : gameProfileUrl) {
			profile.add(EnvironmentSwitcher.getFileEnvironment(WordsApp.Sh(), false) + bean.getUrl());
		}

		return profile;
	}

	public double getHalfYearlyGamePrice() {
		return halfYearlyGamePrice;
	}

	/**
	 * Books in category 7 remove that category from the bookCategories field; every other book is
	 * appended as a sub item of its category, found through indexOf, so each such category must
	 * already be in bookCategories. Sub items are appended again on each call. The result is
	 * padded with BookCategoryBean(0, "") to a multiple of three: 4 categories gain 2 blanks.
	 */
	public List<BookCategoryBean> getHandledBookCategories() {
		ArrayList<BookCategoryBean> second = new ArrayList<>();
		if (bookCategories == null) {
			return second;
		}
		for (BookBean b : allBooks) {
			BookCategoryBean category = b.getBookCategory();
			if (category.getId() == 7) {
				bookCategories.remove(category);
			} else {
				bookCategories.get(bookCategories.indexOf(category)).addSubItem(b);
			}
		}
		second.addAll(bookCategories);
		int remainder = second.size() % 3;
		if (remainder > 0) {
			for (int i = 0; i < 3 - remainder; i++) {
				second.add(new BookCategoryBean(0, ""));
			}
		}
		return second;
	}

	public ArrayList<BookBean> getLearntBooksCharge() {
		ArrayList<BookBean> chargeBooks = new ArrayList<>();
		SPUtils preference = SPUtils.getInstance("userInfo");
		// Expired means userStatusIgnoringExp is 1 and userStatus is 0; both keys default to 1, so
		// an empty preference store reads as not expired.
		boolean hasExpired = preference.getInt("userStatusIgnoringExp", 1) == 1 && preference.getInt("userStatus", 1) == 0;
		// When expired only the active book is offered, and only if it is paid; otherwise every
		// paid book in list is returned marked bought.
		if (hasExpired) {
			if (activeBook != null && activeBook.getType() == 2) {
				chargeBooks.add(activeBook);
			}
		} else {
			for (BookBean book : list) {
				if (book.getType() == 2) chargeBooks.add(book.setBought(true));
			}
		}

		return chargeBooks;
	}

	public ArrayList<BookBean> getLearntBooksGame() {
		ArrayList<BookBean> freeBooks = new ArrayList<>();
		SPUtils preference = SPUtils.getInstance("userInfo");
		boolean hasExpired = preference.getInt("userStatusIgnoringExp", 1) == 1 && preference.getInt("userStatus", 1) == 0;
		// Same rule as getLearntBooksCharge for free books (type 1), without touching the bought
		// flag.
		if (hasExpired) {
			if (activeBook != null && activeBook.getType() == 1) {
				freeBooks.add(activeBook);
			}
		} else {
			for (BookBean book : list) {
				if (book.getType() == 1) freeBooks.add(book);
			}
		}

		return freeBooks;
	}

	public List<BookBean> getList() {
		return list;
	}

	public double getYearlyGamePrice() {
		return yearlyGamePrice;
	}

	/**
	 * 处理词书数据申请到BookHomeAdapter中
	 */
	public void applyToAdapter(BookHomeAdapter adapter) {
		ArrayList<MultiItemEntity> alldata = new ArrayList<>();
		BookCategoryBean freeCategoryBean = new BookCategoryBean(3, "学习笃局词库");
		// 免费分类
		alldata.add(freeCategoryBean);
		List<BookCategoryBean> categoryBeans = getHandledBookCategories();
		// 免费词库大类
		alldata.addAll(categoryBeans);

		BookCategoryBean chargeCategoryBean = new BookCategoryBean(3, "付费词库");
		// 付费分类
		alldata.add(chargeCategoryBean);
		// 付费词库
		List<BookBean> chargeBook = getChargeBooks();
		alldata.addAll(chargeBook);

		adapter.setDataWithCounts(alldata, categoryBeans.size(), chargeBook.size());
	}


	/**
	 * 处理所有词书.
	 * 以类别添加二级菜单(subItem), 再追加付费词库
	 */
	public List<MultiItemEntity> handleAllBooks(Context context) {
		List<MultiItemEntity> alldata = new ArrayList<>();
		List<BookCategoryBean> sencondData = new ArrayList<>();
		for (BookCategoryBean bookCategoryBean : bookCategories) {
			if (bookCategoryBean.getId() == 7) {
				continue;
			}
			sencondData.add(bookCategoryBean);
		}
		alldata.addAll(sencondData);

		for (BookBean b : allBooks) {
			BookCategoryBean category = b.getBookCategory();
			if (alldata.contains(category)) {
				BookCategoryBean bookCategoryBean = (BookCategoryBean) alldata.get(alldata.indexOf(category));
				bookCategoryBean.addSubItem(b);
			}
		}
		// Paid books are appended after the categories with bought set to whether list contains
		// them.
		for (BookBean book : allBooks) {
			if (book.getType() == 2) {
				alldata.add(book.setBought(list.contains(book)));
			}
		}

		return alldata;
	}

	/**
	 * 处理已经学习过的词书
	 * 免费词库一列，付费词库一列
	 * 过期时只展示当前词书，当前词书为无或不是该类型时显示为未拥有语句；未过期时展示全部，付费词书都标为购买
	 */
	public List<MultiItemEntity> handleLearnedBooks(Context context) {
		List<MultiItemEntity> alldata = new ArrayList<>();
		SPUtils preference = SPUtils.getInstance("userInfo");
		boolean hasExpired = preference.getInt("userStatusIgnoringExp", 1) == 1 && preference.getInt("userStatus", 1) == 0;
		int size;
		alldata.add(new BookCategoryBean(1, context.getResources().getString(R.string.game_vocabulary)));
		if (hasExpired) {
			if (activeBook != null && activeBook.getType() == 1) {
				// An active book named "无", the name getCurrentBook gives its placeholder, counts
				// as no book.
				if ("无".equals(activeBook.getName())) {
					alldata.add(new BookBean(false, context.getResources().getString(R.string.dont_have_free_book)));
				} else {
					alldata.add(activeBook);
				}
			} else {
				alldata.add(new BookBean(false, context.getResources().getString(R.string.dont_have_free_book)));
			}
		} else {
			size = 0;
			for (BookBean book : list) {
				if (book.getType() == 1) {
					alldata.add(book);
					size++;
				}
			}
			if (size == 0) {
				alldata.add(new BookBean(false, context.getResources().getString(R.string.dont_have_free_book)));
			}
		}

		alldata.add(new BookCategoryBean(1, context.getResources().getString(R.string.charge_vocabulary)));
		if (hasExpired) {
			if (activeBook != null && activeBook.getType() == 2) {
				if ("无".equals(activeBook.getName())) {
					alldata.add(new BookBean(false, context.getResources().getString(R.string.dont_have_charge_book)));

				} else {
					alldata.add(activeBook);
				}
			} else {
				alldata.add(new BookBean(false, context.getResources().getString(R.string.dont_have_charge_book)));
			}

		} else {
			size = 0;
			for (BookBean book : list) {
				if (book.getType() == 2) {
					alldata.add(book.setBought(true));
					size++;
				}
			}
			if (size == 0) {
				alldata.add(new BookBean(false, context.getResources().getString(R.string.dont_have_charge_book)));
			}
		}

		return alldata;
	}

	/**
	 * True only for type 2 when the isUserPaid preference is set; list and allBooks are not
	 * consulted.
	 */
	public boolean isTodayBookBought(int type) {
		return SPUtils.getInstance("userInfo").getBoolean("isUserPaid", false) && type == 2;
	}


	public void setActiveBook(BookBean activeBook) {
		this.activeBook = activeBook;
	}

	public void setAllBooks(List<BookBean> allBooks) {
		this.allBooks = allBooks;
	}

	public void setBookCategories(List<BookCategoryBean> bookCategories) {
		this.bookCategories = bookCategories;
	}

	public void setGamePrice(double gamePrice) {
		this.gamePrice = gamePrice;
	}

	public void setHalfYearlyGamePrice(double halfYearlyGamePrice) {
		this.halfYearlyGamePrice = halfYearlyGamePrice;
	}

	public void setList(List<BookBean> list) {
		this.list = list;
	}

	public void setYearlyGamePrice(double yearlyGamePrice) {
		this.yearlyGamePrice = yearlyGamePrice;
	}

	/**
	 * One profile image entry: its url is ordered by rank ascending, and gameType is read from the
	 * JSON key "dujuType".
	 */
	public static class ProfileUrlBean {

		@SerializedName("dujuType")
		public Integer gameType;
		public int rank;
		public String url;

		public Integer getGameType() {
			return gameType;
		}

		public int getRank() {
			return rank;
		}

		public String getUrl() {
			return url;
		}

		public void setGameType(Integer gameType) {
			this.gameType = gameType;
		}

		public void setRank(int rank) {
			this.rank = rank;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
