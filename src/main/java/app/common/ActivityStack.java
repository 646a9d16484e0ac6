/*
 * Keeps one process-wide stack of weak references to activities, oldest at the bottom and newest
 * on top, so callers can count, look up and finish screens by instance or by exact class. Callers
 * push with add and drop with remove. The class lookups and range methods walk the stack from one
 * end, skip entries whose activity is gone, and close screens through finishActivity.
 */
package app.common;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * 管理运行的activity
 */
public class ActivityStack {
    /**
     * Static, so instances made with the public constructor share it with the singleton. Entries
     * whose activity has been collected stay in it and still count in getCount.
     */
    public static Stack<WeakReference<Activity>> activityStack = new Stack<>();

    public ActivityStack() {

    }

    private static class InstanceHolder {
        public static final ActivityStack INSTANCE = new ActivityStack();
    }

    public static ActivityStack getInstance() {
        // Holder idiom: INSTANCE is built once, on the first call, by class initialisation.
        return InstanceHolder.INSTANCE;
    }


    public void finishAll() {
        for (WeakReference<Activity> activityRef : activityStack) {
            if (activityRef != null && activityRef.get() != null)
                finishActivity(activityRef.get());
        }
    }

    /**
     * 添加Activity到堆栈
     */
    public void add(Activity activity) {
        // Adding the same activity twice gives two entries.
        this.activityStack.add(new WeakReference(activity));
    }


    public int getCount() {
        return activityStack.size();
    }


    /**
     * 获取栈顶的Activity
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T getCurrent() {
        // The top is the last element; if its activity has been collected, the result is also
        // null.
        if (!activityStack.isEmpty() && activityStack.lastElement() != null) {
            return (T) activityStack.lastElement().get();
        }
        return null;
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 从堆栈中获取指定的Activity
     */
    public <T extends Activity> T getActivity(Class cls) {
        return findActivity(cls);
    }

    /**
     * 获得指定的第一个Activity
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T findActivity(Class cls) {
        for (WeakReference<Activity> activityRef : activityStack) {
            if (isInstance(activityRef, cls)) {
                return (T) activityRef.get();
            }
        }
        return null;
    }

    /**
     * 引用的Activity的类是否与cls完全相同
     */
    private boolean isInstance(WeakReference<Activity> activityRef, Class cls) {
        if (activityRef != null && activityRef.get() != null) {
            Class<? extends Activity> activityCls = activityRef.get().getClass();
            // Exact class match: an instance of a subclass of cls does not count.
            if (activityCls.equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获得指定的最后一个Activity
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T findLastActivity(Class cls) {
        // Walks top down, so the newest match wins, where findActivity returns the oldest.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            WeakReference<Activity> activityRef = activityStack.get(i);
            if (isInstance(activityRef, cls)) {
                return (T) activityRef.get();
            }
        }
        return null;
    }

    /**
     * 结束指定的Activity
     */
    public void finishAllOfClass(Class cls) {
        for (WeakReference<Activity> activityRef : activityStack) {
            if (isInstance(activityRef, cls)) {
                finishActivity(activityRef.get());
            }
        }
    }

    public void remove(Activity activity) {
        for (WeakReference<Activity> activityRef : activityStack) {
            // The break ends the loop right after the list changes, before its iterator is used
            // again.
            if (isSameActivity(activityRef, activity)) {
                activityStack.remove(activityRef);
                break;
            }
        }
    }

    private boolean isSameActivity(WeakReference<Activity> activityRef, Activity activity) {
        return activityRef != null && activityRef.get() != null && activityRef.get() == activity;
    }


    /**
     * 结束所有cls之上的页面
     */
    public void finishActivitiesAbove(Class cls) {
        // Bottom to top: after the first cls entry, every later live entry is finished, other cls
        // instances included. With A,B,C,B,D and cls B, the entries C, the upper B and D finish.
        boolean hasFind = false;
        for (WeakReference<Activity> activityRef : activityStack) {
            if (hasFind) {
                if (activityRef != null && activityRef.get() != null)
                    finishActivity(activityRef.get());
            } else {
                if (isInstance(activityRef, cls)) {
                    hasFind = true;
                }
            }
        }
    }

    /**
     * 结束cls之下的所有页面(不包括cls),直到根结点
     */
    public void finishActivitiesBelow(Class cls) {
        // Top down from the newest cls entry: with A,B,C,B,D and cls B, D stays and C, the lower B
        // and A finish.
        boolean hasFind = false;
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            WeakReference<Activity> activityRef = activityStack.get(i);
            if (hasFind) {
                if (activityRef != null && activityRef.get() != null)
                    finishActivity(activityRef.get());
            } else {
                if (isInstance(activityRef, cls)) {
                    hasFind = true;
                }
            }
        }
    }

    public boolean hasActivity(Class<?> cls) {
        for (WeakReference<Activity> activityRef : activityStack) {
            if (isInstance(activityRef, cls)) {
                return true;
            }
        }
        return false;
    }
}
