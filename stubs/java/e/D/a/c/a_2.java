// Stand-in for com.trello.rxlifecycle2.internal.Preconditions under its obfuscated name e.D.a.c.a_2: hands on to the real Preconditions.
package e.D.a.c;

import com.trello.rxlifecycle2.internal.Preconditions;

public final class a_2 {
    private a_2() { }

    public static <T> T checkNotNull(T value, String message) { return Preconditions.checkNotNull(value, message); }
}
