package com.jalriza.xnsqt;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int data_game_icon = 2130837505;
        public static final int icon = 2130837504;
    }
    public static final class string {
        /**  The name of app 
         */
        public static final int app_name = 2130903040;
        public static final int data_app_name = 2130903041;
    }
    public static final class style {
        public static final int AppBaseTheme = 2130968576;
        /**  Application theme. 
         */
        public static final int AppTheme = 2130968577;
    }
}
