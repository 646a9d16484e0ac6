/*
 * Shows either the game rules or the exam rules, as the launching intent picks, and the exam rules
 * offer buttons that start an exam run and then close this screen. ButterKnife binds the views in
 * onCreate after setContentView and before the stub and toolbar setup that read them.
 */
package com.syritra.jgdc.business.learning;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.ExamActivity;

public class RuleActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.stub_game)
    ViewStub mStubGame;
    @BindView(R.id.stub_exam)
    ViewStub mStubExam;

    @Override protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_rule );
        ButterKnife.bind( this );
        initRuleView();
        setupToolbar();
    }

    private void initRuleView() {
        // ruleType 1 shows the exam rules, anything else the game rules
        if( getIntent().getIntExtra( "ruleType", 0 ) != 1 ) {
            // Only one stub is inflated per launch, and the other stays in the layout uninflated.
            mStubGame.inflate();
        } else {
            View stubExamView = mStubExam.inflate();
            // These buttons live in the exam stub's layout, so their listeners can only be
            // attached after inflate returns its root.
            stubExamView.findViewById( R.id.btn_ready ).setOnClickListener( this );
            stubExamView.findViewById( R.id.btn_mock ).setOnClickListener( this );
            stubExamView.findViewById( R.id.btn_postpone ).setOnClickListener( this );
        }
    }

    private void setupToolbar() {
        mToolbar.setNavigationOnClickListener( v->onNavigationClick( v ) );
    }

    private void onNavigationClick( View v ) {
        onBackPressed();
    }

    @OnClick( R.id.ll_container ) public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Ready passes false and mock passes true, each with the userGameId extra or 0 if it is
     * absent; postpone starts nothing, but every click ends with finish.
     */
    @Override public void onClick( View v ) {
        switch( v.getId() ) {
            case R.id.btn_ready:
                ExamActivity.startGame( false, getIntent().getIntExtra( "userGameId", 0 ) );
                break;
            case R.id.btn_mock:
                ExamActivity.startGame( true, getIntent().getIntExtra( "userGameId", 0 ) );
                break;
            default:
                break;
        }
        finish();
    }

    /**
     * Each close plays fade_out as the exit animation, with no animation for the screen that
     * enters.
     */
    @Override public void finish() {
        super.finish();
        overridePendingTransition( 0, R.anim.fade_out );
    }

}
