package com.zenbetec.environmentswitcher;

public final class R {

    public static final class color {

        public static final int environment_switcher_gray = 2131099799;
    }

    public static final class drawable {

        public static final int environment_switcher_bg_selector = 2131230990;
        public static final int environment_switcher_divider = 2131230991;
        public static final int environment_switcher_ic_arrow = 2131230992;
        public static final int environment_switcher_ic_bookmark = 2131230993;
    }

    public static final class id {

        public static final int bt_back = 2131296350;
        public static final int iv_mark = 2131296772;
        public static final int list_view = 2131296804;
        public static final int tv_name = 2131297272;
        public static final int tv_url = 2131297359;
    }

    public static final class layout {

        public static final int environment_switcher_activity = 2131493041;
        public static final int environment_switcher_item_environment = 2131493042;
        public static final int environment_switcher_item_module = 2131493043;
    }

    public static final class string {

        public static final int environment_switcher_app_name = 2131755308;
        public static final int switch_environment = 2131755744;
    }
}
