/*
 * Builds invite cards for sharing: a TYPE extra above 0 selects one cash card, otherwise several
 * coin cards, each with one template bitmap and one pager ImageView. initView prepares the
 * templates, the thumbnails on the option views and the ViewPager adapter. loadData requests a QR
 * code from UserRepo, and the static helpers let outside code draw the user's cards over the
 * templates. The bitmaps and imageViews lists line up index by index with pager pages and option
 * views. Sharing, by button or long press, sends the bitmap of the current page.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.me.widget.RoundImageView;
import com.syritra.jgdc.business.share.ShareDialog;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.trace.sensor.SensorsUtils;
import com.umeng.socialize.UMShareAPI;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import app.me.callback.InviteCardPagerAdapter;
import app.me.callback.InviteCardPageListener;
import app.me.callback.InviteCardAvatarCallback;
import app.me.callback.InviteCardAvatarCallback2;
import app.analytics.EventTracker;
import ext.app.core.util.InviteCardHelper;
import app.velterel.route.imageload.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InviteCardActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

	/**
	 * Intent extra key: createInviteCardIntent sets it to 1 for cash mode, and an Intent without
	 * it reads 0, which gives coin mode.
	 */
	public static final String TYPE = "inviteCardType";

	@BindView(R.id.toolbar)
	public Toolbar mToolbar;
	@BindView(R.id.tv_invite_des)
	public TextView mTvInviteDes;
	@BindView(R.id.vp_container)
	public ViewPager mVpContainer;
	@BindView(R.id.ll_options)
	public LinearLayout mLlOptions;

	/**
	 * One ImageView per pager page, in the same order as bitmaps.
	 */
	public List<ImageView> imageViews = new ArrayList<>();
	/**
	 * Starts as the blank templates; the generate methods replace entries with drawn cards, so
	 * sharing before drawing sends a template.
	 */
	public List<Bitmap> bitmaps = new ArrayList<>();

	public ShareDialog shareDialog;

	public final UserRepo userRepo = new UserRepo();

	/**
	 * These field initializers read preferences once, when the activity is constructed, so later
	 * changes to "userInfo" are not picked up.
	 */
	public SPUtils userInfoPrefs = SPUtils.getInstance("userInfo");
	public String nickname = userInfoPrefs.getString("nickName");
	/**
	 * Stored as text for drawing on the card; unset values become "0".
	 */
	public String learnedDaysText = userInfoPrefs.getInt("learnedDays", 0) + "";
	public String words = userInfoPrefs.getInt("totalWords", 0) + "";

	public static Intent createInviteCardIntent(Context context) {
		// The screen-view event is tracked when the Intent is built, not when the screen opens.
		SensorsUtils.trackViewScreen("邀请返现-邀请卡");
		Intent intent = new Intent(context, InviteCardActivity.class);
		intent.putExtra(TYPE, 1);
		return intent;
	}

	public static Intent createIntent(Context context) {
		return new Intent(context, InviteCardActivity.class);
	}

	/**
	 * Static entry points that let code outside the class reach the image views, select an option
	 * or draw the cards on this activity.
	 */
	public static List<ImageView> getImageViews(InviteCardActivity activity) {
		return activity.imageViews;
	}

	public static void selectOptionAt(InviteCardActivity activity, int index) {
		activity.selectOption(index);
	}

	public static void showCashCard(InviteCardActivity activity, Bitmap avatar, Bitmap qrCode) {
		activity.generateCashCard(avatar, qrCode);
	}

	public static void showCoinCards(InviteCardActivity activity, Bitmap avatar, Bitmap qrCode) {
		activity.generateCoinCards(avatar, qrCode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_card);
		ButterKnife.bind(this);
		BarUtils.setStatusBarAlpha(this, 0);
		BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
		BarUtils.setStatusBarLightMode(this, true);

		initView();
		setupListeners();
		loadData();
	}

	private void loadData() {
		showLoading();
		// Cash mode asks for the pay-invite QR; coin mode asks for the QR of the stored userId.
		if (getIntent().getIntExtra(TYPE, 0) > 0) {
			userRepo.getPayInviteQr(new InviteCardAvatarCallback(this));
		} else {
			userRepo.getQrCode(userInfoPrefs.getInt("userId"), new InviteCardAvatarCallback2(this));
		}
	}

	private void setupListeners() {
		mToolbar.setNavigationOnClickListener(v -> onBackPressed());
		mVpContainer.addOnPageChangeListener(new InviteCardPageListener(this));
		// Must run after initView, because it relies on imageViews being filled and shareDialog
		// being created there.
		for (int i = 0; i < mLlOptions.getChildCount(); i++) {
			mLlOptions.getChildAt(i).setOnClickListener(this);
		}
		for (ImageView imageView : imageViews) {
			imageView.setOnLongClickListener(this);
		}
		// Each share reports the chosen channel's trace name under "inv_way".
		shareDialog.setStateListener(info -> {
			HashMap properties = new HashMap<>();
			properties.put("inv_way", info.getTraceName());
			SensorsUtils.track("share_invite_friend", properties);
		});
	}

	private void initView() {
		shareDialog = new ShareDialog(this);

		if (getIntent().getIntExtra(TYPE, 0) > 0) {
			mTvInviteDes.setText(R.string.tip_invite_card_for_cash);
			// removeViews(1, 2) drops the option views at indexes 1 and 2, leaving only the first;
			// the whole row is then hidden.
			mLlOptions.removeViews(1, 2);

			Bitmap bitmap = InviteCardHelper.getCashCardTemplate(this);
			bitmaps.add(bitmap);
			// The option's background becomes a 50 dp square thumbnail of the template.
			mLlOptions.getChildAt(0).setBackground(ConvertUtils.bitmap2Drawable(ThumbnailUtils.extractThumbnail(bitmap,
					ConvertUtils.dp2px(50f), ConvertUtils.dp2px(50f))));

			// Inflated without a parent, so it is not yet in any layout.
			ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.item_invite_card, null, false);
			imageViews.add(imageView);

			mLlOptions.setVisibility(View.GONE);
		} else {
			mTvInviteDes.setText(R.string.tip_invite_card_for_coin);

			List<Bitmap> bitmapList = InviteCardHelper.getCoinCardTemplates(this);
			ImageView imageView;
			// Option child i gets the thumbnail of template i, so the option row must hold at
			// least as many children as there are templates.
			for (int i = 0; i < bitmapList.size(); i++) {
				imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.item_invite_card, null, false);
				bitmaps.add(bitmapList.get(i));
				mLlOptions.getChildAt(i).setBackground(ConvertUtils.bitmap2Drawable(ThumbnailUtils.extractThumbnail(bitmapList.get(i),
						ConvertUtils.dp2px(50f), ConvertUtils.dp2px(50f))));
				imageViews.add(imageView);
			}
			mLlOptions.setVisibility(View.VISIBLE);
		}
		// Set last, once imageViews is filled.
		mVpContainer.setAdapter(new InviteCardPagerAdapter(this));
	}

	private void generateCashCard(Bitmap avatar, Bitmap qrCode) {
		// Draws the nickname, word count, learned days, avatar and QR onto the cash template at
		// fixed coordinates.
		Bitmap userCashCard = InviteCardHelper.drawCashCard(bitmaps.get(0), avatar, qrCode, nickname, words,
				learnedDaysText, 270f, 216f, 1557f, 180f, 612f, 975f);
		// The image view is made visible only once the card has been drawn.
		imageViews.get(0).setVisibility(View.VISIBLE);
		ImageLoader.with(this).load(userCashCard).into(imageViews.get(0));
		// Replacing entry 0 makes a share send the personalised card instead of the blank
		// template.
		bitmaps.set(0, userCashCard);
	}

	private void generateCoinCards(Bitmap avatar, Bitmap qrCode) {
		List<Bitmap> userCoinCards = InviteCardHelper.drawCoinCards(this, avatar, qrCode);
		// Indexes imageViews and bitmaps by each drawn card's position, so both lists need at
		// least as many entries as there are cards.
		for (int i = 0; i < userCoinCards.size(); i++) {
			imageViews.get(i).setVisibility(View.VISIBLE);
			ImageLoader.with(this).load(userCoinCards.get(i)).into(imageViews.get(i));
			bitmaps.set(i, userCoinCards.get(i));
		}
	}

	@Override
	public List<BaseRepo> getRepositories() {
		List<BaseRepo> repos = new ArrayList<>();
		repos.add(userRepo);
		return repos;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		UMShareAPI.get(this).release();
	}

	@Override
	public void onClick(View v) {
		// indexOfChild returns -1 for a view outside the option row, and such a view is ignored.
		int index = mLlOptions.indexOfChild(v);
		if (index < 0) {
			return;
		}
		selectOption(index);
	}

	private void selectOption(int index) {
		// Clears the check mark from every option before marking the chosen one, so only one is
		// shown; each child must be a RoundImageView.
		for (int i = 0; i < mLlOptions.getChildCount(); i++) {
			((RoundImageView) mLlOptions.getChildAt(i)).setImageDrawable(null);
		}
		((RoundImageView)mLlOptions.getChildAt(index)).setImageResource(R.drawable.list_invite_checked);
		// Moving the pager keeps the shared bitmap in step with the selected option.
		mVpContainer.setCurrentItem(index);
	}

	@OnClick(R.id.btn_share)
	public void onViewClicked() {
		EventTracker.getInstance().track("click_share_invitation_friend_v1");
		// Shares the bitmap at the pager's current position.
		shareDialog.setImage(bitmaps.get(mVpContainer.getCurrentItem())).show(getSupportFragmentManager(), "invite_card");
	}

	@Override
	public boolean onLongClick(View v) {
		EventTracker.getInstance().track("click_share_invitation_friend_long_v1");
		shareDialog.setImage(bitmaps.get(mVpContainer.getCurrentItem())).show(getSupportFragmentManager(), "invite_card");
		// Returning false reports the long press as not consumed.
		return false;
	}
}
