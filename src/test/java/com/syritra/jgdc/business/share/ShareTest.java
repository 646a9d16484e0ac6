/*
 * Robolectric tests of the app's share flows: the daily check-in screen (ShareActivity), the
 * ShareDialog sheet shown over a bare Host activity, and the video feed's sheet built by
 * ShareDialogHelper. The test environment has no sharing clients installed, so each platform
 * button is checked by the "please install" toast it raises. SignIn.as picks the signed-in account
 * before an activity is built. SignIn.idle is polled in short steps until data, enabled buttons or
 * fragment views appear. ShadowToast is reset before each check so that an earlier toast cannot
 * satisfy the assertion.
 */
package com.syritra.jgdc.business.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.velterel.core.pay.PayManager;
import share.ShareDialogHelper;
import share.base.ShareCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing: the daily check-in share, the app-wide share sheet and the video feed's sheet. No share is made here. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /** A plain screen hosting the share sheets, as the ~15 callers do. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme must be set before super.onCreate so the sheets' AppCompat views inflate
            // under the app theme, since AppCompat rejects a non-AppCompat theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Implements both listener interfaces, so one recorder can be handed to
     * ShareDialog.setListener and to ShareDialogHelper; each callback appends its name in arrival
     * order, and both onSuccess overloads record "success".
     */
    static final class Heard implements PayManager.ShareListener, ShareCallback {
        final List<String> what = new ArrayList<>();

        public void onSuccess(BaseResp resp) { what.add("success"); }
        public void onError(BaseResp resp) { what.add("error"); }
        public void onCancel(BaseResp resp) { what.add("cancel"); }
        public void onStart() { what.add("start"); }
        public void onSuccess() { what.add("success"); }
        public void onFailure() { what.add("failure"); }
        public void onCancel() { what.add("cancel"); }
        public void onError() { what.add("error"); }
    }

    /**
     * A 60×40 bitmap of one solid colour; the saving test checks these same dimensions after
     * decoding the written file.
     */
    private static Bitmap card() {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(67, 198, 172));
        return bitmap;
    }

    /**
     * Builds a sheet with web content and an optional image, shows it under the "shareDialog" tag
     * and waits 200 ms; the assertion fails the test if the fragment never created its view. A
     * null image skips setImage.
     */
    private static ShareDialog shownSheet(Host host, Bitmap image, Heard heard) throws Exception {
        ShareDialog sheet = new ShareDialog(host).setWebContentDefaultSlogan("https://words.example/s/1", "今天背了 20 个词", "")
                .setListener(heard);
        if (image != null) sheet.setImage(image);
        sheet.show(host.getSupportFragmentManager(), "shareDialog");
        SignIn.idle(200);
        assertNotNull(sheet.getView());
        return sheet;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void dailyCheckInShowsLessonsAndItsShareSheetSaysWechatIsMissing() throws Exception {
        SignIn.as("13900070011");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // Polls at most 40 × 100 ms = 4 s until the lesson list has data and the share button is
        // enabled, whichever comes last.
        for (int i = 0; i < 40 && (share.mAdapter.getData().isEmpty() || !share.mBtnShare.isEnabled()); i++) SignIn.idle(100);
        for (int i = 1; i <= 3; i++) {   // the three lessons below the header are in view on a 360×640 dp screen
            // Position 0 is the header, so lessons start at 1; findViewHolderForAdapterPosition
            // returns null for a row that is not laid out, which counts as not in view.
            RecyclerView.ViewHolder row = share.mRvReadingBanner.findViewHolderForAdapterPosition(i);
            assertTrue("lesson " + i + " in view", row != null && SignIn.onScreen(row.itemView));
        }
        assertTrue("no recommended lessons", SignIn.rowText(share.mRvReadingBanner, 1, R.id.tv_title).length() > 0);   // below the banner row
        assertTrue(share.mBtnShare.isEnabled());
        // Checks that no CommonDialog is the latest dialog, the same dialog type whose appearance
        // the paid-user test below expects.
        assertTrue("an unpaid user is not asked to rate the app", !(ShadowDialog.getLatestDialog() instanceof app.dialog2.CommonDialog));

        share.mBtnShare.performClick();
        // The sheet's view appears asynchronously after the tap; waits up to 60 × 100 ms = 6 s.
        for (int i = 0; i < 60 && share.shareDialog.getView() == null; i++) SignIn.idle(100);
        assertNotNull("share sheet not shown", share.shareDialog.getView());
        share.shareDialog.getView().findViewById(R.id.btn_wechat).performClick();
        SignIn.idle(200);

        assertEquals(share.getString(R.string.please_install_wechat), ShadowToast.getTextOfLatestToast());
        // A null view means the sheet was dismissed after the tap.
        assertNull(share.shareDialog.getView());
    }

    @Test
    public void aPaidUserIsAskedToRateTheAppAfterTheSession() throws Exception {
        SignIn.as("13800000002");
        Robolectric.buildActivity(ShareActivity.class).setup();
        android.app.Dialog rate = null;
        // Polls up to 4 s, re-reading the latest dialog each time, until a CommonDialog shows up.
        for (int i = 0; i < 40 && !(rate instanceof app.dialog2.CommonDialog); i++) {
            SignIn.idle(100);
            rate = ShadowDialog.getLatestDialog();
        }
        assertTrue(rate instanceof app.dialog2.CommonDialog);
        assertTrue(rate.isShowing());
    }

    @Test
    public void savingTheCardWritesThePictureToTheGallery() throws Exception {
        // The write permission is granted before anything is saved, so the save path runs instead
        // of being refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Counts every entry already in Pictures, or 0 when the folder does not exist yet.
        int before = pictures.exists() ? pictures.list().length : 0;

        ShareDialog sheet = shownSheet(host, card(), new Heard());
        // The photo button is visible here because the sheet was given an image.
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.btn_photo).getVisibility());
        sheet.getView().findViewById(R.id.btn_photo).performClick();
        SignIn.idle(200);

        File[] saved = pictures.listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(before + 1, saved.length);
        // Decoding back to 60×40 shows the card was written at its own size.
        Bitmap back = android.graphics.BitmapFactory.decodeFile(saved[saved.length - 1].getPath());
        assertEquals(60, back.getWidth());
        assertEquals(40, back.getHeight());
    }

    @Test
    public void sharesWhoseClientIsMissingSaySo() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Heard heard = new Heard();
        // Each pair is a button id and the string id of the toast it should raise; QQ and Qzone
        // both expect the QQ string.
        int[][] buttons = {{R.id.btn_wechat_circle, R.string.please_install_wechat}, {R.id.btn_weibo, R.string.please_install_weibo},
                {R.id.btn_qq, R.string.please_install_qq}, {R.id.btn_qzone, R.string.please_install_qq}};
        for (int[] b : buttons) {
            ShadowToast.reset();
            // A new sheet is shown for every button, and all of them share the one Heard recorder.
            shownSheet(host, card(), heard).getView().findViewById(b[0]).performClick();
            SignIn.idle(100);
            assertEquals(host.getString(b[1]), ShadowToast.getTextOfLatestToast());
        }
        // The video feed's sheet: each platform item says its client is missing.
        ShareDialogHelper.showShareDialog(host, "跟读视频", "一起来跟读", "", "https://words.example/v/1", "", heard);
        SignIn.idle(200);
        com.welmelia.sharedialog.ShareDialog<?> video = (com.welmelia.sharedialog.ShareDialog<?>)
                host.getSupportFragmentManager().findFragmentByTag("shareFlashing");
        RecyclerView rv = video.getView().findViewById(R.id.rv_recycle);
        SignIn.itemView(rv, 0);
        // Six item views are laid out, but only the first five, listed in expected, are clicked
        // below.
        assertEquals(6, rv.getChildCount());
        // Resource names, not ids; each is resolved through getIdentifier into its text before
        // being compared.
        String[] expected = {"please_install_wechat", "please_install_wechat", "please_install_weibo", "please_install_qq", "please_install_qq"};
        for (int i = 0; i < expected.length; i++) {
            ShadowToast.reset();
            ((share.base.ShareItem) SignIn.itemView(rv, i).getTag()).onClick();
            assertEquals(expected[i], host.getString(host.getResources().getIdentifier(expected[i], "string", host.getPackageName())),
                    ShadowToast.getTextOfLatestToast());
        }
    }
}
