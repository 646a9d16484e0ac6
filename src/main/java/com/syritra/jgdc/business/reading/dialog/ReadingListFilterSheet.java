/*
 * Runs a bottom filter sheet where the user picks tags plus two mutually exclusive options, given
 * and subscribed, and reports the result through FilterListener. Tags come from the cached mData
 * or, when it is absent, from repo through a TagResponseCallback. buildFilterIds joins the
 * selected tag ids into the string kept in filterIds. Confirm records the chosen options and
 * clears resetOnDismiss; close, reset or any other dismissal rolls the sheet back to the last
 * confirmed state through the dismiss listener. Radio mode, set by a bundle argument, hides both
 * options and passes the mode to the tag list.
 */
package com.syritra.jgdc.business.reading.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import app.reading.dialog.listener.TagResponseCallback;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseDialogFragment;
import com.syritra.jgdc.business.reading.adapter.ReadingTagAdapter;
import com.syritra.jgdc.data.bean.TagListBean;
import com.syritra.jgdc.data.http.response.reading.TagResponse;
import com.syritra.jgdc.data.repository.ReadingRepo;

import java.util.List;

public class ReadingListFilterSheet extends BaseDialogFragment {
	@BindView(R.id.rv_tags)
	public RecyclerView mRvTags;
	@BindView(R.id.cb_given)
	public CheckBox mCbGiven;
	@BindView(R.id.cb_subscribed)
	public CheckBox mCbSubscribed;
	@BindView(R.id.space)
	public Space mSpace;
	public ReadingTagAdapter mAdapter;
	public ReadingRepo repo;
	public TagResponse mData;

	/**
	 * Ids from the last buildFilterIds call; the dismiss listener restores the tag selection from
	 * them.
	 */
	public String filterIds;
	public boolean isGiven = false;
	public boolean isSubscribed = false;

	public FilterListener mListener;
	public static final String IS_RADIO_ARG = "isRadio";
	public boolean isRadio = false;
	/**
	 * Only confirm clears this, so every other dismissal drops unconfirmed changes and puts back
	 * the filter last confirmed. The dismiss listener sets it back to true.
	 */
	public boolean resetOnDismiss = true;
	/**
	 * Option states at the last confirm, cleared by reset and used to restore the checkboxes on
	 * other dismissals.
	 */
	public boolean confirmedGiven = false;
	public boolean confirmedSubscribed = false;

	public static ReadingListFilterSheet newInstance(ReadingRepo repo) {
		ReadingListFilterSheet sheet = new ReadingListFilterSheet();
		sheet.setRepo(repo);
		sheet.setArguments(new Bundle());
		return sheet;
	}

	public static ReadingListFilterSheet newRadioInstance(ReadingRepo repo) {
		ReadingListFilterSheet sheet = new ReadingListFilterSheet();
		// Overrides the size the constructor sets, for the radio variant.
		sheet.setSize(false, true);
		sheet.setRepo(repo);
		Bundle args = new Bundle();
		args.putBoolean(IS_RADIO_ARG, true);
		sheet.setArguments(args);
		return sheet;
	}

	public ReadingListFilterSheet() {
		setBottomGravity(true);
		setLayoutRes(R.layout.dialog_reading_list_filter);
		setSize(false, false);
	}

	public void setRepo(ReadingRepo repo) {
		this.repo = repo;
	}

	@Override
	public void initView() {
		mAdapter = new ReadingTagAdapter();
		mRvTags.setAdapter(mAdapter);
		mRvTags.addItemDecoration(new ReadingTagAdapter.TagItemDecoration());
		mCbGiven.setChecked(isGiven);
		mCbSubscribed.setChecked(isSubscribed);
		// A missing arguments bundle counts as radio mode; both factories set one, so there only
		// the flag decides.
		isRadio = (getArguments() == null || getArguments().getBoolean(IS_RADIO_ARG, false));
		mCbGiven.setVisibility(isRadio ? View.GONE : View.VISIBLE);
		mCbSubscribed.setVisibility(isRadio ? View.GONE : View.VISIBLE);
		mSpace.setVisibility(isRadio ? View.GONE : View.VISIBLE);
		loadTags();
		bindListeners();
	}

	private void bindListeners() {
		setOnDismissListener(dialog -> {
			if (resetOnDismiss) {
				// loadPage reads this sheet for further pages, so the confirmed filter comes back
				// instead of an empty one.
				String confirmedIds = filterIds;
				// resetFilters empties filterIds, so the confirmed ids are saved first and put
				// back before the tags are reselected.
				resetFilters();
				filterIds = confirmedIds;
				applyFilterIds();
				// Setting the boxes fires their listeners, which bring back isGiven, isSubscribed
				// and the tags' enabled state.
				mCbGiven.setChecked(confirmedGiven);
				mCbSubscribed.setChecked(confirmedSubscribed);
			}
			resetOnDismiss = true;
		});
		// Checking given unchecks subscribed and disables every tag; unchecking given enables the
		// tags again.
		mCbGiven.setOnCheckedChangeListener((buttonView, isChecked) -> {
			isGiven = isChecked;
			if (isGiven) {
				mCbSubscribed.setChecked(false);
				mAdapter.setAllEnabled(false);
			} else {
				mAdapter.setAllEnabled(true);
			}
		});
		// Checking subscribed unchecks given, whose listener also re-enables the tags; unchecking
		// subscribed leaves the tags unchanged.
		mCbSubscribed.setOnCheckedChangeListener((buttonView, isChecked) -> {
			isSubscribed = isChecked;
			if (isSubscribed) {
				mCbGiven.setChecked(false);
				mAdapter.setAllEnabled(true);
			}
		});
	}

	private void applyFilterIds() {
		// Reselects only when there are ids and the adapter holds tags; before the tags load or
		// the view is built it does nothing.
		if (!TextUtils.isEmpty(filterIds)
			&& mAdapter != null && !mAdapter.getData().isEmpty()) {
			mAdapter.selectTagsByIds(filterIds);
		}
	}

	private void loadTags() {
		// Reuses mData when it is already set; otherwise the repo request is made and its callback
		// receives the response.
		if (mData != null) {
			mAdapter.setNewData(mData.getTagList(isRadio));
		} else {
			repo.loadTags(new TagResponseCallback(this));
		}
	}

	public static TagResponse setData(ReadingListFilterSheet sheet, TagResponse mData) {
		sheet.mData = mData;
		return mData;
	}

	public static ReadingTagAdapter getAdapter(ReadingListFilterSheet sheet) {
		return sheet.mAdapter;
	}

	public static boolean isRadioMode(ReadingListFilterSheet sheet) {
		return sheet.isRadio;
	}

	@Override
	public void showDialog(FragmentManager manager) {
		showDialog(manager, "readingListFilterSheet");
		// Reapplies the last built ids; applyFilterIds skips this while the adapter is missing or
		// still empty.
		applyFilterIds();
	}

	@OnClick({R.id.btn_close, R.id.btn_reset, R.id.btn_confirm})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_close:
				dismiss();
				break;
			case R.id.btn_reset:
				// Reset clears options, tags and ids and reports an empty filter with shouldReset
				// true. The dismiss listener that runs next then finds nothing to restore.
				resetFilters();
				confirmedGiven = confirmedSubscribed = false;
				if (mListener != null) {
					mListener.onFilterChanged("", isGiven(), isSubscribed(), true);
				}
				dismiss();
				break;
			case R.id.btn_confirm:
				// Cleared so the dismiss listener keeps this selection instead of rolling it back.
				resetOnDismiss = false;
				confirmedGiven = isGiven();
				confirmedSubscribed = isSubscribed();
				if (mListener != null) {
					String filterIds = buildFilterIds();
					// True only with no tag ids and neither option on; tags 3 and 7 with no option
					// give "3,7" and false.
					boolean shouldReset = TextUtils.isEmpty(filterIds)
						&& !isGiven() && !isSubscribed();
					mListener.onFilterChanged(filterIds, isGiven(), isSubscribed(), shouldReset);
				}
				dismiss();
				break;
		}
	}

	public boolean isGiven() {
		return isGiven;
	}

	public boolean isSubscribed() {
		return isSubscribed;
	}

	public void resetFilters() {
		isGiven = false;
		if (mCbGiven != null) {
			mCbGiven.setChecked(false);
		}
		isSubscribed = false;
		if (mCbSubscribed != null) {
			mCbSubscribed.setChecked(false);
		}
		// mAdapter is used without a check, so this must run after initView.
		mAdapter.reset();
		resetOnDismiss = true;
		filterIds = "";
	}

	public String buildFilterIds() {
		if (mData == null) {
			filterIds = "";
			return filterIds;
		}
		StringBuilder stringBuilder = new StringBuilder();
		List<TagListBean.ListBean> selectedTags = mData.getTagList(isRadio);
		for (TagListBean.ListBean bean : selectedTags) {
			// Counts only selected tags with a positive id and item type 1, in list order. Tags 3
			// and 7 build "3,7,", and the trailing comma is then cut to give "3,7".
			if (bean.getId() > 0 && bean.isSelect() && bean.getItemType() == 1) {
				stringBuilder.append(bean.getId()).append(",");
			}
		}
		if (stringBuilder.length() == 0) {
			filterIds = "";
			return filterIds;
		}
		filterIds = stringBuilder.substring(0, stringBuilder.length() - 1);
		return filterIds;
	}

	public void setListener(FilterListener listener) {
		mListener = listener;
	}

	public interface FilterListener {
		void onFilterChanged(String ids, boolean isGiven, boolean isSubscribed, boolean shouldReset);
	}
}
