/*
 * Counts the seconds spent on a lesson, resuming from the count stored under the lesson id and
 * saving it back on pause and release. Once start is called it ticks each second on the main
 * thread; pause and resume only toggle whether those ticks count.
 */
package app.reading.lesson;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ReadingProgressTimer {
    public final SPUtils prefs = SPUtils.getInstance("userInfo");
    public final String lessonId;
    public io.reactivex.disposables.Disposable disposable;
    public int count;
    public boolean paused;

    public ReadingProgressTimer(String lessonId) {
        this.lessonId = lessonId;
        this.count = prefs.getInt(lessonId, 0);
    }

    public int getCount() {
        return count;
    }

    public void start(OnTickListener listener) {
        // Counts one per second while not paused
        disposable = Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(it -> {
                    // Ticks keep arriving while paused but leave the count unchanged, e.g. a
                    // stored 30 followed by five unpaused seconds reports 35.
                    if (!paused) {
                        count++;
                    }
                    return count;
                }).doOnNext((Consumer<Integer>) it -> {
                    if (listener != null && !paused) {
                        listener.onTick(it);
                    }
                }).subscribe();
    }

    public void pause() {
        paused = true;
        prefs.put(lessonId, count);
    }

    public void resume() {
        paused = false;
    }

    /**
     * Saves the final count before disposing the tick stream; if called before start, it only
     * saves, because a null subscription is skipped.
     */
    public void release() {
        prefs.put(lessonId, count);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface OnTickListener {
        void onTick(int count);
    }
}
