package nl.bririlio.android.core.font;

final public class R {
    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131952087;
        public static final int app_name = 2131951704;

        private string() {}
    }

    public static final class layout {
        public static final int notification_action_tombstone = 2131624027;
        public static final int notification_template_icon_group = 2131624035;
        public static final int notification_action = 2131624026;
        public static final int notification_template_part_time = 2131624040;
        public static final int notification_template_part_chronometer = 2131624039;
        public static final int notification_template_custom_big = 2131624034;

        private layout() {}
    }

    public static final class id {
        public static final int chronometer = 2131427407;
        public static final int italic = 2131427499;
        public static final int icon_group = 2131427490;
        public static final int async = 2131427373;
        public static final int actions = 2131427352;
        public static final int notification_background = 2131427574;
        public static final int line1 = 2131427508;
        public static final int action_container = 2131427342;
        public static final int forever = 2131427468;
        public static final int info = 2131427496;
        public static final int text2 = 2131427697;
        public static final int normal = 2131427573;
        public static final int icon = 2131427489;
        public static final int right_side = 2131427598;
        public static final int line3 = 2131427509;
        public static final int action_divider = 2131427344;
        public static final int title = 2131427706;
        public static final int blocking = 2131427386;
        public static final int notification_main_column_container = 2131427576;
        public static final int text = 2131427696;
        public static final int action_image = 2131427345;
        public static final int time = 2131427704;
        public static final int notification_main_column = 2131427575;
        public static final int action_text = 2131427351;
        public static final int right_icon = 2131427596;
        public static final int dataBinding = 2131427431;
        public static final int onAttachStateChangeListener = 2131427577;
        public static final int onDateChanged = 2131427578;
        public static final int tag_transition_group = 2131427693;
        public static final int textWatcher = 2131427700;

        private id() {}
    }

    public static final class styleable {
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130968771, 2130968779, 2130968780};
        public static final int[] FontFamily = new int[]{2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778};
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderFetchStrategy = 2;

        private styleable() {}
    }

    public static final class style {
        public static final int Widget_Compat_NotificationActionText = 2132017691;
        public static final int Widget_Compat_NotificationActionContainer = 2132017690;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017532;
        public static final int TextAppearance_Compat_Notification_Title = 2132017537;
        public static final int TextAppearance_Compat_Notification_Info = 2132017530;
        public static final int TextAppearance_Compat_Notification_Time = 2132017535;
        public static final int TextAppearance_Compat_Notification = 2132017529;

        private style() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131492891;

        private integer() {}
    }

    public static final class font {
        public static final int roboto_italic = 2131296259;
        public static final int roboto_medium = 2131296261;
        public static final int roboto_regular = 2131296262;
        public static final int roboto_bold = 2131296258;
        public static final int roboto_light = 2131296260;
        public static final int fonts = 2131296256;
        public static final int roboto_black = 2131296257;

        private font() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_vertical_material = 2131165305;
        public static final int notification_action_icon_size = 2131165409;
        public static final int notification_top_pad = 2131165422;
        public static final int notification_big_circle_margin = 2131165411;
        public static final int notification_small_icon_background_padding = 2131165419;
        public static final int compat_control_corner_material = 2131165308;
        public static final int compat_button_padding_vertical_material = 2131165307;
        public static final int compat_button_padding_horizontal_material = 2131165306;
        public static final int notification_large_icon_width = 2131165414;
        public static final int compat_button_inset_horizontal_material = 2131165304;
        public static final int notification_action_text_size = 2131165410;
        public static final int notification_subtext_size = 2131165421;
        public static final int notification_main_column_padding_top = 2131165415;
        public static final int notification_small_icon_size_as_large = 2131165420;
        public static final int notification_media_narrow_margin = 2131165416;
        public static final int notification_right_icon_size = 2131165417;
        public static final int notification_large_icon_height = 2131165413;
        public static final int notification_content_margin_start = 2131165412;
        public static final int notification_right_side_padding_top = 2131165418;
        public static final int notification_top_pad_large_text = 2131165423;

        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231170;
        public static final int notification_bg_low_pressed = 2131231174;
        public static final int notification_bg_low = 2131231172;
        public static final int notification_bg = 2131231171;
        public static final int notification_icon_background = 2131231177;
        public static final int notify_panel_notification_icon_bg = 2131231181;
        public static final int notification_tile_bg = 2131231180;
        public static final int notification_bg_normal = 2131231175;
        public static final int notification_template_icon_bg = 2131231178;
        public static final int notification_bg_low_normal = 2131231173;
        public static final int notification_bg_normal_pressed = 2131231176;
        public static final int notification_template_icon_low_bg = 2131231179;

        private drawable() {}
    }

    public static final class color {
        public static final int notification_icon_bg_color = 2131099798;
        public static final int secondary_text_default_material_light = 2131099817;
        public static final int notification_action_color_filter = 2131099797;
        public static final int ripple_material_light = 2131099814;

        private color() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {}
    }

    public static final class attr {
        public static final int fontProviderCerts = 2130968774;
        public static final int fontProviderQuery = 2130968778;
        public static final int font = 2130968771;
        public static final int fontProviderFetchStrategy = 2130968775;
        public static final int fontProviderFetchTimeout = 2130968776;
        public static final int fontStyle = 2130968779;
        public static final int fontProviderAuthority = 2130968773;
        public static final int fontWeight = 2130968780;
        public static final int fontProviderPackage = 2130968777;

        private attr() {}
    }

    private R() {
        // Instantiation is not allowed
    }
}
