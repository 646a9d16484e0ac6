// Stand-in for org.greenrobot.eventbus.EventBus under its obfuscated name k.a.a.e_2 (Hb = post, Jb = register, Lb = unregister, Gb = isRegistered): hands on to the real default EventBus.
package k.a.a;

import org.greenrobot.eventbus.EventBus;

public final class e_2 {
    private static final e_2 DEFAULT = new e_2(EventBus.getDefault());
    private final EventBus bus;

    private e_2(EventBus bus) { this.bus = bus; }

    public static e_2 getDefault() { return DEFAULT; }

    public void Hb(Object event) { bus.post(event); }

    public void Jb(Object subscriber) { bus.register(subscriber); }

    public void Lb(Object subscriber) { bus.unregister(subscriber); }

    public boolean Gb(Object subscriber) { return bus.isRegistered(subscriber); }
}
