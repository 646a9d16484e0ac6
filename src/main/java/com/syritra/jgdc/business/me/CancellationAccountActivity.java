/*
 * Shows what must be settled before an account is cancelled, built from cached static text, and on
 * confirmation opens the cancellation-protocol dialog. initialize fills the list: each non-null
 * cached entry becomes two rows, a header from its title followed by its content, so two entries
 * give four rows. A click on the confirm view builds a CommonDialog holding the cached protocol as
 * HTML, plus a bold agreement line whose second part is a clickable span. The dialog is stored in
 * a field that getDialog exposes to the callback classes. If the cache entry or the relevant part
 * of it is missing, no adapter is set and the click does nothing.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitavia.baselibrary.base.ToolbarActivity;
import com.blankj.utilcode.util.SpanUtils;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.flashing.adapter.CancellationAccountAdapter;
import com.syritra.jgdc.data.bean.SectionAdapterBean;
import com.syritra.jgdc.data.bean.StaticTextBean;

import app.base.MvpPresenter;
import app.common.CacheUtil;
import com.blankj.utilcode.util.BarUtils;
import app.dialog2.CommonDialog;
import app.me.callback.CancellationProtocolSpan;
import app.me.callback.CancellationAccountDialogCallback;

import java.util.ArrayList;
import java.util.List;

public class CancellationAccountActivity extends ToolbarActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; initCloseAccountList sets its adapter.
     */
    @BindView(R.id.recycle_ryc)
    public RecyclerView mRecycleRyc;
    /**
     * Null until showProtocolDialog runs; each confirm click replaces it with a new dialog.
     */
    public CommonDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation_account;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public BaseToolbar.Builder configureToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle(R.string.cancellation_account);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void initialize() {

        initCloseAccountList();


    }

    private void initCloseAccountList() {
        // The cached object under "static_text" is cast directly, and a null result leaves the
        // list without an adapter.
        StaticTextBean mStaticTextBean = (StaticTextBean) CacheUtil.get("static_text");
        if (mStaticTextBean != null) {
            if (mStaticTextBean.getCloseAccountBefore() != null) {
                List<StaticTextBean.CloseAccountBeforeBean> closeAccountList = mStaticTextBean.getCloseAccountBefore();
                List<SectionAdapterBean> closeAccountTitleList = new ArrayList<>();

                // Null entries are skipped, so they add no rows; every other entry adds exactly
                // two.
                for (StaticTextBean.CloseAccountBeforeBean bean : closeAccountList) {
                    if (bean == null) {
                        continue;
                    }
                    // The title row is added first so each header sits directly above its content
                    // in the flat section list.
                    SectionAdapterBean titleBean = new SectionAdapterBean(true, bean.getTitle());
                    closeAccountTitleList.add(titleBean);
                    SectionAdapterBean content = new SectionAdapterBean(bean.getContent());
                    closeAccountTitleList.add(content);
                }
                // The adapter receives both the item layout for content rows and the head layout
                // for title rows.
                CancellationAccountAdapter commonAdapter = new CancellationAccountAdapter(R.layout.item_cancellation_account, R.layout.item_cancellation_account_head, closeAccountTitleList);
                mRecycleRyc.setAdapter(commonAdapter);
            }
        }
    }

    @OnClick(R.id.confirm_cancellation_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_cancellation_tv:
                showProtocolDialog();
                break;
        }
    }

    private void showProtocolDialog() {
        // Reads the same cache entry again at click time, so the dialog reflects whatever is
        // cached when the user confirms.
        StaticTextBean mStaticTextBean = (StaticTextBean) CacheUtil.get("static_text");
        if (mStaticTextBean != null) {
            if (mStaticTextBean.getCloseAccountProtocol() != null) {
                SpanUtils protocolSpanUtils = new SpanUtils();
                protocolSpanUtils.append("用户注销协议").setBold();
                SpanUtils linkSpanUtils = new SpanUtils();
                // The agreement line combines a bold black lead-in, a space, and a bold coloured
                // clickable span that carries the activity and the cached bean.
                linkSpanUtils.append("我已阅读并同意").setBold()
                        .setForegroundColor(getResources().getColor(R.color.black))
                        .append(" ").append("账号注销协议").setForegroundColor(getResources().getColor(R.color.color43C6AC))
                        .setBold()
                        .setClickSpan(new CancellationProtocolSpan(this, mStaticTextBean));
                dialog = new CommonDialog(CancellationAccountActivity.this);
                dialog.setTitle(protocolSpanUtils.create());
                // The protocol content is parsed as HTML and left-aligned; setScrollable(true)
                // below lets long text scroll inside the dialog.
                dialog.setContentWithGravity(Html.fromHtml(mStaticTextBean.getCloseAccountProtocol().getContent()), Gravity.LEFT);
                dialog.setScrollable(true);
                dialog.setCancelable2(false);
                dialog.setLinkText(linkSpanUtils.create());
                dialog.setPositiveText(R.string.approve);
                dialog.setNegativeText(R.string.decline);
                // The callback receives the activity, which lets it reach this dialog through
                // getDialog.
                dialog.setListener(new CancellationAccountDialogCallback(CancellationAccountActivity.this));
                dialog.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns the dialog most recently created by showProtocolDialog, or null if none has been
     * shown yet.
     */
    public static CommonDialog getDialog(CancellationAccountActivity activity) {
        return activity.dialog;
    }

}
