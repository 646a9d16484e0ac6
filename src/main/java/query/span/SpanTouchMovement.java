/*
 * Hit-tests touches on a TextView against QueryWordSpan rectangles and forwards taps to the span.
 * On down and up it maps the touch to a text offset, takes the first QueryWordSpan there, converts
 * the rectangle recorded while drawing to screen coordinates and checks the raw touch point
 * against it. Matching events are consumed; everything else returns false without the
 * LinkMovementMethod handling.
 */
package query.span;

import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanTouchMovement extends LinkMovementMethod
{
    private Rect toScreenRect(TextView widget, Rect rect) {
        Rect screenBounds = new Rect();
        int[] location = {0, 0};
        widget.getLocationOnScreen(location);

        // Undoes scrolling and adds padding and the view's screen position: rect.left 40, scrollX
        // 0, padding 16 and a view at x 100 give 156.
        screenBounds.left = rect.left - widget.getScrollX() + widget.getTotalPaddingLeft() + location[0];
        screenBounds.right = rect.right - widget.getScrollX() + widget.getTotalPaddingLeft() + location[0];
        screenBounds.top = rect.top - widget.getScrollY() + widget.getTotalPaddingTop() + location[1];
        screenBounds.bottom = rect.bottom - widget.getScrollY() + widget.getTotalPaddingTop() + location[1];

        return screenBounds;
    }

    private boolean contains(int x, int y, Rect rect) {
        // Edges count as inside.
        return x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
    }


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Removing padding and adding scroll turns view coordinates into the layout
            // coordinates getLineForVertical expects.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            {
                // Only the first span at the offset is tested; the rectangle check rejects touches
                // past the end of a line that still map to its last offset.
                QueryWordSpan[] link = buffer.getSpans(off, off, QueryWordSpan.class);

                if (link.length != 0) {
                    if (link[0].getRect() != null) {
                        Rect rect = toScreenRect(widget, link[0].getRect());

                        if (contains(rawX, rawY, rect)) {
                            // The down touch is claimed too, but notifyClick lets only the up
                            // event reach the listener.
                            link[0].notifyClick(widget, buffer, action == MotionEvent.ACTION_DOWN, rawX, rawY, line, off, rect);
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    @Deprecated
    private void fillSpanRect(TextView widget, Rect retRect, QueryWordSpan querySpan) {
        Rect temprect = new Rect();
        // Works from layout positions rather than the drawn rect: the start line's bounds give top
        // and bottom, and the start and end offsets give left and right.
        int spanStart = ((Spanned) widget.getText()).getSpanStart(querySpan);
        int spanEnd = ((Spanned) widget.getText()).getSpanEnd(querySpan);
        Layout layout = widget.getLayout();
        int startLine = layout.getLineForOffset(spanStart);
        double left = layout.getPrimaryHorizontal(spanStart);
        double right = layout.getSecondaryHorizontal(spanEnd);
        layout.getLineBounds(startLine, temprect);
        int[] location = {0, 0};
        widget.getLocationOnScreen(location);
        //得到相对于坐标系的矩形
        temprect.bottom = temprect.bottom + location[1] - widget.getTotalPaddingTop() + widget.getScrollY();
        temprect.top = temprect.top + location[1] - widget.getTotalPaddingTop() + widget.getScrollY();
        retRect.left = (int) left + widget.getCompoundPaddingLeft() + location[0];
        retRect.right = (int) right + widget.getCompoundPaddingLeft() + location[0];
        retRect.top = temprect.top;
        // Line spacing extra is taken off the bottom so the gap added below the line is left out.
        retRect.bottom = temprect.bottom - (int) widget.getLineSpacingExtra();
    }
}
