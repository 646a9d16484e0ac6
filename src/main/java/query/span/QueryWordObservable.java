package query.span;

import android.support.annotation.NonNull;

import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import h.b.C;
import h.b.J;
import h.b.a.b_2;
import h.b.f.r;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QueryWordObservable extends e.t.b.a_2<SpanHit>
{

    public List<QueryWordSpan> mSpans;


    public QueryWordObservable(QueryWordSpan... spans) {
        this(Arrays.asList(spans));
    }


    public QueryWordObservable(List<QueryWordSpan> spans) {
        mSpans = spans;
    }


    public static C<SpanHit> createDebouncedQuery(SpannableStringBuilder content) {
        QueryWordObservable observable = new QueryWordObservable(content.getSpans(0, content.length(), QueryWordSpan.class));
        //跳过第一个事件
        C<SpanHit> query = observable.skip(1L).p(1, TimeUnit.SECONDS).e((r<SpanHit>) spanHit -> {
            Matcher matcher = Pattern.compile("[^\\d+$]").matcher(spanHit.getContent());
            return matcher.find();
        });

        return query;
    }

    @Override
    public void i(J<? super SpanHit> observer) {
        QueryWordObserver clickActionObserver = new QueryWordObserver(observer);
        observer.c(clickActionObserver);

        for (QueryWordSpan span : mSpans) {
            span.setListener(clickActionObserver);
        }
    }


    @Override
    public SpanHit ER() {
        return new SpanHit(".");
    }

    final class QueryWordObserver extends b_2 implements QueryWordSpan.Listener {
        public final J<? super SpanHit> observer;

        public QueryWordObserver(J<? super SpanHit> observer) {
            this.observer = observer;
        }

        @Override
        public void KR() {

        }

        @Override
        public void onSpanClick(@NonNull TextView view, CharSequence text, int rawX, int rawY,
                                QueryWordSpan span, Rect bounds) {
            if (!jb()) {
                SpanHit hit = new SpanHit(text, bounds);
                hit.querySpan = span;
                observer.y(hit);
            }
        }

    }


}
