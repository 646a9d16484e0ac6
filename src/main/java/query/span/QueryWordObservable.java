/*
 * Turns taps on a set of QueryWordSpan objects into an RxJava stream of SpanHit values. Each
 * subscription installs one inner observer as the listener of every span, and disposing it
 * detaches that observer again. createDebouncedQuery gathers the spans from a text, drops the
 * initial value, keeps only the last tap after a one-second quiet spell and drops hits whose text
 * holds only digits, '+' or '$'.
 */
package query.span;

import android.support.annotation.NonNull;

import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.functions.Predicate;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QueryWordObservable extends com.jakewharton.rxbinding2.InitialValueObservable<SpanHit>
{

    public List<QueryWordSpan> mSpans;


    public QueryWordObservable(QueryWordSpan... spans) {
        this(Arrays.asList(spans));
    }


    public QueryWordObservable(List<QueryWordSpan> spans) {
        mSpans = spans;
    }


    public static Observable<SpanHit> createDebouncedQuery(SpannableStringBuilder content) {
        // The event skipped below is the "." placeholder from getInitialValue, emitted first on
        // subscribe.
        QueryWordObservable observable = new QueryWordObservable(content.getSpans(0, content.length(), QueryWordSpan.class));
        //跳过第一个事件
        Observable<SpanHit> query = observable.skip(1L).debounce(1, TimeUnit.SECONDS).filter((Predicate<SpanHit>) spanHit -> {
            // The class matches one character that is not a digit, '+' or '$', so "123" is dropped
            // while "cat" or "12a" passes.
            Matcher matcher = Pattern.compile("[^\\d+$]").matcher(spanHit.getContent());
            return matcher.find();
        });

        return query;
    }

    @Override
    public void subscribeListener(Observer<? super SpanHit> observer) {
        // One listener is shared by all spans and replaces whatever they had, so a later
        // subscription takes the spans over.
        QueryWordObserver clickActionObserver = new QueryWordObserver(observer);
        observer.onSubscribe(clickActionObserver);

        for (QueryWordSpan span : mSpans) {
            span.setListener(clickActionObserver);
        }
    }


    @Override
    public SpanHit getInitialValue() {
        return new SpanHit(".");
    }

    final class QueryWordObserver extends MainThreadDisposable implements QueryWordSpan.Listener {
        public final Observer<? super SpanHit> observer;

        public QueryWordObserver(Observer<? super SpanHit> observer) {
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            for (QueryWordSpan span : mSpans) {
                // Only spans still pointing at this observer are cleared, leaving a newer
                // subscriber's listener in place.
                if (span.mListener == this) {
                    span.setListener(null);
                }
            }
        }

        @Override
        public void onSpanClick(@NonNull TextView view, CharSequence text, int rawX, int rawY,
                                QueryWordSpan span, Rect bounds) {
            // Taps after disposal are dropped; the hit keeps the tapped span for later use.
            if (!isDisposed()) {
                SpanHit hit = new SpanHit(text, bounds);
                hit.querySpan = span;
                observer.onNext(hit);
            }
        }

    }


}
