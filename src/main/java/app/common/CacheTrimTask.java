package app.common;

import com.mitavia.baselibrary.BaseApplication;

import e.f.a.f_2;

/**
 * Lets clearImageMemory run f_2.get(...).iy() on a new thread.
 */
public class CacheTrimTask implements Runnable {
    @Override
    public void run() {
        f_2.get(BaseApplication.getInstance()).iy();
    }
}
