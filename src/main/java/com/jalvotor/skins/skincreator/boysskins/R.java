package com.jalvotor.skins.skincreator.boysskins;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int ad_label_bg_color = 2131034139;
        public static final int black = 2131034146;
        public static final int black_32 = 2131034147;
        public static final int black_60 = 2131034148;
        public static final int dark_bg_color = 2131034179;
        public static final int gray = 2131034236;
        public static final int gray_dark = 2131034237;
        public static final int green = 2131034238;
        public static final int green_8 = 2131034239;
        public static final int green_dark = 2131034240;
        public static final int light_white_color = 2131034243;
        public static final int purple_200 = 2131034720;
        public static final int purple_500 = 2131034721;
        public static final int purple_700 = 2131034722;
        public static final int red = 2131034724;
        public static final int splash_green_bottom = 2131034731;
        public static final int splash_green_top = 2131034732;
        public static final int subs_bottom_color = 2131034733;
        public static final int subs_top_color = 2131034734;
        public static final int teal_200 = 2131034741;
        public static final int teal_700 = 2131034742;
        public static final int transparent_color = 2131034748;
        public static final int white = 2131034749;
        public static final int white_42 = 2131034750;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099730;
        public static final int activity_vertical_margin = 2131099731;
        public static final int btn_corner = 2131099735;
        public static final int dimen_10 = 2131099797;
        public static final int dimen_100 = 2131099798;
        public static final int dimen_12 = 2131099799;
        public static final int dimen_14 = 2131099800;
        public static final int dimen_16 = 2131099801;
        public static final int dimen_160 = 2131099802;
        public static final int dimen_20 = 2131099803;
        public static final int dimen_22 = 2131099804;
        public static final int dimen_24 = 2131099805;
        public static final int dimen_28 = 2131099806;
        public static final int dimen_40 = 2131099807;
        public static final int dimen_42 = 2131099808;
        public static final int dimen_56 = 2131099809;
        public static final int dimen_60 = 2131099810;
        public static final int dimen_7 = 2131099811;
        public static final int dimen_8 = 2131099812;
        public static final int fab_margin = 2131099815;
        public static final int nav_header_height = 2131100234;
        public static final int nav_header_vertical_spacing = 2131100235;
        public static final int text_13 = 2131100265;
        public static final int text_14 = 2131100266;
        public static final int text_16 = 2131100267;
        public static final int text_18 = 2131100268;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ad_label_bg = 2131165269;
        public static final int app_preload_bg = 2131165272;
        public static final int back = 2131165275;
        public static final int background_rounded_corners_12dp = 2131165276;
        public static final int background_rounded_corners_20dp = 2131165277;
        public static final int best_seller_bg = 2131165278;
        public static final int card_bg = 2131165287;
        public static final int card_def_bg = 2131165288;
        public static final int card_pressed_bg = 2131165289;
        public static final int cross = 2131165309;
        public static final int dialog_exit_bg = 2131165315;
        public static final int fav_empty = 2131165316;
        public static final int green_btn_bg = 2131165324;
        public static final int green_btn_def_bg = 2131165325;
        public static final int green_btn_pressed_bg = 2131165326;
        public static final int ic_gall = 2131165334;
        public static final int ic_inf = 2131165335;
        public static final int ic_launcher = 2131165337;
        public static final int ic_launcher_round = 2131165338;
        public static final int ic_menu_camera = 2131165342;
        public static final int ic_menu_gallery = 2131165343;
        public static final int ic_menu_slideshow = 2131165344;
        public static final int ic_nav_fav = 2131165349;
        public static final int ic_nav_feedback = 2131165350;
        public static final int ic_nav_more = 2131165351;
        public static final int ic_nav_popular = 2131165352;
        public static final int ic_nav_privacy = 2131165353;
        public static final int ic_nav_rate = 2131165354;
        public static final int ic_nav_share = 2131165355;
        public static final int ic_nav_skin = 2131165356;
        public static final int ic_onb_1_logo = 2131165357;
        public static final int ic_onb_2_logo = 2131165358;
        public static final int ic_onb_3_logo = 2131165359;
        public static final int ic_onb_bg = 2131165360;
        public static final int ic_prem_bg = 2131165361;
        public static final int ic_prem_checked = 2131165362;
        public static final int ic_prem_cross = 2131165363;
        public static final int ic_prem_not_checked = 2131165364;
        public static final int ic_search = 2131165365;
        public static final int ic_subs_1 = 2131165366;
        public static final int ic_subs_big_logo = 2131165367;
        public static final int ic_subs_close = 2131165368;
        public static final int ic_subs_item_prem = 2131165369;
        public static final int ic_subs_logo_shadow = 2131165370;
        public static final int ic_toolbar_subs_icon = 2131165371;
        public static final int img_negative = 2131165372;
        public static final int img_positive = 2131165373;
        public static final int logo = 2131165374;
        public static final int native_green_btn = 2131165403;
        public static final int onb_back = 2131165418;
        public static final int preload_gradient_bg = 2131165419;
        public static final int prem_btn_bg = 2131165420;
        public static final int prem_btn_selected_bg = 2131165421;
        public static final int prem_cont_btn_bg = 2131165422;
        public static final int side_nav_bar = 2131165423;
        public static final int subs_btn_bg = 2131165424;
        public static final int subs_btn_container_bg = 2131165425;
        public static final int subs_title_bg = 2131165426;
        public static final int white_btn_bg = 2131165431;
        public static final int white_btn_def_bg = 2131165432;
        public static final int white_btn_pressed_bg = 2131165433;

        private drawable() {
        }
    }

    public static final class font {
        public static final int ubuntu_500 = 2131230720;
        public static final int ubuntu_700 = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static final int action_search = 2131296323;
        public static final int action_subs = 2131296324;
        public static final int app_bar_main = 2131296342;
        public static final int bottom_space = 2131296359;
        public static final int btn_negative = 2131296369;
        public static final int btn_positive = 2131296370;
        public static final int cancel = 2131296374;
        public static final int cv = 2131296414;
        public static final int drawer_layout = 2131296444;
        public static final int empty_view = 2131296453;
        public static final int exit = 2131296458;
        public static final int image = 2131296498;
        public static final int iv_back = 2131296506;
        public static final int iv_bitmap = 2131296507;
        public static final int iv_close = 2131296508;
        public static final int iv_fav = 2131296509;
        public static final int iv_forever = 2131296510;
        public static final int iv_image = 2131296511;
        public static final int iv_month = 2131296512;
        public static final int iv_share = 2131296513;
        public static final int iv_subs = 2131296514;
        public static final int iv_week = 2131296515;
        public static final int logo = 2131296530;
        public static final int logo_shadow = 2131296531;
        public static final int mobile_navigation = 2131296559;
        public static final int my_template = 2131296591;
        public static final int name = 2131296592;
        public static final int nav_all_skins = 2131296594;
        public static final int nav_cat_boys = 2131296595;
        public static final int nav_cat_camouf = 2131296596;
        public static final int nav_cat_girls = 2131296597;
        public static final int nav_cat_hero = 2131296598;
        public static final int nav_cat_vamp = 2131296599;
        public static final int nav_fav = 2131296601;
        public static final int nav_feedback = 2131296602;
        public static final int nav_head_close = 2131296603;
        public static final int nav_host_fragment_content_main = 2131296605;
        public static final int nav_more_apps = 2131296606;
        public static final int nav_popular = 2131296607;
        public static final int nav_privacy = 2131296608;
        public static final int nav_rate = 2131296609;
        public static final int nav_share = 2131296610;
        public static final int nav_view = 2131296611;
        public static final int onb_next = 2131296633;
        public static final int onb_pager = 2131296634;
        public static final int prem_continue = 2131296652;
        public static final int recycler_view = 2131296660;
        public static final int rl_forever = 2131296666;
        public static final int rl_month = 2131296667;
        public static final int rl_week = 2131296668;
        public static final int save_gall = 2131296673;
        public static final int save_mc = 2131296674;
        public static final int search_view = 2131296694;
        public static final int skin_container = 2131296707;
        public static final int toolbar = 2131296780;
        public static final int tv_name = 2131296792;
        public static final int tv_price = 2131296793;
        public static final int tv_price_forever = 2131296794;
        public static final int tv_price_month = 2131296795;
        public static final int tv_price_week = 2131296796;
        public static final int tv_restore = 2131296797;
        public static final int tv_subs_desc = 2131296798;
        public static final int tv_subtitle = 2131296799;
        public static final int tv_title = 2131296800;
        public static final int v_prg = 2131296806;

        private id() {
        }
    }

    public static final class integer {
        public static final int grid_num_columns = 2131361802;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492892;
        public static final int activity_onb = 2131492893;
        public static final int activity_prew = 2131492894;
        public static final int activity_splash = 2131492895;
        public static final int activity_subs = 2131492896;
        public static final int app_bar_main = 2131492898;
        public static final int content_main = 2131492901;
        public static final int dialog_exit = 2131492918;
        public static final int dialog_rate_us = 2131492919;
        public static final int fragment_onb_1 = 2131492920;
        public static final int fragment_onb_2 = 2131492921;
        public static final int fragment_onb_3 = 2131492922;
        public static final int grid_skins_fragment = 2131492927;
        public static final int item = 2131492930;
        public static final int item_ad = 2131492931;
        public static final int nav_header_main = 2131492978;
        public static final int prem_activity = 2131492985;

        private layout() {
        }
    }

    public static final class menu {
        public static final int activity_main_drawer = 2131558400;
        public static final int main = 2131558401;

        private menu() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131623936;

        private navigation() {
        }
    }

    public static final class string {
        public static final int _mounthly = 2131820544;
        public static final int _one_pay = 2131820545;
        public static final int _weekly = 2131820546;
        public static final int admob_app_id = 2131820574;
        public static final int admob_banner_id = 2131820575;
        public static final int admob_inter_close_skin_preview = 2131820576;
        public static final int admob_inter_menu_open_preview = 2131820577;
        public static final int admob_inter_skin_save_btn = 2131820578;
        public static final int admob_inter_splash = 2131820579;
        public static final int admob_native_dialog_exit = 2131820580;
        public static final int admob_native_onboarding = 2131820581;
        public static final int admob_native_skin_list = 2131820582;
        public static final int admob_native_skin_preview = 2131820583;
        public static final int admob_open_id = 2131820584;
        public static final int admob_publisher_id = 2131820585;
        public static final int app_name = 2131820587;
        public static final int are_you_sure_exit = 2131820589;
        public static final int best_seller = 2131820590;
        public static final int cancel = 2131820600;
        public static final int choose_plan = 2131820605;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131820607;
        public static final int default_web_client_id = 2131820627;
        public static final int dev_email = 2131820628;
        public static final int dev_name = 2131820629;
        public static final int enjoying_skins = 2131820630;
        public static final int error_share_skin = 2131820632;
        public static final int error_skin_save_gall = 2131820633;
        public static final int error_skin_save_mc = 2131820634;
        public static final int exit = 2131820635;
        public static final int forever = 2131820642;
        public static final int gcm_defaultSenderId = 2131820643;
        public static final int google_api_key = 2131820644;
        public static final int google_app_id = 2131820645;
        public static final int google_crash_reporting_api_key = 2131820646;
        public static final int google_storage_bucket = 2131820647;
        public static final int import_manually = 2131820650;
        public static final int mounth = 2131820697;
        public static final int nav_all_skins = 2131820737;
        public static final int nav_cat_boys = 2131820740;
        public static final int nav_cat_camouf = 2131820741;
        public static final int nav_cat_girls = 2131820742;
        public static final int nav_cat_hero = 2131820743;
        public static final int nav_cat_vamp = 2131820744;
        public static final int nav_category = 2131820745;
        public static final int nav_favorites = 2131820746;
        public static final int nav_feedback = 2131820747;
        public static final int nav_more_apps = 2131820748;
        public static final int nav_popular = 2131820749;
        public static final int nav_privacy_police = 2131820750;
        public static final int nav_rate_us = 2131820751;
        public static final int nav_share = 2131820752;
        public static final int nav_support = 2131820753;
        public static final int onb_1_desc = 2131820764;
        public static final int onb_1_title = 2131820765;
        public static final int onb_2_desc = 2131820766;
        public static final int onb_2_title = 2131820767;
        public static final int onb_3_desc = 2131820768;
        public static final int onb_3_title = 2131820769;
        public static final int onb_next = 2131820770;
        public static final int please_support_us_by_ratting_the_our_app_on_google_play = 2131820776;
        public static final int prem_continue = 2131820777;
        public static final int project_id = 2131820778;
        public static final int purchase_premium_to = 2131820779;
        public static final int rate_completed = 2131820780;
        public static final int rate_request_failed = 2131820781;
        public static final int rating_failed = 2131820782;
        public static final int restore_purchases = 2131820783;
        public static final int save_gallery = 2131820791;
        public static final int save_in_gallery = 2131820792;
        public static final int save_in_mc = 2131820793;
        public static final int save_mc = 2131820794;
        public static final int search = 2131820795;
        public static final int sk_import_comand = 2131820797;
        public static final int sk_json_file_nam = 2131820798;
        public static final int sk_json_src = 2131820799;
        public static final int sk_lang_file_nam = 2131820800;
        public static final int sk_lang_src = 2131820801;
        public static final int sk_manifest_file_src = 2131820802;
        public static final int sk_manifest_json_file_nam = 2131820803;
        public static final int sk_pack_ext = 2131820804;
        public static final int sk_source_file_ext = 2131820805;
        public static final int sk_texts_folder_nam = 2131820806;
        public static final int skin_saved_gall = 2131820807;
        public static final int skin_saved_mc = 2131820808;
        public static final int subs_all_skins = 2131820810;
        public static final int subs_def_price = 2131820811;
        public static final int subs_desc = 2131820812;
        public static final int subs_no_more_ads = 2131820813;
        public static final int subs_prem_desc = 2131820814;
        public static final int subs_premium = 2131820815;
        public static final int subs_subscribe_for_ = 2131820816;
        public static final int subs_what_will_you_have = 2131820817;
        public static final int url_privacy = 2131820818;
        public static final int week = 2131820820;
        public static final int your_rating_was_added_successfully = 2131820821;

        private string() {
        }
    }

    public static final class style {
        public static final int FullscreenDialogTheme = 2131886357;
        public static final int ShapeAppearanceOverlay_Nav_Square = 2131886438;
        public static final int Theme_BoysSkins = 2131886576;
        public static final int Theme_BoysSkins_AppBarOverlay = 2131886577;
        public static final int Theme_BoysSkins_NoActionBar = 2131886578;
        public static final int Theme_BoysSkins_PopupOverlay = 2131886579;
        public static final int green_btn = 2131887106;
        public static final int white_btn = 2131887107;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017154;
        public static final int file_paths = 2132017155;

        private xml() {
        }
    }
}
