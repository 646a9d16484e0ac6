package com.zenbetec.environmentswitcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenbetec.environmentswitcher.bean.EnvironmentBean;
import com.zenbetec.environmentswitcher.bean.ModuleBean;
import com.zenbetec.environmentswitcher.listener.OnEnvironmentChangeListener;

import java.util.ArrayList;

/**
 * A static registry of switchable modules and their environments. Each module keeps its current
 * bean in a static cache that is loaded lazily from one SharedPreferences file, "<package
 * name>.environmentswitcher", under the keys "<prefix>EnvironmentUrl", "<prefix>EnvironmentName"
 * and "<prefix>EnvironmentAlias".
 */
public final class EnvironmentSwitcher {

  /**
   * A null cache means it has not been loaded yet. The matching getter fills it on first use with
   * the switcher enabled, and the matching setter overwrites it.
   */
  public static EnvironmentBean sCurrentAppEnvironment;

  public static EnvironmentBean sCurrentAppNewEnvironment;

  public static EnvironmentBean sCurrentDialogOnceEnvironment;

  public static EnvironmentBean sCurrentFileEnvironment;

  public static EnvironmentBean sCurrentLearningTimingEnvironment;

  public static EnvironmentBean sCurrentLogEnvironment;

  public static EnvironmentBean sCurrentPaymentEnvironment;

  /**
   * Holds OnEnvironmentChangeListener instances. Duplicates and nulls are not rejected.
   */
  public static final ArrayList ON_ENVIRONMENT_CHANGE_LISTENERS = new ArrayList();

  /**
   * Modules in insertion order from the static block below. getModuleList returns this same list,
   * not a copy.
   */
  public static final ArrayList MODULE_LIST = new ArrayList();

  public static final ModuleBean MODULE_PAYMENT = new ModuleBean("Payment", "支付");

  public static final EnvironmentBean PAYMENT_TEST_ENVIRONMENT = new EnvironmentBean("test", "", "测试", MODULE_PAYMENT);

  public static final EnvironmentBean PAYMENT_OFFICIAL_ENVIRONMENT = new EnvironmentBean("official", "true", "正式", MODULE_PAYMENT);

  // 默认环境: 正式
  public static final EnvironmentBean DEFAULT_PAYMENT_ENVIRONMENT = PAYMENT_OFFICIAL_ENVIRONMENT;

  public static final ModuleBean MODULE_FILE = new ModuleBean("File", "文件域名");

  public static final EnvironmentBean FILE_TEST_ENVIRONMENT = new EnvironmentBean("test", "", "测试", MODULE_FILE);

  public static final EnvironmentBean FILE_PREVIEW_ENVIRONMENT = new EnvironmentBean("preview", "", "预生产", MODULE_FILE);

  public static final EnvironmentBean FILE_OFFICIAL_ENVIRONMENT = new EnvironmentBean("official", "https://wechat.vocab.example", "正式", MODULE_FILE);

  // 默认环境: 正式
  public static final EnvironmentBean DEFAULT_FILE_ENVIRONMENT = FILE_OFFICIAL_ENVIRONMENT;

  public static final ModuleBean MODULE_APPNEW = new ModuleBean("AppNew", "模块二接口域名");

  public static final EnvironmentBean APPNEW_TEST_ENVIRONMENT = new EnvironmentBean("test", "", "测试", MODULE_APPNEW);

  public static final EnvironmentBean APPNEW_OFFICIAL_ENVIRONMENT = new EnvironmentBean("official", "https://newapi.vocab.example", "正式", MODULE_APPNEW);

  // 默认环境：正式
  public static final EnvironmentBean DEFAULT_APPNEW_ENVIRONMENT = APPNEW_OFFICIAL_ENVIRONMENT;

  public static final ModuleBean MODULE_APP = new ModuleBean("App", "接口域名");

  public static final EnvironmentBean APP_TEST_ENVIRONMENT = new EnvironmentBean("test", "", "测试", MODULE_APP);

  public static final EnvironmentBean APP_TESTT_ENVIRONMENT = new EnvironmentBean("testT", "", "测试_甲", MODULE_APP);

  public static final EnvironmentBean APP_TESTX_ENVIRONMENT = new EnvironmentBean("testX", "", "测试_乙", MODULE_APP);

  public static final EnvironmentBean APP_PREVIEW_ENVIRONMENT = new EnvironmentBean("preview", "", "预生产", MODULE_APP);

  public static final EnvironmentBean APP_OFFICIAL_ENVIRONMENT = new EnvironmentBean("official", "https://fast-api.vocab.example", "正式", MODULE_APP);

  // 默认环境: 正式
  public static final EnvironmentBean DEFAULT_APP_ENVIRONMENT = APP_OFFICIAL_ENVIRONMENT;

  public static final ModuleBean MODULE_LOG = new ModuleBean("Log", "调试日志");

  public static final EnvironmentBean LOG_ENABLE_ENVIRONMENT = new EnvironmentBean("enable", "", "开启", MODULE_LOG);

  /**
   * For the Log, LearningTiming and DialogOnce modules the url field carries a flag string such as
   * "false" or "true", which their url getters return as is.
   */
  public static final EnvironmentBean LOG_DISABLE_ENVIRONMENT = new EnvironmentBean("disable", "false", "关闭", MODULE_LOG);

  // 默认环境: 关闭
  public static final EnvironmentBean DEFAULT_LOG_ENVIRONMENT = LOG_DISABLE_ENVIRONMENT;

  public static final ModuleBean MODULE_LEARNINGTIMING = new ModuleBean("LearningTiming", "学习计时");

  public static final EnvironmentBean LEARNINGTIMING_SHOW_ENVIRONMENT = new EnvironmentBean("show", "", "显示", MODULE_LEARNINGTIMING);

  public static final EnvironmentBean LEARNINGTIMING_HIDE_ENVIRONMENT = new EnvironmentBean("hide", "false", "隐藏", MODULE_LEARNINGTIMING);

  // 默认环境：隐藏
  public static final EnvironmentBean DEFAULT_LEARNINGTIMING_ENVIRONMENT = LEARNINGTIMING_HIDE_ENVIRONMENT;

  public static final ModuleBean MODULE_DIALOGONCE = new ModuleBean("DialogOnce", "更新每天只弹一次");

  public static final EnvironmentBean DIALOGONCE_DISABLE_ENVIRONMENT = new EnvironmentBean("disable", "", "无限次", MODULE_DIALOGONCE);

  public static final EnvironmentBean DIALOGONCE_ENABLE_ENVIRONMENT = new EnvironmentBean("enable", "true", "一次", MODULE_DIALOGONCE);

  // 默认环境：一次
  public static final EnvironmentBean DEFAULT_DIALOGONCE_ENVIRONMENT = DIALOGONCE_ENABLE_ENVIRONMENT;

  static {
    MODULE_LIST.add(MODULE_PAYMENT);
    MODULE_PAYMENT.getEnvironments().add(PAYMENT_TEST_ENVIRONMENT);
    MODULE_PAYMENT.getEnvironments().add(PAYMENT_OFFICIAL_ENVIRONMENT);

    MODULE_LIST.add(MODULE_FILE);
    MODULE_FILE.getEnvironments().add(FILE_TEST_ENVIRONMENT);
    MODULE_FILE.getEnvironments().add(FILE_PREVIEW_ENVIRONMENT);
    MODULE_FILE.getEnvironments().add(FILE_OFFICIAL_ENVIRONMENT);

    MODULE_LIST.add(MODULE_APPNEW);
    MODULE_APPNEW.getEnvironments().add(APPNEW_TEST_ENVIRONMENT);
    MODULE_APPNEW.getEnvironments().add(APPNEW_OFFICIAL_ENVIRONMENT);

    MODULE_LIST.add(MODULE_APP);
    MODULE_APP.getEnvironments().add(APP_TEST_ENVIRONMENT);
    MODULE_APP.getEnvironments().add(APP_TESTT_ENVIRONMENT);
    MODULE_APP.getEnvironments().add(APP_TESTX_ENVIRONMENT);
    MODULE_APP.getEnvironments().add(APP_PREVIEW_ENVIRONMENT);
    MODULE_APP.getEnvironments().add(APP_OFFICIAL_ENVIRONMENT);

    MODULE_LIST.add(MODULE_LOG);
    MODULE_LOG.getEnvironments().add(LOG_ENABLE_ENVIRONMENT);
    MODULE_LOG.getEnvironments().add(LOG_DISABLE_ENVIRONMENT);

    MODULE_LIST.add(MODULE_LEARNINGTIMING);
    MODULE_LEARNINGTIMING.getEnvironments().add(LEARNINGTIMING_SHOW_ENVIRONMENT);
    MODULE_LEARNINGTIMING.getEnvironments().add(LEARNINGTIMING_HIDE_ENVIRONMENT);

    MODULE_LIST.add(MODULE_DIALOGONCE);
    MODULE_DIALOGONCE.getEnvironments().add(DIALOGONCE_DISABLE_ENVIRONMENT);
    MODULE_DIALOGONCE.getEnvironments().add(DIALOGONCE_ENABLE_ENVIRONMENT);
  }

  /**
   * Add one environment change listener.
   * @param onEnvironmentChangeListener one environment change listener
   */
  public static void addOnEnvironmentChangeListener(OnEnvironmentChangeListener onEnvironmentChangeListener) {
    // The same listener added twice is called twice per change.
    ON_ENVIRONMENT_CHANGE_LISTENERS.add(onEnvironmentChangeListener);
  }

  /**
   * Get the url of the current app environment, or of the default one
   * when the switcher is disabled.
   * @param context context
   * @param enableEnvironmentSwitcher whether the environment switcher is enabled
   * @return url
   */
  public static final String getAppEnvironment(Context context, boolean enableEnvironmentSwitcher) {
    // Returns the bean's url; for the official App bean that is its address.
    return getAppEnvironmentBean(context, enableEnvironmentSwitcher).getUrl();
  }

  /**
   * Get the app environment bean.
   * @param context context
   * @param enableEnvironmentSwitcher whether the environment switcher is enabled
   * @return environment bean
   */
  public static final EnvironmentBean getAppEnvironmentBean(Context context, boolean enableEnvironmentSwitcher) {
    // When disabled, this returns the default without reading the preferences or filling the
    // cache. A saved choice is ignored here but kept, and it takes effect again once the switcher
    // is enabled.
    if (!enableEnvironmentSwitcher) return DEFAULT_APP_ENVIRONMENT;

    // The preferences are read at most once per process, when the cache is first needed. After
    // that, only the setter changes the value; edits made to the file by other means are not seen.
    if (sCurrentAppEnvironment == null) {
      // This file name and the key prefix "app" must stay the same in the getter and the setter,
      // or saved choices are lost.
      SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE);
      // Missing keys fall back to the default bean's fields, so a first run matches
      // DEFAULT_APP_ENVIRONMENT in the loop.
      String url = sharedPreferences.getString("appEnvironmentUrl", DEFAULT_APP_ENVIRONMENT.getUrl());
      String name = sharedPreferences.getString("appEnvironmentName", DEFAULT_APP_ENVIRONMENT.getName());
      String alias = sharedPreferences.getString("appEnvironmentAlias", DEFAULT_APP_ENVIRONMENT.getAlias());
      for (EnvironmentBean environmentBean : MODULE_APP.getEnvironments()) {
        // All three fields must match, not just the url, because several beans in one module share
        // the same url value (the four non-official App beans do), so a url-only match would pick
        // the first of them. TextUtils.equals also treats two nulls as equal.
        if (TextUtils.equals(environmentBean.getUrl(), url) && TextUtils.equals(environmentBean.getName(), name) && TextUtils.equals(environmentBean.getAlias(), alias)) {
          sCurrentAppEnvironment = environmentBean;
          break;
        }
      }
      // A stored triple that matches no bean, for example after a bean's name or alias is edited,
      // falls back to the default. The default is not written back to the preferences, so the
      // stale values stay stored.
      if (sCurrentAppEnvironment == null) sCurrentAppEnvironment = DEFAULT_APP_ENVIRONMENT;
    }

    return sCurrentAppEnvironment;
  }

  /**
   * Get the app new environment.
   * @param context context
   * @param enableEnvironmentSwitcher whether the environment switcher is enabled
   * @return url
   */
  public static final String getAppNewEnvironment(Context context, boolean enableEnvironmentSwitcher) {
    return getAppNewEnvironmentBean(context, enableEnvironmentSwitcher).getUrl();
  }

  /**
   * Get the app new environment bean.
   * @param context context
   * @param enableEnvironmentSwitcher whether the environment switcher is enabled
   * @return environment bean
   */
  public static final EnvironmentBean getAppNewEnvironmentBean(Context context, boolean enableEnvironmentSwitcher) {
    // Same lookup as getAppEnvironmentBean, using the "appnew" keys and MODULE_APPNEW's list.
    if (!enableEnvironmentSwitcher) return DEFAULT_APPNEW_ENVIRONMENT;

    if (sCurrentAppNewEnvironment == null) {
      SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE);
      String url = sharedPreferences.getString("appnewEnvironmentUrl", DEFAULT_APPNEW_ENVIRONMENT.getUrl());
      String name = sharedPreferences.getString("appnewEnvironmentName", DEFAULT_APPNEW_ENVIRONMENT.getName());
      String alias = sharedPreferences.getString("appnewEnvironmentAlias", DEFAULT_APPNEW_ENVIRONMENT.getAlias());
      for (EnvironmentBean environmentBean : MODULE_APPNEW.getEnvironments()) {
        if (TextUtils.equals(environmentBean.getUrl(), url) && TextUtils.equals(environmentBean.getName(), name) && TextUtils.equals(environmentBean.getAlias(), alias)) {
          sCurrentAppNewEnvironment = environmentBean;
          break;
        }
      }
      if (sCurrentAppNewEnvironment == null) sCurrentAppNewEnvironment = DEFAULT_APPNEW_ENVIRONMENT;
    }

    return sCurrentAppNewEnvironment;
  }

  /**
   * Get the dialog once environment.
   * @param context context
   * @param enableEnvironmentSwitcher whether the environment switcher is enabled
   * @return url
   */
  public static final String getDialogOnceEnvironment(Context context, boolean enableEnvironmentSwitcher) {
    return getDialogOnceEnvironmentBean(context, enableEnvironmentSwitcher).getUrl();
  }

  /**
   * Get the dialog once environment bean.
   * @param context context
   * @param enableEnvironmentSwitcher whether the environment switcher is enabled
   * @return environment bean
   */
  public static final EnvironmentBean getDialogOnceEnvironmentBean(Context context, boolean enableEnvironmentSwitcher) {
    // Same lookup as getAppEnvironmentBean, using the "dialogonce" keys and MODULE_DIALOGONCE's
    // list.
    if (!enableEnvironmentSwitcher) return DEFAULT_DIALOGONCE_ENVIRONMENT;

    if (sCurrentDialogOnceEnvironment == null) {
      SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE);
      String url = sharedPreferences.getString("dialogonceEnvironmentUrl", DEFAULT_DIALOGONCE_ENVIRONMENT.getUrl());
      String name = sharedPreferences.getString("dialogonceEnvironmentName", DEFAULT_DIALOGONCE_ENVIRONMENT.getName());
      String alias = sharedPreferences.getString("dialogonceEnvironmentAlias", DEFAULT_DIALOGONCE_ENVIRONMENT.getAlias());
      for (EnvironmentBean environmentBean : MODULE_DIALOGONCE.getEnvironments()) {
        if (TextUtils.equals(environmentBean.getUrl(), url) && TextUtils.equals(environmentBean.getName(), name) && TextUtils.equals(environmentBean.getAlias(), alias)) {
          sCurrentDialogOnceEnvironment = environmentBean;
          break;
        }
      }
      if (sCurrentDialogOnceEnvironment == null) sCurrentDialogOnceEnvironment = DEFAULT_DIALOGONCE_ENVIRONMENT;
    }

    return sCurrentDialogOnceEnvironment;
  }

  /**
   * Get the file environment.
   * @param context context
   * @param enableEnvironmentSwitcher whether the environment switcher is enabled
   * @return url
   */
  public static final String getFileEnvironment(Context context, boolean enableEnvironmentSwitcher) {
    return getFileEnvironmentBean(context, enableEnvironmentSwitcher).getUrl();
  }

  /**
   * Get the file environment bean.
   * @param context context
   * @param enableEnvironmentSwitcher whether the environment switcher is enabled
   * @return environment bean
   */
  public static final EnvironmentBean getFileEnvironmentBean(Context context, boolean enableEnvironmentSwitcher) {
    // Same lookup as getAppEnvironmentBean, using the "file" keys and MODULE_FILE's list.
    if (!enableEnvironmentSwitcher) return DEFAULT_FILE_ENVIRONMENT;

    if (sCurrentFileEnvironment == null) {
      SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE);
      String url = sharedPreferences.getString("fileEnvironmentUrl", DEFAULT_FILE_ENVIRONMENT.getUrl());
      String name = sharedPreferences.getString("fileEnvironmentName", DEFAULT_FILE_ENVIRONMENT.getName());
      String alias = sharedPreferences.getString("fileEnvironmentAlias", DEFAULT_FILE_ENVIRONMENT.getAlias());
      for (EnvironmentBean environmentBean : MODULE_FILE.getEnvironments()) {
        if (TextUtils.equals(environmentBean.getUrl(), url) && TextUtils.equals(environmentBean.getName(), name) && TextUtils.equals(environmentBean.getAlias(), alias)) {
          sCurrentFileEnvironment = environmentBean;
          break;
        }
      }
      if (sCurrentFileEnvironment == null) sCurrentFileEnvironment = DEFAULT_FILE_ENVIRONMENT;
    }

    return sCurrentFileEnvironment;
  }

  /**
   * Get the learning timing environment.
   * @param context context
   * @param enableEnvironmentSwitcher whether the environment switcher is enabled
   * @return url
   */
  public static final String getLearningTimingEnvironment(Context context, boolean enableEnvironmentSwitcher) {
    return getLearningTimingEnvironmentBean(context, enableEnvironmentSwitcher).getUrl();
  }

  /**
   * Get the learning timing environment bean.
   * @param context context
   * @param enableEnvironmentSwitcher whether the environment switcher is enabled
   * @return environment bean
   */
  public static final EnvironmentBean getLearningTimingEnvironmentBean(Context context, boolean enableEnvironmentSwitcher) {
    // Same lookup as getAppEnvironmentBean, using the "learningtiming" keys and
    // MODULE_LEARNINGTIMING's list.
    if (!enableEnvironmentSwitcher) return DEFAULT_LEARNINGTIMING_ENVIRONMENT;

    if (sCurrentLearningTimingEnvironment == null) {
      SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE);
      String url = sharedPreferences.getString("learningtimingEnvironmentUrl", DEFAULT_LEARNINGTIMING_ENVIRONMENT.getUrl());
      String name = sharedPreferences.getString("learningtimingEnvironmentName", DEFAULT_LEARNINGTIMING_ENVIRONMENT.getName());
      String alias = sharedPreferences.getString("learningtimingEnvironmentAlias", DEFAULT_LEARNINGTIMING_ENVIRONMENT.getAlias());
      for (EnvironmentBean environmentBean : MODULE_LEARNINGTIMING.getEnvironments()) {
        if (TextUtils.equals(environmentBean.getUrl(), url) && TextUtils.equals(environmentBean.getName(), name) && TextUtils.equals(environmentBean.getAlias(), alias)) {
          sCurrentLearningTimingEnvironment = environmentBean;
          break;
        }
      }
      if (sCurrentLearningTimingEnvironment == null) sCurrentLearningTimingEnvironment = DEFAULT_LEARNINGTIMING_ENVIRONMENT;
    }

    return sCurrentLearningTimingEnvironment;
  }

  /**
   * Get the log environment.
   * @param context context
   * @param enableEnvironmentSwitcher whether the environment switcher is enabled
   * @return url
   */
  public static final String getLogEnvironment(Context context, boolean enableEnvironmentSwitcher) {
    return getLogEnvironmentBean(context, enableEnvironmentSwitcher).getUrl();
  }

  /**
   * Get the log environment bean.
   * @param context context
   * @param enableEnvironmentSwitcher whether the environment switcher is enabled
   * @return environment bean
   */
  public static final EnvironmentBean getLogEnvironmentBean(Context context, boolean enableEnvironmentSwitcher) {
    // Same lookup as getAppEnvironmentBean, using the "log" keys and MODULE_LOG's list.
    if (!enableEnvironmentSwitcher) return DEFAULT_LOG_ENVIRONMENT;

    if (sCurrentLogEnvironment == null) {
      SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE);
      String url = sharedPreferences.getString("logEnvironmentUrl", DEFAULT_LOG_ENVIRONMENT.getUrl());
      String name = sharedPreferences.getString("logEnvironmentName", DEFAULT_LOG_ENVIRONMENT.getName());
      String alias = sharedPreferences.getString("logEnvironmentAlias", DEFAULT_LOG_ENVIRONMENT.getAlias());
      for (EnvironmentBean environmentBean : MODULE_LOG.getEnvironments()) {
        if (TextUtils.equals(environmentBean.getUrl(), url) && TextUtils.equals(environmentBean.getName(), name) && TextUtils.equals(environmentBean.getAlias(), alias)) {
          sCurrentLogEnvironment = environmentBean;
          break;
        }
      }
      if (sCurrentLogEnvironment == null) sCurrentLogEnvironment = DEFAULT_LOG_ENVIRONMENT;
    }

    return sCurrentLogEnvironment;
  }

  /**
   * Return all the {@link ModuleBean}.
   */
  public static ArrayList getModuleList() {
    // The live shared list is returned; changing it changes what every caller sees.
    return MODULE_LIST;
  }

  /**
   * Get the url of the current payment environment, or of the default one
   * when the switcher is disabled.
   * @param context context
   * @param enableEnvironmentSwitcher whether the environment switcher is enabled
   * @return url
   */
  public static final String getPaymentEnvironment(Context context, boolean enableEnvironmentSwitcher) {
    return getPaymentEnvironmentBean(context, enableEnvironmentSwitcher).getUrl();
  }

  /**
   * Get the payment environment bean.
   * @param context context
   * @param enableEnvironmentSwitcher whether the environment switcher is enabled
   * @return environment bean
   */
  public static final EnvironmentBean getPaymentEnvironmentBean(Context context, boolean enableEnvironmentSwitcher) {
    // Same lookup as getAppEnvironmentBean, using the "payment" keys and MODULE_PAYMENT's list.
    if (!enableEnvironmentSwitcher) return DEFAULT_PAYMENT_ENVIRONMENT;

    if (sCurrentPaymentEnvironment == null) {
      SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE);
      String url = sharedPreferences.getString("paymentEnvironmentUrl", DEFAULT_PAYMENT_ENVIRONMENT.getUrl());
      String name = sharedPreferences.getString("paymentEnvironmentName", DEFAULT_PAYMENT_ENVIRONMENT.getName());
      String alias = sharedPreferences.getString("paymentEnvironmentAlias", DEFAULT_PAYMENT_ENVIRONMENT.getAlias());
      for (EnvironmentBean environmentBean : MODULE_PAYMENT.getEnvironments()) {
        if (TextUtils.equals(environmentBean.getUrl(), url) && TextUtils.equals(environmentBean.getName(), name) && TextUtils.equals(environmentBean.getAlias(), alias)) {
          sCurrentPaymentEnvironment = environmentBean;
          break;
        }
      }
      if (sCurrentPaymentEnvironment == null) sCurrentPaymentEnvironment = DEFAULT_PAYMENT_ENVIRONMENT;
    }

    return sCurrentPaymentEnvironment;
  }

  /**
   * Callback all the listeners once the environment changed.
   */
  public static void onEnvironmentChange(ModuleBean module, EnvironmentBean oldEnvironmentBean, EnvironmentBean newEnvironmentBean) {
    // The list is raw and public, so anything can be put in it. Entries that are not listeners,
    // including null, are skipped rather than cast. Listeners run in registration order on the
    // caller's thread. Adding or removing a listener from inside a callback changes the list
    // during iteration, which makes ArrayList's iterator throw ConcurrentModificationException.
    for (Object onEnvironmentChangeListener : ON_ENVIRONMENT_CHANGE_LISTENERS) {
      if (onEnvironmentChangeListener instanceof OnEnvironmentChangeListener) {
        ((OnEnvironmentChangeListener) onEnvironmentChangeListener).onEnvironmentChanged(module, oldEnvironmentBean, newEnvironmentBean);
      }
    }
  }

  /**
   * Remove all the {@link OnEnvironmentChangeListener listeners}.
   */
  public static void removeAllOnEnvironmentChangeListener() {
    // Removes every listener, including ones registered by other callers.
    ON_ENVIRONMENT_CHANGE_LISTENERS.clear();
  }

  /**
   * Remove one {@link OnEnvironmentChangeListener}.
   * @param onEnvironmentChangeListener one environment change listener
   */
  public static void removeOnEnvironmentChangeListener(OnEnvironmentChangeListener onEnvironmentChangeListener) {
    // ArrayList.remove(Object) drops only the first occurrence, so a listener added twice must be
    // removed twice.
    ON_ENVIRONMENT_CHANGE_LISTENERS.remove(onEnvironmentChangeListener);
  }

  /**
   * Save the app environment and notify the listeners if it changed.
   * @param context context
   * @param environmentBean environment bean of {@link #MODULE_APP}
   */
  public static final void setAppEnvironment(Context context, EnvironmentBean environmentBean) {
    // The values are written even when the bean equals the cached one. commit() writes
    // synchronously on the calling thread, so the value is on disk before any listener runs. The
    // getters only find a saved bean that belongs to MODULE_APP; any other bean falls back to the
    // default on the next load.
    context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE)
        .edit()
        .putString("appEnvironmentUrl", environmentBean.getUrl())
        .putString("appEnvironmentName", environmentBean.getName())
        .putString("appEnvironmentAlias", environmentBean.getAlias())
        .commit();
    // environmentBean must be non-null; it has already been dereferenced above. If the cache was
    // never filled, because the getter was not called or was called with the switcher disabled,
    // the old bean passed to listeners is null.
    if (!environmentBean.equals(sCurrentAppEnvironment)) {
      EnvironmentBean oldEnvironmentBean = sCurrentAppEnvironment;
      // The cache is updated before the listeners run, so a listener that calls
      // getAppEnvironmentBean sees the new bean rather than the old one.
      sCurrentAppEnvironment = environmentBean;
      onEnvironmentChange(MODULE_APP, oldEnvironmentBean, environmentBean);
    }
  }

  /**
   * Save the app new environment and notify the listeners if it changed.
   * @param context context
   * @param environmentBean environment bean, one of {@link #APPNEW_TEST_ENVIRONMENT}
   * or {@link #APPNEW_OFFICIAL_ENVIRONMENT}.
   */
  public static final void setAppNewEnvironment(Context context, EnvironmentBean environmentBean) {
    // The keys must match getAppNewEnvironmentBean's keys. As in setAppEnvironment, the cache is
    // set before listeners run, and the old bean is null if the cache was never loaded.
    context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE)
        .edit()
        .putString("appnewEnvironmentUrl", environmentBean.getUrl())
        .putString("appnewEnvironmentName", environmentBean.getName())
        .putString("appnewEnvironmentAlias", environmentBean.getAlias())
        .commit();
    if (!environmentBean.equals(sCurrentAppNewEnvironment)) {
      EnvironmentBean oldEnvironmentBean = sCurrentAppNewEnvironment;
      sCurrentAppNewEnvironment = environmentBean;
      onEnvironmentChange(MODULE_APPNEW, oldEnvironmentBean, environmentBean);
    }
  }

  /**
   * Save the dialog once environment and notify the listeners if it changed.
   * @param context context
   * @param environmentBean environment bean, one of {@link #DIALOGONCE_ENABLE_ENVIRONMENT} or
   * {@link #DIALOGONCE_DISABLE_ENVIRONMENT}.
   */
  public static final void setDialogOnceEnvironment(Context context, EnvironmentBean environmentBean) {
    // The keys must match getDialogOnceEnvironmentBean's keys. The old bean passed to listeners is
    // null if the cache was never loaded.
    context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE)
        .edit()
        .putString("dialogonceEnvironmentUrl", environmentBean.getUrl())
        .putString("dialogonceEnvironmentName", environmentBean.getName())
        .putString("dialogonceEnvironmentAlias", environmentBean.getAlias())
        .commit();
    if (!environmentBean.equals(sCurrentDialogOnceEnvironment)) {
      EnvironmentBean oldEnvironmentBean = sCurrentDialogOnceEnvironment;
      sCurrentDialogOnceEnvironment = environmentBean;
      onEnvironmentChange(MODULE_DIALOGONCE, oldEnvironmentBean, environmentBean);
    }
  }

  /**
   * Save the file environment and notify the listeners if it changed.
   * @param context context
   * @param environmentBean environment bean, one of {@link #FILE_PREVIEW_ENVIRONMENT},
   * {@link #FILE_TEST_ENVIRONMENT} or {@link #FILE_OFFICIAL_ENVIRONMENT}.
   */
  public static final void setFileEnvironment(Context context, EnvironmentBean environmentBean) {
    // The keys must match getFileEnvironmentBean's keys. The old bean passed to listeners is null
    // if the cache was never loaded.
    context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE)
        .edit()
        .putString("fileEnvironmentUrl", environmentBean.getUrl())
        .putString("fileEnvironmentName", environmentBean.getName())
        .putString("fileEnvironmentAlias", environmentBean.getAlias())
        .commit();
    if (!environmentBean.equals(sCurrentFileEnvironment)) {
      EnvironmentBean oldEnvironmentBean = sCurrentFileEnvironment;
      sCurrentFileEnvironment = environmentBean;
      onEnvironmentChange(MODULE_FILE, oldEnvironmentBean, environmentBean);
    }
  }

  /**
   * Save the learning timing environment and notify the listeners if it changed.
   * @param context context
   * @param environmentBean environment bean, one of {@link #LEARNINGTIMING_SHOW_ENVIRONMENT} or
   * {@link #LEARNINGTIMING_HIDE_ENVIRONMENT}.
   */
  public static final void setLearningTimingEnvironment(Context context, EnvironmentBean environmentBean) {
    // The keys must match getLearningTimingEnvironmentBean's keys. The old bean passed to
    // listeners is null if the cache was never loaded.
    context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE)
        .edit()
        .putString("learningtimingEnvironmentUrl", environmentBean.getUrl())
        .putString("learningtimingEnvironmentName", environmentBean.getName())
        .putString("learningtimingEnvironmentAlias", environmentBean.getAlias())
        .commit();
    if (!environmentBean.equals(sCurrentLearningTimingEnvironment)) {
      EnvironmentBean oldEnvironmentBean = sCurrentLearningTimingEnvironment;
      sCurrentLearningTimingEnvironment = environmentBean;
      onEnvironmentChange(MODULE_LEARNINGTIMING, oldEnvironmentBean, environmentBean);
    }
  }

  /**
   * Save the log environment and notify the listeners if it changed.
   * @param context context
   * @param environmentBean environment bean, one of {@link #LOG_ENABLE_ENVIRONMENT} or
   * {@link #LOG_DISABLE_ENVIRONMENT}.
   */
  public static final void setLogEnvironment(Context context, EnvironmentBean environmentBean) {
    // The keys must match getLogEnvironmentBean's keys. The old bean passed to listeners is null
    // if the cache was never loaded.
    context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE)
        .edit()
        .putString("logEnvironmentUrl", environmentBean.getUrl())
        .putString("logEnvironmentName", environmentBean.getName())
        .putString("logEnvironmentAlias", environmentBean.getAlias())
        .commit();
    if (!environmentBean.equals(sCurrentLogEnvironment)) {
      EnvironmentBean oldEnvironmentBean = sCurrentLogEnvironment;
      sCurrentLogEnvironment = environmentBean;
      onEnvironmentChange(MODULE_LOG, oldEnvironmentBean, environmentBean);
    }
  }

  /**
   * Save the payment environment and notify the listeners if it changed.
   * @param context context
   * @param environmentBean environment bean, one of {@link #PAYMENT_TEST_ENVIRONMENT} or
   * {@link #PAYMENT_OFFICIAL_ENVIRONMENT}.
   */
  public static final void setPaymentEnvironment(Context context, EnvironmentBean environmentBean) {
    // The keys must match getPaymentEnvironmentBean's keys. The old bean passed to listeners is
    // null if the cache was never loaded.
    context.getSharedPreferences(context.getPackageName() + ".environmentswitcher", Context.MODE_PRIVATE)
        .edit()
        .putString("paymentEnvironmentUrl", environmentBean.getUrl())
        .putString("paymentEnvironmentName", environmentBean.getName())
        .putString("paymentEnvironmentAlias", environmentBean.getAlias())
        .commit();
    if (!environmentBean.equals(sCurrentPaymentEnvironment)) {
      EnvironmentBean oldEnvironmentBean = sCurrentPaymentEnvironment;
      sCurrentPaymentEnvironment = environmentBean;
      onEnvironmentChange(MODULE_PAYMENT, oldEnvironmentBean, environmentBean);
    }
  }

}
