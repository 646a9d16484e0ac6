/*
 * Callbacks a refresh view receives as it is reset, prepared, pulled, released and completed, plus
 * scroll progress and whether it serves as header or footer.
 */
package app.refresh2;

public interface RefreshCallback {
    
    //取消刷新完成后，恢复初始状态
    void onReset();
    
    //下拉到可刷新
    void onPrepare();
    
    //下拉过程中
    void onPullOffset(float progress);
    
    //执行刷新，释放
    void onRelease();
    
    //刷新完成，仍在刷新状态
    void onComplete();
    
    void onScrollOffset(float progress);
    
    void setIsHeaderOrFooter(boolean isHeaderOrFooter);
}
