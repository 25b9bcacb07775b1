package com.galvara.app;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black;
        public static int colorPrimary;
        public static int ic_launcher_background;
        public static int splashBackground;
        public static int transparent;
        public static int whiteColor;

        private color() {
        }

        static {
            black = 2131099681;
            colorPrimary = 2131099700;
            ic_launcher_background = 2131099768;
            splashBackground = 2131100977;
            transparent = 2131101063;
            whiteColor = 2131101079;
        }
    }

    public static final class drawable {
        public static int ic_launcher_background;
        public static int ic_launcher_foreground;
        public static int splash_window_background;

        private drawable() {
        }

        static {
            ic_launcher_background = 2131230988;
            ic_launcher_foreground = 2131230989;
            splash_window_background = 2131231087;
        }
    }

    public static final class mipmap {
        public static int ic_launcher;
        public static int ic_launcher_round;

        private mipmap() {
        }

        static {
            ic_launcher = 2131755008;
            ic_launcher_round = 2131755009;
        }
    }

    public static final class string {
        public static int MAPS_API_KEY;
        public static int app_name;

        private string() {
        }

        static {
            MAPS_API_KEY = 2131951616;
            app_name = 2131951649;
        }
    }

    public static final class style {
        public static int Theme_GalvaRa;
        public static int Theme_GalvaRa_Splash;

        private style() {
        }

        static {
            Theme_GalvaRa = 2132017958;
            Theme_GalvaRa_Splash = 2132017959;
        }
    }

    public static final class xml {
        public static int file_paths;

        private xml() {
        }

        static {
            file_paths = 2132148224;
        }
    }
}
