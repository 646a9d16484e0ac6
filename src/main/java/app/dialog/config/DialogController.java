package app.dialog.config;

/**
 * 用于管理 Dialog 的显示
 */
public interface DialogController {
  /**
   * 初始化Dialog相关参数
   */
  void restore();

  /**
   * 处理展示Dialog相关事宜
   */
  void show();

  /**
   * 布局资源
   *
   * @param layout 布局资源id
   */
  void setLayoutRes(int layout);

  /**
   * 取消Dialog相关事宜
   */
  void cancel();

  /**
   * 处理消失Dialog相关事宜
   */
  void dismiss();
}
