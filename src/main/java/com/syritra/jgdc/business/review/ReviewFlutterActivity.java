/*
 * Hosts a Flutter screen for the review features and answers its native requests. The static
 * factories put a Flutter route in the intent extra that getRoute reads back, and getChannelNames
 * lists the four method channels. onMethodCall dispatches each incoming call by method name to
 * repositories, sound playback, dialogs or navigation. Sound effects are loaded into a SoundPool
 * in onChannelsReady, and the looping background track's stream id is kept so that the lifecycle
 * callbacks and the 'pause' call can act on it. Calls that end a session launch a summary screen
 * and finish this activity.
 */
package com.syritra.jgdc.business.review;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.text.TextUtils;
import android.util.SparseArray;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseFlutterActivity;
import com.syritra.jgdc.business.me.ExamCompletedActivity;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.FlutterRepo;
import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import app.dialog2.CommonDialog;
import app.learning.media.AudioPlayer;
import app.review.listeners.ReviewFlutterFinishListener;
import app.review.listeners.ReviewFlutterWordsCallback;
import app.review.listeners.ReviewFlutterBookListCallback;
import app.review.listeners.ReviewFlutterReturnWordsCallback;
import app.review.listeners.ReviewFlutterStringCallback;
import app.velterel.route.channel.ChannelHelper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ReviewFlutterActivity extends BaseFlutterActivity {

    /**
     * The Flutter side must use these exact strings for its method channels to reach this
     * activity's handler.
     */
    public static final String REVIEW_CHANNEL = "com.syritra.jgdc/review";
    public static final String FLUTTER_REQ_CHANNEL = "com.syritra.jgdc/flutterReq";
    public static final String ASSET_REQ_CHANNEL = "com.syritra.jgdc/assetReq";
    /**
     * android本地接口请求channel
     */
    public static final String LOCAL_REQ_CHANNEL = "com.syritra.jgdc/localReq";

    public final UserRepo userRepo = new UserRepo();
    public final FlutterRepo flutterRepo = new FlutterRepo();

    public final AudioPlayer audioPlayer = new AudioPlayer();
    public SoundPool mSoundPool;
    public int butterSoundId;
    public int noButterSoundId;
    public int gameSucessId;
    public int gameFailId;
    public int gameBgId;

    /**
     * Word records keyed by word id, replaced through setWordMap and read when choose-meaning
     * results arrive to turn wrong ids back into WordBean objects; null until set.
     */
    public SparseArray<WordBean> wordMap;
    /**
     * Stream id from the last background-music play, zero until then; pause, resume and stop all
     * target this stream.
     */
    public int gameBgStreamId;
    public CommonDialog wordsNotEnough4Dialog;

    public static SparseArray<WordBean> getWordMap(ReviewFlutterActivity activity) {
        return activity.wordMap;
    }

    public static void setWordMap(ReviewFlutterActivity activity, SparseArray<WordBean> wordMap) {
        activity.wordMap = wordMap;
    }

    public static Intent createChooseMeanIntent(Context context) {
        Intent intent = new Intent(context, ReviewFlutterActivity.class);
        intent.putExtra("flutterRoute", "/reviewChooseMean");
        return intent;
    }

    public static Intent createChooseWordBooksIntent(Context context) {
        Intent intent = new Intent(context, ReviewFlutterActivity.class);
        intent.putExtra("flutterRoute", "/reviewChooseWordBooks");
        return intent;
    }

    /**
     * An empty or null library id gives the plain route; otherwise the id goes in as a query, e.g.
     * "12" gives "/wordGame?bookId=12".
     */
    public static Intent createWordGameIntent(Context context, String wordLibId) {
        Intent intent = new Intent(context, ReviewFlutterActivity.class);
        String route;
        if (TextUtils.isEmpty(wordLibId)) {
            route = "/wordGame";
        } else {
            route = "/wordGame?bookId=" + wordLibId;
        }
        intent.putExtra("flutterRoute", route);
        return intent;
    }

    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> repositories = new ArrayList<>();
        repositories.add(userRepo);
        repositories.add(flutterRepo);
        return repositories;
    }

    @Override
    public void onChannelsReady() {
        // At most two sounds play at once. The load calls return sound ids, not stream ids, and
        // those are kept for the play calls in onMethodCall.
        mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        butterSoundId = mSoundPool.load(this, R.raw.correct, 1);
        noButterSoundId = mSoundPool.load(this, R.raw.wrong, 1);

        gameSucessId = mSoundPool.load(this, R.raw.word_game_correct, 1);
        gameFailId = mSoundPool.load(this, R.raw.word_game_wrong, 1);
        gameBgId = mSoundPool.load(this, R.raw.word_game_bg, 1);

    }

    @Override
    public void onFlutterReady() {
        // When the audio player finishes, Flutter is sent 'playCompleted' on the review channel,
        // looked up in the base class's channels map by the name listed in getChannelNames.
        audioPlayer.setListener(mediaPlayer -> ChannelHelper.invokeMethod(channels.get(REVIEW_CHANNEL), "playCompleted"));
    }


    @Override
    public List<String> getChannelNames() {
        List<String> channelNames = new ArrayList<>();
        channelNames.add(REVIEW_CHANNEL);
        channelNames.add(FLUTTER_REQ_CHANNEL);
        channelNames.add(ASSET_REQ_CHANNEL);
        channelNames.add(LOCAL_REQ_CHANNEL);
        return channelNames;
    }

    @Override
    public String getRoute() {
        // Without an intent the root route is used; an intent that lacks the extra yields null.
        if (getIntent() == null) {
            return "/";
        }
        return getIntent().getStringExtra("flutterRoute");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pool exists only after onChannelsReady, hence the null check.
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        audioPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the background stream while the activity is hidden; onResume resumes the same
        // stream id.
        mSoundPool.pause(gameBgStreamId);
    }

    @Override
    public void onResume() {
        super.onResume();
        mSoundPool.resume(gameBgStreamId);
    }

    @Override
    public void onFlutterViewCreated(FlutterView flutterView) {
        // Status bar colour 0 is fully transparent, and light mode gives dark icons over the
        // Flutter content.
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        // Built once here and shown on the 'wordsNotEnough4' call. It cannot be dismissed by
        // cancelling, and its listener is given this activity.
        wordsNotEnough4Dialog = new CommonDialog(this)
                .setCancelable2(false)
                .setStyle(2)
                .setIcon(R.drawable.ic_warning_warning)
                .setContent(R.string.words_not_enough_4)
                .setPositiveText(R.string.confirm2)
                .setTitleText(R.string.words_not_enough)
                .setListener(new ReviewFlutterFinishListener(this));
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Read up front for every call, though only the word-list requests use them.
        int bookId = ChannelHelper.getIntArg(call, "bookId");
        int wordCount = ChannelHelper.getIntArg(call, "wordCount");
        switch (call.method) {
            case "getLearnedWordlibList":
                showLoading();
                // The loading indicator is shown before each repository request, and the callback
                // is given the activity and the channel result so it can answer Flutter.
                userRepo.getStudyBookList(new ReviewFlutterBookListCallback(this, result));
                break;
            case "getReviewChooseWordList":
                showLoading();
                userRepo.getReviewWords(
                        bookId, wordCount,
                        new ReviewFlutterReturnWordsCallback(this, result)
                );
                break;
            case "getReviewChooseMeanList":
                showLoading();
                // Book id 0 here, unlike the word-list request above, which passes the requested
                // book.
                userRepo.getReviewWords(0, wordCount, new ReviewFlutterWordsCallback(this, result));
                break;
            case "review/chooseMeanResult":
                // Example: allCount 20 and errIds [3, 7] give wrongCount 2 and correctCount 18; an
                // id missing from wordMap still counts as wrong but adds no word to the list.
                int count = ChannelHelper.getIntArg(call, "allCount");
                ArrayList<WordBean> userWord = new ArrayList<>();
                List<Integer> wrongIds = ChannelHelper.getListArg(call, "errIds", int.class);
                for (Integer errorId : wrongIds) {
                    // wordMap must already be set when this call arrives.
                    WordBean temp = wordMap.get(errorId);
                    if (temp != null) {
                        userWord.add(temp);
                    }
                }
                Intent intent = new Intent(ReviewFlutterActivity.this, ExamCompletedActivity.class);
                intent.putExtra("wrongCount", wrongIds.size());
                intent.putExtra("correctCount", count - wrongIds.size());
                intent.putExtra("fromReview", true);
                intent.putParcelableArrayListExtra("words", userWord);
                ActivityUtils.startActivity(intent);
                // Finishing removes the review screen, so pressing back on the summary does not
                // return to it.
                finish();
                break;
            case "playAudio":
                String url = ChannelHelper.getStringArg(call, "value");
                // Completion is reported back through the listener installed in onFlutterReady.
                audioPlayer.setAudioSource(url);
                break;
            case "play":
                boolean loop = ChannelHelper.getBoolArg(call, "loop");
                String name = ChannelHelper.getStringArg(call, "url");
                switch (name) {
                    //音乐
                    case "wordGame_sound_bg":
                        // Priority 0, loop -1 repeats until stopped, and rate 1; the returned
                        // stream id is stored so it can later be paused, resumed or stopped.
                        gameBgStreamId = mSoundPool.play(gameBgId, 1.5f, 1.5f, 0, -1, 1);
                        break;
                    //答对音效
                    case "wordGame_sound_right":
                        mSoundPool.play(gameSucessId, 1, 1, 0, 0, 1);
                        break;
                    //答错音效
                    case "wordGame_sound_error":
                        mSoundPool.play(gameFailId, 1, 1, 0, 0, 1);
                        break;
                }
                break;
            case "pause":
                // Stops rather than pauses, so onResume will not bring this stream back.
                mSoundPool.stop(gameBgStreamId);
                break;
            case "sound":
                // true plays the correct-answer sound, false the wrong-answer sound.
                boolean right = ChannelHelper.getBoolArg(call, "value");
                if (right) {
                    mSoundPool.play(butterSoundId, 1, 1, 0, 0, 1);
                } else {
                    mSoundPool.play(noButterSoundId, 1, 1, 0, 0, 1);
                }
                break;
            case "wordsNotEnough4":
                if (wordsNotEnough4Dialog != null) {
                    wordsNotEnough4Dialog.show();
                }
                break;
            case "finish":
                superOnBackPressed();
                // also answered as not implemented, like unknown methods
                result.notImplemented();
                break;
            case "wordGameResult":
            case "review/wordGameResult":
                // Both method names lead to the same summary screen, built from the call's correct
                // count, total time and book id.
                ActivityUtils.startActivity(ReviewCompletedActivity.createIntent(
                        this,
                        ChannelHelper.getIntArg(call, "correctWordCount"),
                        ChannelHelper.getIntArg(call, "allTime"),
                        ChannelHelper.getIntArg(call, "bookId")
                ));
                finish();
                break;
            case "toast":
                String string = ChannelHelper.getStringArg(call, "value");
                showToast(string);
                break;
            case "formatDate":
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                // Answers at once with a yyyy-MM-dd string built from the epoch-millisecond 'date'
                // argument, in the default locale and time zone.
                ChannelHelper.replySuccess(result, sdf.format(new Date(ChannelHelper.getLongArg(call, "date"))));
                return;
            case "request.post":
                showLoading();
                String methodName = ChannelHelper.getStringArg(call, "url");
                HashMap itemsList = ChannelHelper.getMapArg(call, "data");
                // The url and data map from Flutter are passed through as a form post, and the
                // string callback answers the channel.
                flutterRepo.postFormString(methodName, itemsList, new ReviewFlutterStringCallback(this, result));
                break;
            default:
                result.notImplemented();
                break;
        }
    }
}
