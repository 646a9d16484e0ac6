/*
 * Holds the string keys for app events. As interface fields they are implicitly public static
 * final, so senders and listeners can share one value.
 */
package app.model;

/**
 * 事件名称常量
 */

public interface EventNames {

	String EVENT_READING_PURCHASE_SUCCESS = "eventReadingPurchaseSuccess";

	String FINISH_PAY_H5_ACTIVITY = "finish_pay_h5_activity";

	String REQUEST_BACK_PRESSED = "requestBackPressed";

	String GET_ACTIVITY_CONTROL_END = "getActivityControlEnd";

	String USER_INFO_CHANGE = "userInfoChange";

	// 游戏支付成功通知事件名称
	String NOTIFY_GAME_PURCHASE_SUCCESS = "notifyGamePurchaseSuccess";
}
