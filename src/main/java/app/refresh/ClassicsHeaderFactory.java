package app.refresh;

import android.content.Context;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import e.z.a.a.a.d_2;
import e.z.a.a.a.i_2;
import e.z.a.a.a.l_2;
import e.z.a.a.b.c_2;

/**
 * Builds a new ClassicsHeader on every call; the layout argument is not used.
 */
public class ClassicsHeaderFactory implements d_2 {

    @Override
    public i_2 a(Context context, l_2 layout) {
        ClassicsHeader header = new ClassicsHeader(context);
        return header.a(c_2.Translate);//指定为平移
    }
}
