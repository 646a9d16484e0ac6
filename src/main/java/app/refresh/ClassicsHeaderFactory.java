/*
 * Supplies the default header for refresh layouts: each call builds a new ClassicsHeader for the
 * given context and does not read the layout argument.
 */
package app.refresh;

import android.content.Context;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsHeaderFactory implements DefaultRefreshHeaderCreator {

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        ClassicsHeader header = new ClassicsHeader(context);
        // With the Translate style, the header moves along with the content as it is pulled down,
        // instead of staying fixed behind it.
        return header.setSpinnerStyle(SpinnerStyle.Translate);//指定为平移
    }
}
