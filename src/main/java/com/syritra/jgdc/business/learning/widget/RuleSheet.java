/*
 * Shows rules in a bottom sheet in one of three layouts chosen by a rule type: game rules, exam
 * rules with start buttons, or a book description. Callers build it with newInstance or
 * newGameInstance and may refine the arguments with the two setters before it is shown. onCreate
 * copies the arguments into fields; onCreateDialog then inflates the layout, binds the stubs and
 * inflates only the stub for that type. Exam buttons call ExamActivity.startGame with gameId and
 * dismiss the sheet, and onDestroyView releases the bindings made in onCreateDialog.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.ExamActivity;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;

public class RuleSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * These values are read from ARG_RULE_TYPE; any value other than 1 or 2 falls to the game
     * layout.
     */
    public final static int TYPE_GAME = 0;
    public final static int TYPE_EXAM = 1;
    public final static int TYPE_BOOK_DESCRIPTION = 2;

    public final static String ARG_RULE_TYPE = "ruleType";
    public final static String ARG_GAME_ID = "gameId";
    public final static String ARG_EXAM_RULE = "examRule";
    public final static String ARG_BOOK_DESCRIPTION = "bookDescription";

    @BindView(R.id.stub_game)
    public ViewStub mStubGame;
    @BindView(R.id.stub_book_des)
    public ViewStub mStubBookDes;
    @BindView(R.id.stub_exam)
    public ViewStub mStubExam;

    public Unbinder unbinder;

    public int ruleType;
    public int gameId = 0;
    /**
     * Holds the constructor's rule text unless the arguments carry ARG_EXAM_RULE.
     */
    public String examRuleText;
    public String bookDescription;

    public RuleSheet() {
        examRuleText = "本次测试将从所有已学单词中随机抽取30词进行测试，选择正确的中文释义，每个词的作答时间为5秒。\n" +
                "･ 正确词数30个返还学习保证金69元+30个极光币\n" +
                "･ 正确词数24～29个返还学习保证金69元+20个极光币\n" +
                "･ 正确词数18～23个返还学习保证金49元+10个极光币\n" +
                "･ 正确词数0～17个返还学习保证金29元+5个极光币\n" +
                "测试完成后保证金会在24小时内退回您的账户。（若超过24小时未退回请联系公众号客服）\n" +
                "\n" +
                "您可在正式测试前进行模拟测试，模拟测试仅作为练习使用，不限次数，其测试结果不作为返现依据，最终返现以正式测试结果为准。\n";
    }

    /**
     * Missing keys give 0 for ruleType and gameId, so a bundle without them shows the game layout;
     * with no bundle at all the fields keep their initial values.
     */
    private void readArguments() {
        if (getArguments() != null) {
            ruleType = getArguments().getInt(ARG_RULE_TYPE);
            gameId = getArguments().getInt(ARG_GAME_ID);
            examRuleText = getArguments().getString(ARG_EXAM_RULE, examRuleText);
            // The default still contains one #split# marker, so it splits into two parts and the
            // book layout builds its styled text even when no description was given.
            bookDescription = getArguments().getString(ARG_BOOK_DESCRIPTION, " #split# \n");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes any earlier addition of this instance before it is added again under the
            // tag.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            // Set the DialogFragment's private show state by reflection, then add without the state check
            ReflectUtils.reflect(this)
                    .field("mDismissed", false)
                    .field("mShownByMe", true);

            // commitAllowingStateLoss lets the add go through after the host saved its state; any
            // exception is only printed, and the sheet then does not appear.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static RuleSheet newInstance(int ruleType) {
        RuleSheet ruleSheet = new RuleSheet();
        Bundle args = new Bundle();
        args.putInt(ARG_RULE_TYPE, ruleType);
        ruleSheet.setArguments(args);
        return ruleSheet;
    }

    public static RuleSheet newGameInstance(int ruleType, int gameId) {
        RuleSheet ruleSheet = new RuleSheet();
        Bundle args = new Bundle();
        args.putInt(ARG_RULE_TYPE, ruleType);
        args.putInt(ARG_GAME_ID, gameId);
        ruleSheet.setArguments(args);
        return ruleSheet;
    }

    /**
     * Replaces the whole argument bundle, keeping only the rule type, so a book description set
     * earlier is dropped. It must be called before onCreate, which is the only place readArguments
     * runs.
     */
    public void setGameAndExamRule(int gameId, String examRuleText) {
        Bundle args = new Bundle();
        if (getArguments() != null) {
            args.putInt(ARG_RULE_TYPE, getArguments().getInt(ARG_RULE_TYPE));
        }
        args.putInt(ARG_GAME_ID, gameId);
        args.putString(ARG_EXAM_RULE, examRuleText);
        setArguments(args);
    }

    /**
     * Like setGameAndExamRule, this rebuilds the bundle with only the rule type, so a game id and
     * exam text set earlier are lost.
     */
    public void setBookDescription(String bookDescription) {
        Bundle args = new Bundle();
        if (getArguments() != null) {
            args.putInt(ARG_RULE_TYPE, getArguments().getInt(ARG_RULE_TYPE));
        }
        args.putString(ARG_BOOK_DESCRIPTION, bookDescription);
        setArguments(args);
    }


    private void initView() {
        switch (ruleType) {
            case TYPE_GAME:
            default:
                mStubGame.inflate();
                break;
            case TYPE_EXAM:
                View examView = mStubExam.inflate();
                examView.findViewById(R.id.btn_ready).setOnClickListener(this);
                examView.findViewById(R.id.btn_mock).setOnClickListener(this);
                ((TextView) examView.findViewById(R.id.tv_rule)).setText(Html.fromHtml(examRuleText));
                TextView tvPostpone = examView.findViewById(R.id.btn_postpone);
                // Underlined, anti-aliased text
                tvPostpone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPostpone.setOnClickListener(this);
                break;
            case TYPE_BOOK_DESCRIPTION:
                View bookDesView = mStubBookDes.inflate();
                TextView textView = bookDesView.findViewById(R.id.tv_book_des);
                // For example "Unit 1#split#Body" gives a bold 20dp coloured line "Unit 1"
                // followed by the book_description string, a blank line and "Body". Text without
                // exactly one marker skips the span and leaves the view's layout text.
                String[] bd = bookDescription.split("#split#");
                if (bd.length == 2) {
                    SpanUtils spanUtils = new SpanUtils();
                    spanUtils.append(bd[0] + getResources().getString(R.string.book_description))
                            .setFontSize(20, true)
                            .setForegroundColor(getResources().getColor(R.color.color272163))
                            .setBold()
                            .append("\n\n")
                            .appendLine(bd[1]);
                    textView.setText(spanUtils.create());
                }
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                // Fixed height: the value of ScreenUtils.getScreenHeight() minus the status bar height and the action
                // bar height dimension.
                params.height = (int) (ScreenUtils.getScreenHeight()
                        - BarUtils.getStatusBarHeight()
                        - getResources().getDimension(R.dimen.abc_action_bar_default_height_material));
                textView.setLayoutParams(params);
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before onCreateDialog builds the dialog, for the
        // dialog to use this theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNoBackground);
        readArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The view is inflated without a parent, and it must be bound before initView runs,
        // because initView inflates the bound stubs.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_rule, null, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        dialog.setContentView(view);
        // After setContentView the view sits inside the bottom sheet container, so the behavior is
        // taken from its parent.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(((View) view.getParent()));
        // For example, a 1920px screen at density 3 has 88dp = 264px, giving a peek height of
        // 1656px.
        behavior.setPeekHeight(ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(88));
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // btn_ready passes false and btn_mock passes true as the first argument to startGame;
        // every click, including postpone, ends in dismiss.
        switch (view.getId()) {
            case R.id.btn_ready:
                ExamActivity.startGame(false, gameId);
                break;
            case R.id.btn_mock:
                ExamActivity.startGame(true, gameId);
            default:
                break;
        }
        dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateDialog; unbinding here nulls the stub fields and detaches the
        // close listener.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        dismiss();
    }

}
