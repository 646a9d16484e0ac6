/*
 * Declares switchable settings through annotations only. Each private nested class is one @Module,
 * and each of its fields is an @Environment option whose url value is the setting, with isRelease
 * marking the release choice. No field is assigned or read here, so all data lives in the
 * annotation values. Every module has exactly one isRelease option. The host values repeat
 * literals from ApiUrls, so a host change must be made in both places.
 */
package app.network.api;

import com.zenbetec.environmentswitcher.annotation.Environment;
import com.zenbetec.environmentswitcher.annotation.Module;

public class EnvironmentConfig {

    @Module(alias = "接口域名")
    private class ApiHostConfig {

        @Environment(alias = "测试", url = "http://devapi.app.example")
        public String testUrl;

        @Environment(alias = "测试_B", url = "http://test-b-api.app.example")
        public String testUrlB;

        @Environment(alias = "测试_A", url = "http://test-a-api.app.example")
        public String testUrlA;

        @Environment(alias = "预生产", url = "http://i4-online-preview.app.example")
        public String preReleaseUrl;

        /**
         * Same host as ApiUrls.FAST_API_URL and the starting value of BASE.
         */
        @Environment(alias = "正式", url = "https://fast-api.app.example", isRelease = true)
        public String releaseUrl;

    }

    @Module(alias = "模块二接口域名")
    private class SecondApiHostConfig {

        @Environment(alias = "测试", url = "http://devnewapi.app.example")
        public String testUrl;

        @Environment(alias = "正式", url = "https://newapi.app.example", isRelease = true)
        public String releaseUrl;

    }

    @Module(alias = "文件域名")
    private class FileHostConfig {

        @Environment(alias = "测试", url = "http://devfile.app.example")
        public String testUrl;

        /**
         * Pre-release and release give the same file host, so switching between them changes
         * nothing.
         */
        @Environment(alias = "预生产", url = "https://wechat.app.example")
        public String preReleaseUrl;

        @Environment(alias = "正式", url = "https://wechat.app.example", isRelease = true)
        public String releaseUrl;

    }

    /**
     * In this module and the ones after it, url holds the text true or false rather than an
     * address. Which text is the release choice varies: false for debug logs and the study timer,
     * true for payment and the once-a-day popup.
     */
    @Module(alias = "调试日志")
    private class DebugLogConfig {

        @Environment(alias = "开启", url = "true")
        public boolean enable;

        @Environment(alias = "关闭", url = "false", isRelease = true)
        public boolean disabled;

    }

    @Module(alias = "支付")
    private class PaymentConfig {

        @Environment(alias = "测试", url = "false")
        public String testValue;

        @Environment(alias = "正式", url = "true", isRelease = true)
        public String releaseValue;

    }

    @Module(alias = "学习计时")
    private class StudyTimerConfig {

        @Environment(alias = "显示", url = "true")
        public boolean show;

        @Environment(alias = "隐藏", url = "false", isRelease = true)
        public boolean hidden;

    }

    @Module(alias = "更新每天只弹一次")
    private class DailyPopupConfig {

        @Environment(alias = "一次", url = "true", isRelease = true)
        public boolean enable;

        @Environment(alias = "无限次", url = "false")
        public boolean unlimited;

    }
}
