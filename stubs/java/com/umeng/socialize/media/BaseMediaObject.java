// Stand-in for Umeng share SDK 7.x (not served): common fields of the shared media objects.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String url, title, description;
    protected UMImage thumb;

    BaseMediaObject(String url) { this.url = url; }

    public void setTitle(String title) { this.title = title; }

    public void setDescription(String description) { this.description = description; }

    public void setThumb(UMImage thumb) { this.thumb = thumb; }

    public UMImage getThumbImage() { return thumb; }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{url=" + url + ", title=" + title + ", description=" + description + "}";
    }
}
