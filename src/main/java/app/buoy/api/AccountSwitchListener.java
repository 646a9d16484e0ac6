package app.buoy.api;

/**
 * 更换账号监听器
 */
public interface AccountSwitchListener {
    /**
     * 账号变更通知
     */
    void notifySwitchGameAccount();
}
