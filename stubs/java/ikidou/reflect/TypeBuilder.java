// Stand-in for ikidou TypeBuilder 1.0 (ikidou.reflect, not served): builds ParameterizedTypes (through Gson's TypeToken.getParameterized), e.g. newInstance(List.class).addTypeParam(String.class).build().
package ikidou.reflect;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike ikidou's, has no beginSubType/endSubType or wildcard bounds; pass a built Type for
 * nesting.
 */
public class TypeBuilder {
    private final Class<?> raw;
    private final List<Type> args = new ArrayList<>();

    private TypeBuilder(Class<?> raw) {
        this.raw = raw;
    }

    public static TypeBuilder newInstance(Class<?> raw) { return new TypeBuilder(raw); }

    public TypeBuilder addTypeParam(Class<?> type) { return addTypeParam((Type) type); }

    public TypeBuilder addTypeParam(Type type) {
        if (type == null) throw new NullPointerException("type == null");
        args.add(type);
        return this;
    }

    public Type build() {
        return args.isEmpty() ? raw : TypeToken.getParameterized(raw, args.toArray(new Type[0])).getType();
    }
}
