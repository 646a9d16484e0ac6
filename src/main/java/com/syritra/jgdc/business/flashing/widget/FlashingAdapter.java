/*
 * Binds FlashingVideoBean items to full-screen holders. Each holder shows the cover, the author
 * avatar with a follow badge, like, share and comment counts, a looping word pager with indicator
 * dots and up to three tag chips. A full bind runs the base cover binding, then one bind step per
 * area; a bind with a PAYLOAD_FOLLOW or PAYLOAD_LIKE payload reruns just that area. User taps go
 * to the OnItemActionListener, while following and word loading go through FlashingRepo with
 * callbacks that receive this adapter and the holder. Touches on a word pager are passed on to
 * wordTouchListener.
 */
package com.syritra.jgdc.business.flashing.widget;

import android.support.annotation.NonNull;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common2.FlashingNavigator;
import app.velterel.route.imageload.ImageLoader;
import app.flashing.view.FlashingHideCallback;
import app.flashing.view.WordDetailsCallback;
import app.flashing.view.WordsInfiniteAdapter;
import app.flashing.view.WordsPageChangeListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.demono.AutoScrollViewPager;
import com.github.demono.adapter.InfinitePagerAdapter;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.flashing.widget.like.LikeButton;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.repository.FlashingRepo;

import de.hdodenhof.circleimageview.CircleImageView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class FlashingAdapter extends BaseFlashingAdapter<FlashingAdapter.FlashingHolder, FlashingVideoBean> {

    // Payload markers for notifyItemChanged; onBindViewHolder compares them by reference, so
    // callers must pass these constants themselves.
    public static final String PAYLOAD_FOLLOW = "follow";
    public static final String PAYLOAD_LIKE = "like";

    public final ClipboardManager clipboardManager;
    public FlashingRepo repo;
    public View.OnTouchListener wordTouchListener;// 转交单词ViewPager的触摸事件

    public void setItemActionListener(OnItemActionListener listener) {
        itemActionListener = listener;
    }

    // When null, like toggles leave the bean and its count unchanged, and taps on head, comment,
    // share and see-more do nothing.
    public OnItemActionListener itemActionListener;

    public FlashingAdapter(Context context, List<FlashingVideoBean> data, FlashingRepo requester) {
        super(context, data);
        repo = requester;
        // One params object with a 10dp right margin is shared by every tag chip.
        mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mParams.rightMargin = ConvertUtils.dp2px(10);
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    @NonNull
    public FlashingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent drops the layout's root params; the base class sets
        // MATCH_PARENT params on the holder's root view at bind time.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flashing_child, null);
        FlashingHolder holder = new FlashingHolder(root);

        return holder;
    }

    // Builds a text view of at most seven lines: 15sp white text, 1.2 line spacing, an end
    // ellipsis and bottom-start gravity. It has a half-transparent black shadow (alpha 128, radius
    // 8, offset 2 down). Other classes reach it through createContentViewFor.
    private TextView createContentView(Context context) {
        TextView tvContent = new TextView(context);
        tvContent.setMaxLines(7);
        tvContent.setTextSize(15);
        tvContent.setTextColor(Color.WHITE);
        tvContent.setLineSpacing(0f, 1.2f);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setGravity(Gravity.START | Gravity.BOTTOM);
        tvContent.setShadowLayer(8, 0, 2, Color.argb(128, 0, 0, 0));
        return tvContent;
    }

    @Override
    public void onBindViewHolder(@NonNull FlashingHolder holder, int position, @NonNull List<Object> payloads) {
        // Without payloads this is a full rebind; otherwise only the first payload is looked at,
        // and any value other than the two markers rebinds nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (payloads.get(0) == PAYLOAD_FOLLOW) {
                bindFollow(holder, data.get(position));
            } else if (payloads.get(0) == PAYLOAD_LIKE) {
                bindLike(holder, data.get(position), position);
            }
        }
    }

    // Shows the add badge only while the bean is not subscribed; tapping it asks the repo to
    // subscribe to the owner, with FlashingHideCallback given this adapter, the holder and the
    // user. With no user the badge is left as it was.
    private void bindFollow(@NonNull FlashingHolder holder, FlashingVideoBean bean) {
        FlashingVideoBean.UserBean user = bean.getUser();
        if (user == null) {
            return;
        }
        holder.mCivHeadAdd.setVisibility(bean.isSubscribe() ? View.GONE : View.VISIBLE);
        holder.mCivHeadAdd.setOnClickListener(v -> repo.subscribeOwner(user.getId(), new FlashingHideCallback(this, holder, user)));
    }

    @Override
    public void onBindViewHolder(@NonNull FlashingHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The click lambdas below capture this position, so listeners report the position of this
        // bind.
        FlashingVideoBean bean = data.get(position);

        final FlashingVideoBean.UserBean user = bean.getUser();
        if (user != null) {
            // When the stored user id equals the owner id, the bean is marked subscribed, so
            // bindFollow, which runs after this, hides the add badge on the user's own videos.
            if (SPUtils.getInstance("userInfo").getInt("userId") == bean.getUser().getId()) {
                bean.setSubscribe(true);
            }
            app.common2.ImageLoader.loadImage(holder.mCivHead, user.getPhoto());
            holder.mllHead.setOnClickListener(v -> {
                if (itemActionListener != null) {
                    itemActionListener.onHeadClick(position, bean);
                }
            });
            holder.mllHead.setVisibility(View.VISIBLE);
        } else {
            holder.mllHead.setVisibility(View.GONE);
        }

        bindFollow(holder, bean);
        bindLike(holder, bean, position);
        bindComment(holder, bean, position);
        bindActions(holder, bean, position);
        bindWordsAndTags(holder, bean, position);
        bindCopyOnLongClick(holder, bean);
    }

    @SuppressLint("SetTextI18n")
    private void bindCopyOnLongClick(@NonNull FlashingHolder holder, FlashingVideoBean bean) {
        // The text view is hidden on every bind; a long press copies its current text to the
        // clipboard, toasts the outcome and returns true to consume the press.
        holder.mTvTest.setVisibility(View.GONE);
        holder.mTvTest.setOnLongClickListener(v -> {
            try {
                ClipData clip = ClipData.newPlainText("com.example.vocab", holder.mTvTest.getText());
                clipboardManager.setPrimaryClip(clip);
                ToastUtils.showShort("已复制");
            } catch (Exception e) {
                ToastUtils.showShort("复制失败");
            }
            return true;
        });
    }

    private void bindLike(@NonNull FlashingHolder holder, FlashingVideoBean bean, int position) {
        formatCount(holder.mTvLikeCount, bean.getLc());
        // The checked state and count come from the bean, so a recycled holder shows this item's
        // like state.
        holder.mBtnLike.setChecked(bean.isLike());
        holder.mBtnLike.setOnCheckChangeListener(checked -> {
            if (itemActionListener != null) {
                bean.setLike(checked);
                // Checking adds one; unchecking subtracts one but never goes below zero, so 5
                // becomes 4, 0 stays 0 and -3 is raised to 0.
                bean.setLc(bean.getLc() + (checked ? 1 : (bean.getLc() <= 0 ? -bean.getLc() : -1)));
                formatCount(holder.mTvLikeCount, bean.getLc());
                itemActionListener.onLike(position, bean);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindComment(@NonNull FlashingHolder holder, FlashingVideoBean bean, int position) {
        holder.mTvCommentCount.setText(bean.getCommentCount() + "");
        holder.mLlComment.setOnClickListener(v -> {
            if (itemActionListener != null) {
                itemActionListener.onComment(position, bean);
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void formatCount(TextView tvView, int count) {
        // Counts below 9999 show as plain digits; from 9999 up they show in units of ten thousand
        // with one decimal, so 12345 shows as 1.2w and 9999 as 1.0w.
        tvView.setText(count < 9999 ? "" + count : String.format("%.1fw", count / 10000f));
    }

    private void bindActions(FlashingHolder holder, FlashingVideoBean bean, int position) {
        formatCount(holder.mTvShareCount, bean.getSc());
        // Tapping the like area toggles the button, which runs the check-change listener set in
        // bindLike.
        holder.mLlLike.setOnClickListener(v -> holder.mBtnLike.toggle());
        holder.mLlShare.setOnClickListener(v -> {
            if (itemActionListener != null) {
                itemActionListener.onShare(position, bean);
            }
        });
    }

    public ViewGroup.MarginLayoutParams mParams;

    private void bindWordsAndTags(@NonNull final FlashingHolder holder, final FlashingVideoBean bean, int position) {
        // Until word details are loaded, the pager is cleared and the repo is asked for them;
        // WordDetailsCallback receives the bean and holder to use with the result.
        if (bean.getWordDetailList() == null) {
            bindWords(holder, null);
            repo.loadWords(bean.getWords(), new WordDetailsCallback(this, bean, holder));
        } else {
            bindWords(holder, bean.getWordDetailList());
        }
        holder.mBtnSeeMore.setOnClickListener(v -> {
            if (itemActionListener != null) {
                itemActionListener.onSeeMore(position, bean);
            }
        });


        // Chips are rebuilt on each bind from the comma-separated tags, keeping at most three and
        // skipping empty or single-space entries: "a,,b, ,c,d" yields a, b and c.
        holder.mLlTags.removeAllViews();
        String tagString = bean.getTags();

        for (String wordTag : tagString.split(",")) {
            if (holder.mLlTags.getChildCount() < 3 && !TextUtils.isEmpty(wordTag) && !" ".equals(wordTag)) {
                TextView mTvTag = (TextView) View.inflate(mContext, R.layout.item_flashing_tag, null);
                mTvTag.setTag(wordTag);// 需要设置tag
                mTvTag.setText(wordTag);
                // The click opens the tag named by the view's own tag value.
                mTvTag.setOnClickListener(view -> FlashingNavigator.openTag(mContext, (String) view.getTag()));
                mTvTag.setLayoutParams(mParams);
                holder.mLlTags.addView(mTvTag);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void bindWordsFor(FlashingAdapter adapter, FlashingHolder holder, List<WordBean> words) {
        adapter.bindWords(holder, words);
    }

    public static TextView createContentViewFor(FlashingAdapter adapter, Context context) {
        return adapter.createContentView(context);
    }

    private void bindWords(@NonNull FlashingHolder holder, List<WordBean> words) {
        // No words means no pager adapter, no dots and no see-more button.
        if (words == null || words.size() == 0) {
            holder.mVpWords.setAdapter(null);
            holder.mRgIndicators.removeAllViews();
            holder.mBtnSeeMore.setVisibility(View.GONE);
        } else {
            holder.mBtnSeeMore.setVisibility(View.VISIBLE);
            // A new pager adapter is made on every bind that has words.
            WordsInfiniteAdapter adapter = new WordsInfiniteAdapter(this, words);
            holder.mVpWords.setAdapter(adapter);
            // With no touch listener set this returns false and the pager handles the touch
            // itself; otherwise the listener's result decides.
            holder.mVpWords.setOnTouchListener((view, event) -> wordTouchListener != null && wordTouchListener.onTouch(view, event));

            holder.mRgIndicators.removeAllViews();
            // Dots appear only for two or more words. Each is 8dp square with a 12dp gap after all
            // but the last, and disabled and not clickable so only code moves the selection.
            // RadioGroup gives added children ids, which lets the first dot be checked by id.
            if (words.size() > 1) {
                for (int i = 0; i < words.size(); i++) {
                    RadioButton radioButton = new RadioButton(mContext);
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));
                    if (i < words.size() - 1) {
                        params.rightMargin = ConvertUtils.dp2px(12);
                    } else {
                        params.rightMargin = 0;
                    }
                    radioButton.setLayoutParams(params);
                    radioButton.setButtonDrawable(null);
                    radioButton.setEnabled(false);
                    radioButton.setClickable(false);
                    radioButton.setBackgroundResource(R.drawable.selector_radiobutton_guiding);
                    holder.mRgIndicators.addView(radioButton);
                }

                holder.mRgIndicators.check(holder.mRgIndicators.getChildAt(0).getId());
            }

            // The previous listener is removed first, so a recycled holder's pager does not keep
            // reporting to listeners made for earlier items.
            if (holder.wordsPageChangeListener != null) {
                holder.mVpWords.removeOnPageChangeListener(holder.wordsPageChangeListener);
            }
            holder.wordsPageChangeListener = new WordsPageChangeListener(this, holder, adapter, words);
            holder.mVpWords.addOnPageChangeListener(holder.wordsPageChangeListener);

        }
    }

    // Inner holder: it reads the adapter's data and context directly and finds its current bean
    // through getAdapterPosition.
    public class FlashingHolder extends BaseFlashingHolder {
        public final Context context;

        @BindView(R.id.root)
        public FrameLayout rootView;
        @BindView(R.id.iv_cover)
        public ImageView coverView;
        @BindView(R.id.ll_like)
        public RelativeLayout mLlLike;
        @BindView(R.id.btn_like)
        public LikeButton mBtnLike;
        @BindView(R.id.tv_like_count)
        public TextView mTvLikeCount;
        @BindView(R.id.ll_share)
        public RelativeLayout mLlShare;
        @BindView(R.id.tv_share_count)
        public TextView mTvShareCount;
        @BindView(R.id.vp_container_words)
        public AutoScrollViewPager mVpWords;
        @BindView(R.id.btn_see_more)
        public TextView mBtnSeeMore;
        @BindView(R.id.ll_tags)
        public LinearLayout mLlTags;
        @BindView(R.id.rg_indicator)
        public RadioGroup mRgIndicators;
        @BindView(R.id.tv_test)
        public TextView mTvTest;
        @BindView(R.id.civ_head)
        public CircleImageView mCivHead;
        @BindView(R.id.civ_head_add)
        public CircleImageView mCivHeadAdd;
        @BindView(R.id.ll_head)
        public RelativeLayout mllHead;
        @BindView(R.id.ll_comment)
        public RelativeLayout mLlComment;
        @BindView(R.id.iv_comment)
        public ImageView mBtnComment;
        @BindView(R.id.tv_comment_count)
        public TextView mTvCommentCount;

        /**
         * Kept so bindWords can detach it before attaching a new one.
         */
        private WordsPageChangeListener wordsPageChangeListener;

        public FlashingHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        @Override
        public ImageView getCoverView() {
            return coverView;
        }

        @Override
        public ViewGroup getRootView() {
            return rootView;
        }

        public int getCurrentWordPosition() {
            // Maps the pager's current item through the infinite adapter's Sc; returns 0 when no
            // such adapter is set.
            if (mVpWords != null && mVpWords.getAdapter() != null && mVpWords.getAdapter() instanceof InfinitePagerAdapter) {
                return ((InfinitePagerAdapter) mVpWords.getAdapter()).Sc(mVpWords.getCurrentItem());
            } else {
                return 0;
            }
        }

        public void showNextWord() {
            // Advances one page, but only once the pager has child views.
            if (mVpWords != null && mVpWords.getChildCount() > 0) {
                mVpWords.setCurrentItem(mVpWords.getCurrentItem() + 1);
            }
        }

        @SuppressLint("SetTextI18n")
        public void refreshCommentCount() {
            // Reads the bean at the current adapter position and shows its comment count as plain
            // digits, not through formatCount.
            if (getData() == null) {
                return;
            }

            FlashingVideoBean bean = getData().get(getAdapterPosition());
            if (bean != null && mTvCommentCount != null) {
                mTvCommentCount.setText(bean.getCommentCount() + "");
            }
        }

        public void likeIfNotLiked() {
            // Only likes: an already liked item is left alone. The click takes the same path as a
            // user tap, so the count and onLike update too.
            if (mBtnLike.isChecked()) {
                return;
            }
            mLlLike.performClick();
        }

        public void loadCover() {
            // Repeats the base cover request for the item now at this holder's position.
            ImageLoader.with(mContext)
                    .load(data.get(getAdapterPosition()).getFirstFrame())
                    .placeholder(R.drawable.bg_flashing)
                    .thumbnail(0.1f)
                    .into(coverView);
        }

        @SuppressLint("SetTextI18n")
        public void incrementShareCount() {
            // Counts one more share on the bean and redraws it, so 9998 becomes 9999 and shows as
            // 1.0w.
            FlashingVideoBean bean = getData().get(getAdapterPosition());
            if (bean != null) {
                bean.setSc(bean.getSc() + 1);
                // 计数可能已显示为“1.0w”格式，按数据重新格式化
                formatCount(mTvShareCount, bean.getSc());
            }
        }
    }

    // Each callback gets the position captured at bind time and the item's bean.
    public interface OnItemActionListener {
        void onLike(int position, FlashingVideoBean bean);

        void onComment(int position, FlashingVideoBean bean);

        void onShare(int position, FlashingVideoBean bean);

        void onSeeMore(int position, FlashingVideoBean bean);

        void onHeadClick(int position, FlashingVideoBean bean);
    }

    // The pager touch lambda reads this field on each touch, so a listener set after binding also
    // applies to pagers already bound.
    public void setWordTouchListener(View.OnTouchListener listener) {
        wordTouchListener = listener;
    }
}
