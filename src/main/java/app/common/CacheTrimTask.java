package app.common;

import com.mitavia.baselibrary.BaseApplication;

import com.bumptech.glide.Glide;

/**
 * Lets clearImageMemory run Glide.get(...).iy() on a new thread.
 */
public class CacheTrimTask implements Runnable {
    @Override
    public void run() {
        Glide.get(BaseApplication.getInstance()).clearDiskCache();
    }
}
