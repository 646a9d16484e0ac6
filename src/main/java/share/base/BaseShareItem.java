/*
 * Holds the data of one share sheet entry as public fields with bean accessors, and leaves the
 * icon to subclasses through getItemIcon, which getIconRes forwards to. Which fields matter
 * depends on shareType, as the class comment says. listener holds the ShareCallback that outcomes
 * are reported to.
 */
package share.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * What a share item carries: a web page (type 0: title, description, icon, url) or an image (type
 * 1: a bitmap or an image url), and the callback told how the share went.
 */
public abstract class BaseShareItem implements ShareItem {

    public String title;
    public String description;
    public String iconUrl;
    /**
     * Reads 0 unless set, like shareType. The fields are public, so the setters are not the only
     * way to change them.
     */
    public int iconResId;
    public Drawable iconDrawable;
    public Bitmap bitmap;
    public String shareUrl;
    public String imageUrl;
    /**
     * An item whose type was never set reads 0, which the class comment gives as the web page
     * kind.
     */
    public int shareType;
    public ShareCallback listener;

    /**
     * The icon shown for this item in the share sheet.
     */
    public abstract int getItemIcon();

    /**
     * Satisfies ShareItem by asking the subclass, so the sheet's icon is whatever getItemIcon
     * returns and iconResId plays no part in it.
     */
    @Override
    public int getIconRes() {
        return getItemIcon();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public ShareCallback getListener() {
        return listener;
    }

    public void setListener(ShareCallback listener) {
        this.listener = listener;
    }
}
