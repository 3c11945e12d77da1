package com.obreto.lib.data.storage;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 0x7f0401ff;
        public static final int fontProviderAuthority = 0x7f040201;
        public static final int fontProviderCerts = 0x7f040202;
        public static final int fontProviderFetchStrategy = 0x7f040203;
        public static final int fontProviderFetchTimeout = 0x7f040204;
        public static final int fontProviderPackage = 0x7f040205;
        public static final int fontProviderQuery = 0x7f040206;
        public static final int fontStyle = 0x7f040208;
        public static final int fontWeight = 0x7f04020a;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f050000;
        public static final int enable_system_alarm_service_default = 0x7f050002;
        public static final int enable_system_job_service_default = 0x7f050004;
        public static final int workmanager_test_configuration = 0x7f050006;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 0x7f0602fd;
        public static final int notification_icon_bg_color = 0x7f0602fe;
        public static final int ripple_material_light = 0x7f060308;
        public static final int secondary_text_default_material_light = 0x7f06030a;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f070058;
        public static final int compat_button_inset_vertical_material = 0x7f070059;
        public static final int compat_button_padding_horizontal_material = 0x7f07005a;
        public static final int compat_button_padding_vertical_material = 0x7f07005b;
        public static final int compat_control_corner_material = 0x7f07005c;
        public static final int notification_action_icon_size = 0x7f070308;
        public static final int notification_action_text_size = 0x7f070309;
        public static final int notification_big_circle_margin = 0x7f07030a;
        public static final int notification_content_margin_start = 0x7f07030b;
        public static final int notification_large_icon_height = 0x7f07030c;
        public static final int notification_large_icon_width = 0x7f07030d;
        public static final int notification_main_column_padding_top = 0x7f07030e;
        public static final int notification_media_narrow_margin = 0x7f07030f;
        public static final int notification_right_icon_size = 0x7f070310;
        public static final int notification_right_side_padding_top = 0x7f070311;
        public static final int notification_small_icon_background_padding = 0x7f070312;
        public static final int notification_small_icon_size_as_large = 0x7f070313;
        public static final int notification_subtext_size = 0x7f070314;
        public static final int notification_top_pad = 0x7f070315;
        public static final int notification_top_pad_large_text = 0x7f070316;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 0x7f08012f;
        public static final int notification_bg = 0x7f080130;
        public static final int notification_bg_low = 0x7f080131;
        public static final int notification_bg_low_normal = 0x7f080132;
        public static final int notification_bg_low_pressed = 0x7f080133;
        public static final int notification_bg_normal = 0x7f080134;
        public static final int notification_bg_normal_pressed = 0x7f080135;
        public static final int notification_icon_background = 0x7f080136;
        public static final int notification_template_icon_bg = 0x7f080137;
        public static final int notification_template_icon_low_bg = 0x7f080138;
        public static final int notification_tile_bg = 0x7f080139;
        public static final int notify_panel_notification_icon_bg = 0x7f08013a;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 0x7f0a003a;
        public static final int action_divider = 0x7f0a003c;
        public static final int action_image = 0x7f0a003d;
        public static final int action_text = 0x7f0a0043;
        public static final int actions = 0x7f0a0044;
        public static final int async = 0x7f0a0063;
        public static final int blocking = 0x7f0a0070;
        public static final int chronometer = 0x7f0a009b;
        public static final int forever = 0x7f0a0108;
        public static final int icon = 0x7f0a013d;
        public static final int icon_group = 0x7f0a013e;
        public static final int info = 0x7f0a014b;
        public static final int italic = 0x7f0a014f;
        public static final int line1 = 0x7f0a0161;
        public static final int line3 = 0x7f0a0162;
        public static final int normal = 0x7f0a01b7;
        public static final int notification_background = 0x7f0a01b9;
        public static final int notification_main_column = 0x7f0a01ba;
        public static final int notification_main_column_container = 0x7f0a01bb;
        public static final int right_icon = 0x7f0a01e4;
        public static final int right_side = 0x7f0a01e5;
        public static final int text = 0x7f0a024c;
        public static final int text2 = 0x7f0a024d;
        public static final int time = 0x7f0a0260;
        public static final int title = 0x7f0a0261;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0b0043;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 0x7f0d0094;
        public static final int notification_action_tombstone = 0x7f0d0095;
        public static final int notification_template_custom_big = 0x7f0d0096;
        public static final int notification_template_icon_group = 0x7f0d0097;
        public static final int notification_template_part_chronometer = 0x7f0d0098;
        public static final int notification_template_part_time = 0x7f0d0099;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f12001e;
        public static final int status_bar_notification_info_overflow = 0x7f120162;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f1301bb;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f1301bc;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f1301bd;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f1301be;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f1301bf;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f130323;
        public static final int Widget_Compat_NotificationActionText = 0x7f130324;

        private style() {
        }
    }

    public static final class styleable {
        /**
         * Attributes that can be used with a FontFamily.
         */
        public static final int[] FontFamily = {
                0x7f040201, 0x7f040202, 0x7f040203, 0x7f040204,
                0x7f040205, 0x7f040206, 0x7f040207
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        /**
         * Attributes that can be used with a FontFamilyFont.
         */
        public static final int[] FontFamilyFont = {
                0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
                0x01010570, 0x7f0401ff, 0x7f040208, 0x7f040209,
                0x7f04020a, 0x7f0404ca
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        private styleable() {
        }
    }
}
