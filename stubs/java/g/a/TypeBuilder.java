// Stand-in for ikidou TypeBuilder 1.0 under its obfuscated package g.a (not served): hands on to ikidou.reflect.TypeBuilder, which holds the work.
package g.a;

import java.lang.reflect.Type;

public class TypeBuilder {
    private ikidou.reflect.TypeBuilder delegate;

    private TypeBuilder(ikidou.reflect.TypeBuilder delegate) { this.delegate = delegate; }

    public static TypeBuilder newInstance(Class<?> raw) { return new TypeBuilder(ikidou.reflect.TypeBuilder.newInstance(raw)); }

    public TypeBuilder addTypeParam(Type type) { delegate = delegate.addTypeParam(type); return this; }

    public Type build() { return delegate.build(); }
}
