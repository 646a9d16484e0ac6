/*
 * Carries a tapped word's text, its screen rectangle and the span that produced it from the span
 * listener to the popup.
 */
package query.span;

import android.graphics.Rect;

public class SpanHit
{
    public CharSequence content;


    public Rect bounds;


    public QueryWordSpan querySpan;

    public SpanHit(CharSequence content)
    {
        this.content = content;
    }

    public void setContent(CharSequence content)
    {
        this.content = content;
    }

    public void setBounds(Rect bounds)
    {
        this.bounds = bounds;
    }

    public CharSequence getContent()
    {
        // Never returns null, so callers such as the digit filter need no null check.
        return content == null ? "" : content;
    }

    public Rect getBounds()
    {
        return bounds;
    }

    public SpanHit(CharSequence content, Rect bounds)
    {
        this.content = content;
        this.bounds = bounds;
    }
}
