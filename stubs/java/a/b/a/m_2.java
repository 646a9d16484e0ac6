// Stand-in for the support annotation android.support.annotation.ColorRes under the name a.b.a.m_2.
package a.b.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface m_2 {}
