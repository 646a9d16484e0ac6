package app.refresh;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import e.z.a.a.a.b_2;
import e.z.a.a.a.h_2;
import e.z.a.a.a.l_2;
import e.z.a.a.b.c_2;

/**
 * Builds a new ClassicsFooter on every call; the layout argument is not used.
 */
public class ClassicsFooterFactory implements b_2 {
    @Override
    public h_2 b(Context context, l_2 layout) {
        ClassicsFooter footer = new ClassicsFooter(context);
        return footer.a(c_2.Translate);//指定为平移
    }
}
