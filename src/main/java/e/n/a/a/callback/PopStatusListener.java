package e.n.a.a.callback;

/**
 * 弹窗状态监听
 */
public interface PopStatusListener {
    /**
     * 生效时间未到   一般指 根据生效时间设置的弹窗 弹窗开始生效时间未到生效时间时触发回调
     */
    void onNotYetEffective();


    /**
     * 弹窗显示时机到  一般用于 持续时间到 触发回调
     */
    void onDurationReached();


    /**
     * 弹窗过期 --- 一般指 根据截止时间设置的弹窗 当当前时间超过截止时间时触发回调
     */
    void onExpired();

    /**
     * 弹窗达到最大显示次数
     */
    void onMaxShowReached();

}
