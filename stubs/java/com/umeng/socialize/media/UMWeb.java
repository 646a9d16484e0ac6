// Stand-in for Umeng share SDK 7.x (not served): a web page to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) { super(url); }
}
