/*
 * Shows the user's coin page: a toolbar and a list. The list's adapter carries a header with the
 * avatar, nickname and coin balance read from the "userInfo" preferences, and a footer that opens
 * the transaction record. onCreate calls initView before bindListeners because the footer and
 * adapter that bindListeners wires are created in initView. loadCoinHome then asks UserRepo for
 * the list data through a CoinHomeCallback that is given this activity, and the static getAdapter
 * exposes the adapter to code outside the class.
 */
package com.syritra.jgdc.business.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.me.adapter.CoinHomeAdapter;
import com.syritra.jgdc.data.bean.CoinHomeBean;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import app.me.callback.CoinHomeCallback;
import app.common2.UrlRouter;
import app.velterel.route.imageload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币数量页面
 */
public class CoinActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;
    /** 接口 */
    public final UserRepo userRepo = new UserRepo();
    /**
     * Named preferences store, read only in initView for the header's avatar URL, nickname and
     * coin balance.
     */
    public final SPUtils userPrefs = SPUtils.getInstance("userInfo");
    /** view **/
    public CoinHomeAdapter mAdapter;
    /**
     * Created in initView, and bindListeners attaches its click handler only when it is not null.
     */
    public View footerView;
    public static final String FROM_SHARE = "fromShare";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_new);
        ButterKnife.bind(this);
        // Gives the toolbar a top margin equal to the status bar height. The bar is then coloured
        // with a light colour and set to light mode so its icons show dark.
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.colorF7F7F7),1);
        BarUtils.setStatusBarLightMode(this, true);
        initView();
        bindListeners();
        loadCoinHome();
    }

    private void loadCoinHome() {
        userRepo.getCoinHomepage(new CoinHomeCallback(this));
    }

    private void bindListeners() {
        // The navigation icon acts like the back key.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (footerView != null) {
            footerView.setOnClickListener(v -> {
                // 跳转到交易明细
                ActivityUtils.startActivity(TransactionRecordActivity.newExpenseIntent(this));
            });
        }
        // Only the adapter's child clicks remain to be wired, since the footer was handled above.
        if (mAdapter == null) return;
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 目前只有一个按钮事件
            if (view.getId() == R.id.btn_click) {
                // The position indexes the adapter's data list, the item is cast to CoinHomeBean,
                // and its URL is handed to UrlRouter.
                String url = ((CoinHomeBean) mAdapter.getData().get(position)).getUrl();
                UrlRouter.handleUrl(url);
            }
        });
    }
    @SuppressLint("SetTextI18n")
    private void initView() {
        TextView nameTv,coinTv;
        ImageView avatarIv;
        // The header and footer are inflated without a parent view.
        View headerView = View.inflate(this, R.layout.header_coin_home, null);
        footerView = View.inflate(this, R.layout.footer_coin_home, null);
        avatarIv = headerView.findViewById(R.id.iv_avatar);
        nameTv = headerView.findViewById(R.id.tv_nickname);
        coinTv = headerView.findViewById(R.id.tv_coin_count);

        // Layout params are read only after the views are added to the adapter, and they are cast
        // to MarginLayoutParams. Both views get 16dp side margins, and the footer also gets a 16dp
        // top margin and a 40dp bottom margin.
        if (mAdapter == null) {
            mAdapter = new CoinHomeAdapter();
            mAdapter.addHeaderView(headerView);
            mAdapter.addFooterView(footerView);
            // dp2px scales by screen density; at density 2, for example, 16dp becomes 32px.
            int margin = ConvertUtils.dp2px(16f);
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
            param.leftMargin = margin;
            param.rightMargin = margin;
            headerView.setLayoutParams(param);

            ViewGroup.MarginLayoutParams param2 = (ViewGroup.MarginLayoutParams) footerView.getLayoutParams();
            param2.leftMargin = margin;
            param2.rightMargin = margin;
            param2.topMargin = margin;
            param2.bottomMargin = ConvertUtils.dp2px(40f);
            footerView.setLayoutParams(param2);

        }
        mRvContent.setAdapter(mAdapter);
        // Each header view is guarded because findViewById returns null when the header layout
        // lacks that ID.
        if (avatarIv != null){
            // Loads the stored avatar URL with a circle crop. The launcher icon serves as the
            // placeholder and also as a circle-cropped thumbnail.
            ImageLoader.with(this).load(userPrefs.getString("avatarUrl"))
                    .placeholder(R.mipmap.ic_launcher)
                    .thumbnail(ImageLoader.with(this).load(Integer.valueOf(R.mipmap.ic_launcher)).circleCrop())
                    .circleCrop().into(avatarIv);
        }

        if (nameTv != null){
            nameTv.setText(userPrefs.getString("nickName"));
        }
        if (coinTv != null){
            // Concatenating with an empty string turns the int into text, so 120 shows as "120".
            coinTv.setText(userPrefs.getInt("coinBalance")+"");
        }
    }

    @Override
    public List<BaseRepo> getRepositories() {
        // Hands the repositories owned by this screen to BaseActivity; here that is only userRepo.
        ArrayList<BaseRepo> list = new ArrayList<>();
        list.add(userRepo);
        return list;
    }

    /**
     * Static accessor that lets code outside the class, holding this activity, reach its adapter.
     */
    public static CoinHomeAdapter getAdapter(CoinActivity activity) {
        return activity.mAdapter;
    }
}
