package br.com.pelrotor;

public final class R {
    private R() {}

    public static final class color {
        public static int leparc_cyan = 0x7f050040;
        public static int leparc_green = 0x7f050041;
        public static int leparc_magenta = 0x7f050042;
        public static int white = 0x7f050067;

        private color() {}
    }

    public static final class drawable {
        public static int ic_app_condominio = 0x7f07006c;
        public static int ic_con360 = 0x7f070073;
        public static int logo_condominio = 0x7f070074;

        private drawable() {}
    }

    public static final class id {
        public static int logo = 0x7f08006a;
        public static int progressBar = 0x7f080077;
        public static int webView = 0x7f0800be;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 0x7f0b001c;
        public static int activity_splash = 0x7f0b001d;

        private layout() {}
    }

    public static final class string {
        public static int app_name = 0x7f0d001c;
        public static int condominium_name = 0x7f0d0036;
        public static int gcm_defaultSenderId = 0x7f0d0038;
        public static int google_api_key = 0x7f0d0039;
        public static int google_app_id = 0x7f0d003a;
        public static int google_crash_reporting_api_key = 0x7f0d003b;
        public static int google_storage_bucket = 0x7f0d003c;
        public static int installation_folder = 0x7f0d003d;
        public static int notification_channel_description = 0x7f0d003e;
        public static int notification_channel_name = 0x7f0d003f;
        public static int project_id = 0x7f0d0040;
        public static int splash_info = 0x7f0d0042;
        public static int splash_logo_resource = 0x7f0d0043;
        public static int web_base_url = 0x7f0d0045;
        public static int web_login_path = 0x7f0d0046;

        private string() {}
    }

    public static final class style {
        public static int Theme_Con360 = 0x7f0e010a;

        private style() {}
    }

    public static final class xml {
        public static int file_paths = 0x7f100000;

        private xml() {}
    }

}
