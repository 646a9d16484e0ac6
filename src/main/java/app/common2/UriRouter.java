package app.common2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.syritra.jgdc.business.H5Activity;
import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.learning.LearningActivity;
import com.syritra.jgdc.business.me.ActivityCenterActivity;
import com.syritra.jgdc.business.me.CoinActivity;
import com.syritra.jgdc.business.me.ExamListActivity;
import com.syritra.jgdc.business.me.InviteGiftActivity;
import com.syritra.jgdc.business.me.TransactionRecordActivity;
import com.syritra.jgdc.business.push.PushAction;
import com.syritra.jgdc.util.trace.sensor.SensorsUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import app.belrotix.BelroTixHelper;
import app.analytics.EventTracker;

public class UriRouter {

    public static Uri buildUri(String uriString){
        return Uri.parse("uri://" + uriString);
    }

    public static Uri buildNotificationUri(String openPage){
        return Uri.parse("uri://fromNotification/" + openPage);
    }

    public static Uri buildActivityBackUri(){
       return buildUri("activity/back");
    }

    public static Uri buildVocabularyClickActiveUri(){
        return buildUri("main/vocabulary/click_active");
    }

    public static Uri buildBookSecondaryUri(){
        return buildUri("main/book/secondary");
    }

    public static Uri buildVocabularyUri() {
        return buildUri("main/vocabulary");
    }

    public static Uri buildMeBadgeHideUri() {
        return buildUri("main/me?badge=hide");
    }

    public static Uri buildPreloadFinishUri(boolean isSuccess) {
        // The boolean is appended as the text "true" or "false".
        return buildUri("main/preload_finish" + "?isSuccess=" + isSuccess);
    }

    public static void navigateByUri(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        LogUtils.e(
                "=====>Uri",
                "host=" + uri.getHost(),
                "path=" + uri.getPath(),
                "encodedPath=" + uri.getEncodedPath(),
                "pathSegments=" + uri.getPathSegments(),
                "encodedQuery=" + uri.getEncodedQuery(),
                "params=" + uri.getQueryParameterNames()
        );

        // getEncodedPath is also the switch key, so a path has to match a case exactly, including
        // any percent-encoding.
        if (uri.getEncodedPath() == null) {
            return;
        }

        // These are read once because both the learning case and the purchase case use them;
        // either may be null.
        String bookId = uri.getQueryParameter("bookId");
        String bookPrice = uri.getQueryParameter("bookPrice");

        switch (uri.getEncodedPath()) {
            case "/learning/learning":
                Intent learningIntent = new Intent(context, LearningActivity.class);

                String isInTrial = uri.getQueryParameter("isInTrial");
                // Each optional extra is put only when its parameter is present.
                // Boolean.parseBoolean gives false for anything other than "true" in any case,
                // while Integer.parseInt and Float.parseFloat throw NumberFormatException on bad
                // text.
                if (isInTrial != null) {
                    learningIntent.putExtra("isInTrial", Boolean.parseBoolean(isInTrial));
                }

                String isCurrentBookCharge = uri.getQueryParameter("isCurrentBookCharge");
                if (isCurrentBookCharge != null) {
                    learningIntent.putExtra("isCurrentBookCharge", Boolean.parseBoolean(isCurrentBookCharge));
                }

                String trialBookId = uri.getQueryParameter("trialBookId");
                if (trialBookId != null) {
                    learningIntent.putExtra("trialBookId", Integer.parseInt(trialBookId));
                }

                if (bookId != null) {
                    learningIntent.putExtra("bookId", Integer.parseInt(bookId));
                }

                if (bookPrice != null) {
                    learningIntent.putExtra("bookPrice", Float.parseFloat(bookPrice));
                }

                // bookName is put even when the parameter is absent, as a null String extra.
                learningIntent.putExtra("bookName", uri.getQueryParameter("bookName"));
                // NEW_TASK is set every time because the context here may be a non-Activity
                // context.
                learningIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(learningIntent);
                break;
            case "/learning/examList":
                // ActivityUtils starts the screen from the top activity it tracks, not from
                // context.
                ActivityUtils.startActivity(ExamListActivity.class);
                break;

            case "/learning/purchase":
                String purchaseType = uri.getQueryParameter("purchaseType");
                Log.e("BelroTixHelper", "推送  /learning/purchase  onViewClicked:   purchaseType=" + purchaseType);
                // Payment runs against MainActivity's static current activity. When there is none,
                // the link is dropped.
                if( MainActivity.getCurrentActivity() == null){
                    break;
                }

                String cps = uri.getQueryParameter("cps");
                // A missing purchaseType, or a value of 1, takes the page-key flow, which parses
                // bookId, so bookId has to be a numeric parameter in that case. Any other number
                // goes to startPay.
                if( null ==  purchaseType || Integer.parseInt(purchaseType) == 1 ){
                    BelroTixHelper.startPayByPageKey(MainActivity.getCurrentActivity(), Integer.parseInt(bookId), null , cps , "" , bookId );
                }else {
                    BelroTixHelper.startPay(MainActivity.getCurrentActivity(),9999999,cps);
                }
                break;
            // Paths with and without the leading slash both start the same purchase flow.
            case "reading/purchase":
            case "/reading/purchase":
                if (MainActivity.getCurrentActivity() == null) {
                    break;
                }
                EventTracker.getInstance().track("click_enter_pay_article_page_banner_v1");
                BelroTixHelper.startPayWithCallback(MainActivity.getCurrentActivity(), 8888888, new PayResultCallback());
                break;
            case "/me/coinRecord":
                Intent walletIntent = new Intent(context, TransactionRecordActivity.class);
                walletIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(walletIntent);
                break;
            case "/me/inviteForCoin":
                Intent coinIntent = new Intent(context, CoinActivity.class);
                coinIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(coinIntent);
                break;
            case "/me/inviteForCash":
                SensorsUtils.trackViewScreen("邀请返现-规则说明页");
                Intent inviteIntent = new Intent(context, InviteGiftActivity.class);
                inviteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(inviteIntent);
                break;
            case "/main":
                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
                break;
            case "/me/activityCenter":
                ActivityUtils.startActivity(ActivityCenterActivity.class);
                break;

            // Paths with no case, including some produced by the build helpers above, do nothing.
            default:
                break;

        }
    }

    /**
     * 从Push中获取信息 并根据信息跳转到不同界面
     */
    public static void handlePushIntent(Context context, Intent intent) {
        // If there is no extras bundle there is no payload to route.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        LogUtils.e(
                "=====>start MainActivity",
                bundle
        );
        try {
            // The payload is read as JSON from the JPush extra key. A missing key gives a null
            // string, which Gson turns into null, and that is handled below. Any exception from
            // parsing or routing, including a NullPointerException when switching on a null open
            // type, is caught and logged.
            PushAction pushAction = new Gson().fromJson(bundle.getString("cn.jpush.android.EXTRA"), PushAction.class);

            if (pushAction == null) {
                return;
            }

            Intent notificationIntent = new Intent();
            switch (pushAction.getOpenType()) {
                case "page":
                    navigateByUri(context, buildNotificationUri(pushAction.getOpenPage()));
                    LogUtils.e("=====>main intercept intent to page:" + pushAction.getOpenPage());
                    break;
                case "url":
                    // The link is passed to H5Activity under the "url" extra.
                    notificationIntent.setClass(context, H5Activity.class);
                    notificationIntent.putExtra("url", pushAction.getOpenUrl());
                    LogUtils.e("=====>main intercept intent to H5:" + pushAction.getOpenUrl());
                    context.startActivity(notificationIntent);
                    break;
                // The "application" type only logs and opens nothing.
                case "application":
                    LogUtils.e("=====>main intercept intent to application");
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            LogUtils.e(
                    "=====>JPush open notification error",
                    e.getMessage()
            );
        }
    }
}
