/*
 * Shows a card inside a ConstraintLayout and toggles it between two layouts. onViewClicked anchors
 * the card above the first image button with 100-pixel margins, reveals the button group and hides
 * the test button. onClick points the anchor back at the test button, clears the margins and
 * reverses the visibility. Views are injected by ButterKnife in onCreate, so both handlers depend
 * on bind having run first. A result with request code 200 and RESULT_OK closes the activity.
 */
package com.syritra.jgdc;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.constraint.Group;
import android.support.design.circularreveal.cardview.CircularRevealCardView;
import android.support.transition.TransitionManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TestActivity extends AppCompatActivity {

    @BindView(R.id.card)
    CircularRevealCardView mCard;
    @BindView(R.id.btn_test)
    Button mBtnTest;
    @BindView(R.id.group)
    Group mGroup;
    @BindView(R.id.btn_1)
    ImageView mBtn1;
    @BindView(R.id.btn_2)
    ImageView mBtn2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        // Starting the delayed transition before any constraint or margin change lets the
        // framework animate the difference; onClick skips this call, so its change snaps into
        // place without animation.
        TransitionManager.beginDelayedTransition((ConstraintLayout) mCard.getParent());
        // Cloning the parent's current constraints first keeps every other view's constraints as
        // they are; only the card's bottom edge is reconnected before the set is applied back.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) mCard.getParent());
        constraintSet.connect(mCard.getId(), ConstraintSet.BOTTOM, mBtn1.getId(), ConstraintSet.TOP);
        constraintSet.applyTo((ConstraintLayout) mCard.getParent());
        // These margins are raw pixels, not dp, and setLayoutParams is needed afterwards so the
        // card is laid out again with them.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mCard.getLayoutParams();
        layoutParams.topMargin = 100;
        layoutParams.bottomMargin = 100;
        layoutParams.leftMargin = 100;
        layoutParams.rightMargin = 100;
        mCard.setLayoutParams(layoutParams);
        mGroup.setVisibility(View.VISIBLE);
        mBtnTest.setVisibility(View.GONE);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onClick(View view) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) mCard.getParent());
        constraintSet.connect(mCard.getId(), ConstraintSet.BOTTOM, mBtnTest.getId(), ConstraintSet.TOP);
        constraintSet.applyTo((ConstraintLayout) mCard.getParent());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mCard.getLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        mCard.setLayoutParams(layoutParams);
        mGroup.setVisibility(View.GONE);
        mBtnTest.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the activity open.
        if (requestCode == 200 && resultCode == RESULT_OK) finish();
    }
}
