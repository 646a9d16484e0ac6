/*
 * Supplies the default footer for refresh layouts: each call builds a new ClassicsFooter for the
 * given context and does not read the layout argument.
 */
package app.refresh;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooterFactory implements DefaultRefreshFooterCreator {
    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        ClassicsFooter footer = new ClassicsFooter(context);
        // With the Translate style, the footer moves along with the content as it is dragged,
        // instead of staying fixed behind it.
        return footer.setSpinnerStyle(SpinnerStyle.Translate);//指定为平移
    }
}
