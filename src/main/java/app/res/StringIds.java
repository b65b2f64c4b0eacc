/*
 * Maps each text entry name to a distinct int identifier, held in public static fields that
 * callers read by name, for example StringIds.app_name, rather than through any method. The class
 * is abstract and declares nothing but these fields, so nothing is instantiated and no setup or
 * call order is needed before a read. The fields are not final, so each read fetches the field's
 * current value at run time, and an assignment from anywhere changes what every later reader sees.
 * Because they are not constant expressions, none of them can serve as a case label in a switch
 * statement.
 */
package app.res;

/**
 * String resource identifiers.
 */
public abstract class StringIds {
    /**
     * Entries run in ASCII order of name, and the values rise strictly from top to bottom, so no
     * two names share a value. From this first value, 2131951643, through already_have_account at
     * 2131951670, each entry is exactly one above the one before: 28 names over a span of 27.
     */
    public static int accessibility_is_off = 2131951643;
    public static int accessibility_permission_page_description_m1 = 2131951644;
    public static int accessibility_permission_page_description_m2 = 2131951645;
    public static int accessibility_permission_page_description_m3 = 2131951646;
    public static int accessibility_permission_page_description_t1 = 2131951647;
    public static int accessibility_permission_page_description_t2 = 2131951648;
    public static int accessibility_permission_page_description_t3 = 2131951649;
    public static int accessibility_permission_page_message = 2131951650;
    public static int accessibility_service = 2131951651;
    public static int accessibility_service_description = 2131951652;
    public static int accessibility_service_summary = 2131951653;
    public static int accessibility_status_card_message = 2131951654;
    /**
     * The spelling trun in this name and the next is part of the identifier, so a reference with
     * any other spelling names no field and fails to compile. Renaming the field breaks every
     * reference that uses the current spelling.
     */
    public static int accessibility_trun_off_notify_message = 2131951655;
    public static int accessibility_trun_off_notify_title = 2131951656;
    public static int active = 2131951657;
    public static int add_sites = 2131951658;
    public static int add_tag = 2131951659;
    public static int add_website_hint_new = 2131951660;
    public static int add_website_message = 2131951661;
    public static int add_website_message_1 = 2131951662;
    public static int add_website_message_2 = 2131951663;
    public static int add_website_message_3 = 2131951664;
    public static int add_website_title = 2131951665;
    public static int agree = 2131951666;
    public static int all_adult_websites = 2131951667;
    public static int all_adult_websites_message = 2131951668;
    public static int aloha = 2131951669;
    public static int already_have_account = 2131951670;
    /**
     * The run of consecutive values breaks here: annual is 2131951674, four above
     * already_have_account at 2131951670. Steps like this recur further down, so a value cannot be
     * worked out from a name's position in the list and must be read from its own field.
     */
    public static int annual = 2131951674;
    public static int annual_plan = 2131951675;
    public static int annual_price_tag_subtitle_new = 2131951676;
    public static int app_name = 2131951677;
    public static int app_tagline = 2131951678;
    public static int backed_by = 2131951680;
    public static int best_value = 2131951681;
    public static int billed_1month = 2131951682;
    public static int billed_3month = 2131951683;
    public static int billed_6month = 2131951684;
    public static int billed_yearly = 2131951685;
    public static int black_rating_popup_message = 2131951686;
    public static int black_rating_popup_message_2 = 2131951687;
    public static int block_image_message = 2131951688;
    public static int block_image_search_bw_message = 2131951689;
    public static int block_images_title = 2131951690;
    public static int block_in_app_browser_bw_message = 2131951691;
    public static int block_in_app_browsers_message = 2131951692;
    public static int block_in_app_browsers_title = 2131951693;
    public static int block_list_and_white_list = 2131951694;
    public static int block_video_message = 2131951695;
    public static int block_video_search_bw_message = 2131951696;
    public static int block_videos_title = 2131951697;
    public static int block_websites = 2131951698;
    /**
     * blocked_tag sorts after block_websites because an underscore (95) comes before e (101) in
     * ASCII. Its value, 2131951699, is one above block_websites at 2131951698, so value order
     * follows name order here too.
     */
    public static int blocked_tag = 2131951699;
    public static int blocked_websites = 2131951700;
    public static int blocked_websites_tag = 2131951701;
    public static int blocker_permission_description = 2131951702;
    public static int blocklist = 2131951703;
    public static int blocklist_empty = 2131951704;
    public static int blocklist_whitelist_page_message = 2131951705;
    /**
     * brave at 2131951712 sits seven above blocklist_whitelist_page_message at 2131951705, and the
     * numbers in between belong to no name in this class.
     */
    public static int brave = 2131951712;
    public static int browsers_supported = 2131951713;
    public static int browsers_supported_for_blocking = 2131951714;
    public static int bw_rating_message = 2131951715;
    public static int by_continuing_you_agree_to_our = 2131951716;
    public static int cancel = 2131951724;
    public static int cancel_tag = 2131951725;
    public static int cancel_your_subscription_year = 2131951726;
    public static int category_blocking = 2131951727;
    public static int chrome = 2131951731;
    public static int close = 2131951733;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951736;
    public static int confirm_password_label = 2131951755;
    public static int continue_tag = 2131951756;
    public static int create_account = 2131951758;
    /**
     * Like the google_ and gcm_ entries and project_id further down, this field holds only an int
     * identifier. The key or id text its name refers to is not held here; the field gives only the
     * number under which that text is looked up.
     */
    public static int default_web_client_id = 2131951762;
    public static int delete = 2131951763;
    public static int delete_account = 2131951764;
    public static int delete_account_alert_message = 2131951765;
    public static int discount_offer_ends_in = 2131951766;
    public static int dont_have_account = 2131951767;
    public static int edge = 2131951769;
    public static int email = 2131951770;
    public static int email_already_exists = 2131951771;
    public static int email_label = 2131951772;
    public static int enter_feedback_page_message = 2131951773;
    public static int enter_feedback_page_title = 2131951774;
    public static int enter_url_here = 2131951775;
    public static int enter_your_suggetion = 2131951776;
    public static int essentials = 2131951779;
    /**
     * fail is 2131951835, 56 above essentials at 2131951779, the largest step so far. A loop over
     * the numeric range between two entries would pass through values that belong to none of these
     * names.
     */
    public static int fail = 2131951835;
    public static int family_filter = 2131951839;
    public static int family_filter_message = 2131951840;
    public static int free_ad_blocker = 2131951842;
    public static int free_for_1_Week = 2131951843;
    public static int free_trial_text_message = 2131951844;
    public static int from_blocklist = 2131951845;
    public static int from_categories = 2131951846;
    public static int gambling_blocking_bw_message = 2131951847;
    public static int gambling_sites = 2131951848;
    public static int gambling_sites_message = 2131951849;
    public static int gcm_defaultSenderId = 2131951850;
    public static int get_it_now = 2131951851;
    public static int getstarted_tnc_pretext = 2131951852;
    public static int google_api_key = 2131951853;
    public static int google_app_id = 2131951854;
    public static int google_crash_reporting_api_key = 2131951855;
    public static int google_sign_in_button_text = 2131951856;
    public static int google_storage_bucket = 2131951857;
    public static int guide = 2131951858;
    public static int hide_password = 2131951860;
    public static int home = 2131951861;
    public static int invalid_credentials = 2131951870;
    public static int invalid_website_url = 2131951871;
    /**
     * landing_nav_item_Preferences comes before landing_nav_item_home because uppercase P (80)
     * sorts before lowercase h (104) in ASCII. Names are case sensitive, so
     * landing_nav_item_preferences would name no field.
     */
    public static int landing_nav_item_Preferences = 2131951873;
    public static int landing_nav_item_home = 2131951874;
    public static int landing_nav_item_settings = 2131951875;
    public static int life_time_price_tag = 2131951876;
    public static int lifetime = 2131951877;
    public static int lifetime_plan = 2131951878;
    public static int limit_reached = 2131951879;
    public static int limit_reached_dialog_message = 2131951880;
    public static int limit_reached_dialog_message_2 = 2131951881;
    public static int lists = 2131951882;
    public static int login = 2131951883;
    public static int login_signup = 2131951884;
    public static int logout = 2131951885;
    /**
     * mi_all_premission_page_button is 2131951924, 39 above logout at 2131951885. It sorts before
     * min_30_char_required because an underscore precedes n.
     */
    public static int mi_all_premission_page_button = 2131951924;
    public static int min_30_char_required = 2131951925;
    public static int month = 2131951926;
    public static int month_6_premium_plan_title = 2131951927;
    public static int monthly = 2131951928;
    public static int monthly_plan = 2131951929;
    public static int more = 2131951930;
    public static int most_popular = 2131951931;
    public static int mozilla_firefox = 2131951932;
    /**
     * my_account, at 2131951995, is 63 above mozilla_firefox at 2131951932, the largest step in
     * the class.
     */
    public static int my_account = 2131951995;
    public static int new_plan = 2131951997;
    public static int no = 2131951998;
    public static int no_auto_time_desc = 2131951999;
    public static int no_auto_time_title = 2131952000;
    public static int no_internet_desc = 2131952001;
    public static int no_internet_title = 2131952002;
    public static int no_website_added_message = 2131952003;
    public static int not_find_play_Store = 2131952004;
    public static int not_now = 2131952005;
    public static int notification_channel_description_miscellaneous = 2131952007;
    public static int notification_channel_description_promotional = 2131952008;
    public static int notification_channel_description_vpn = 2131952009;
    public static int notification_channel_name_miscellaneous = 2131952010;
    public static int notification_channel_name_promotional = 2131952011;
    public static int notification_channel_name_vpn = 2131952012;
    public static int off = 2131952013;
    public static int onboarding_intro_page_1_message = 2131952014;
    public static int onboarding_intro_page_1_title = 2131952015;
    public static int onboarding_intro_page_2_message = 2131952016;
    public static int onboarding_intro_page_2_title = 2131952017;
    public static int onboarding_intro_page_3_message = 2131952018;
    public static int onboarding_intro_page_3_title = 2131952019;
    /**
     * For each numbered feature the message entry sorts before the title entry, so the message
     * value is one below its title: feature 1 has 2131952020 for the message and 2131952021 for
     * the title. The review entries at the end of this group follow the same pattern.
     */
    public static int onboarding_premium_feature_1_message = 2131952020;
    public static int onboarding_premium_feature_1_title = 2131952021;
    public static int onboarding_premium_feature_2_message = 2131952022;
    public static int onboarding_premium_feature_2_title = 2131952023;
    public static int onboarding_premium_feature_3_message = 2131952024;
    public static int onboarding_premium_feature_3_title = 2131952025;
    public static int onboarding_premium_feature_4_message = 2131952026;
    public static int onboarding_premium_feature_4_title = 2131952027;
    public static int onboarding_premium_feature_5_message = 2131952028;
    public static int onboarding_premium_feature_5_title = 2131952029;
    /**
     * The number of answer entries differs by question: questions 1, 3 and 4 each have ans_1 to
     * ans_4, while question 2 stops at ans_3, so a reference to onboarding_question_2_ans_4 does
     * not compile. Each question's own entry sorts just ahead of its answers, for instance
     * 2131952030 for question 1 and 2131952031 to 2131952034 for its four answers.
     */
    public static int onboarding_question_1 = 2131952030;
    public static int onboarding_question_1_ans_1 = 2131952031;
    public static int onboarding_question_1_ans_2 = 2131952032;
    public static int onboarding_question_1_ans_3 = 2131952033;
    public static int onboarding_question_1_ans_4 = 2131952034;
    public static int onboarding_question_2 = 2131952035;
    public static int onboarding_question_2_ans_1 = 2131952036;
    public static int onboarding_question_2_ans_2 = 2131952037;
    public static int onboarding_question_2_ans_3 = 2131952038;
    public static int onboarding_question_3 = 2131952039;
    public static int onboarding_question_3_ans_1 = 2131952040;
    public static int onboarding_question_3_ans_2 = 2131952041;
    public static int onboarding_question_3_ans_3 = 2131952042;
    public static int onboarding_question_3_ans_4 = 2131952043;
    public static int onboarding_question_4 = 2131952044;
    public static int onboarding_question_4_ans_1 = 2131952045;
    public static int onboarding_question_4_ans_2 = 2131952046;
    public static int onboarding_question_4_ans_3 = 2131952047;
    public static int onboarding_question_4_ans_4 = 2131952048;
    public static int onboarding_review_1_message = 2131952049;
    public static int onboarding_review_1_title = 2131952050;
    public static int onboarding_review_2_message = 2131952051;
    public static int onboarding_review_2_title = 2131952052;
    public static int onboarding_review_3_message = 2131952053;
    public static int onboarding_review_3_title = 2131952054;
    public static int only = 2131952055;
    public static int opened_websites = 2131952056;
    public static int opera = 2131952057;
    public static int opera_mini = 2131952058;
    public static int page_not_found = 2131952059;
    public static int password_label = 2131952060;
    public static int password_min_length_error = 2131952061;
    /**
     * passwords_do_not_match is 2131952063, two above password_min_length_error at 2131952061.
     * per_monthly on the next line jumps five more, to 2131952068.
     */
    public static int passwords_do_not_match = 2131952063;
    public static int per_monthly = 2131952068;
    public static int permissions = 2131952069;
    public static int please_enter_valid_email = 2131952073;
    public static int please_enter_your_feedback = 2131952074;
    public static int plus_add_tag = 2131952075;
    public static int plz_allow_all_permission = 2131952076;
    public static int premium = 2131952077;
    public static int premium_is_active = 2131952078;
    public static int premium_is_inactive = 2131952079;
    public static int prevent_uninstall = 2131952080;
    public static int prevent_uninstall_message = 2131952081;
    public static int prevent_uninstall_title = 2131952082;
    public static int privacy = 2131952083;
    public static int privacy_policy = 2131952084;
    public static int privacy_policy_tag = 2131952085;
    public static int project_id = 2131952086;
    public static int rating_dialog_message = 2131952089;
    /**
     * These three are ordered by name, not by period, so every_month, every_year and six_month
     * take 2131952090, 2131952091 and 2131952092 in that order, and the values carry no ordering
     * by billing length.
     */
    public static int renews_automatically_every_month = 2131952090;
    public static int renews_automatically_every_year = 2131952091;
    public static int renews_automatically_six_month = 2131952092;
    public static int see_less_tag = 2131952097;
    public static int see_more_tag = 2131952098;
    public static int send_feedback_tag = 2131952100;
    public static int set = 2131952101;
    public static int setting_page_feedback = 2131952102;
    public static int setting_screen_enable_checkbox = 2131952103;
    public static int settings = 2131952104;
    public static int share = 2131952105;
    public static int share_text_description = 2131952106;
    public static int share_text_title = 2131952107;
    public static int show_password = 2131952108;
    public static int sign_in = 2131952111;
    public static int sign_up = 2131952112;
    public static int signout_alert_message = 2131952113;
    public static int signup_failed = 2131952114;
    public static int six_month = 2131952115;
    public static int skip = 2131952116;
    public static int social_media_bw_message = 2131952117;
    public static int social_media_sites = 2131952118;
    public static int social_media_sites_message = 2131952119;
    public static int something_went_wrong = 2131952120;
    public static int something_went_wrong_try_again = 2131952121;
    public static int spin = 2131952122;
    public static int start_my_journey = 2131952123;
    public static int statistics = 2131952127;
    public static int stats = 2131952128;
    public static int submit = 2131952130;
    public static int success = 2131952131;
    public static int suggestion_required = 2131952132;
    public static int support_email_subject = 2131952133;
    public static int supported_browser_list = 2131952134;
    public static int supported_browsers_message = 2131952135;
    public static int supported_browsers_title = 2131952136;
    /**
     * terms is 2131952140, four above supported_browsers_title at 2131952136. terms_of_usage
     * precedes terms_of_use because a sorts before e at the twelfth character.
     */
    public static int terms = 2131952140;
    public static int terms_of_usage = 2131952141;
    public static int terms_of_use = 2131952142;
    public static int three_day_free_trial = 2131952143;
    public static int three_day_money_back_guarantee = 2131952144;
    public static int three_days_of_free_access_premiumpage_new = 2131952145;
    public static int today_tag = 2131952146;
    public static int tor = 2131952149;
    public static int turn_on = 2131952150;
    public static int unlock_powerful_premium_features = 2131952151;
    public static int unsupported_browsers_block_window_text = 2131952152;
    public static int unsupported_browsers_description = 2131952153;
    public static int unsupported_browsers_title = 2131952154;
    public static int upgrade_now = 2131952155;
    public static int user_website_block_window_text = 2131952156;
    public static int view_all_plans = 2131952157;
    public static int vivaldi = 2131952158;
    /**
     * The web_ entries precede websites_visited because an underscore (95) sorts before s (115).
     * All web-prefixed names precede weekly because b sorts before e at the third character.
     */
    public static int web_curtain = 2131952159;
    public static int web_curtain_block_window_text = 2131952160;
    public static int web_curtain_message = 2131952161;
    public static int web_video_cast = 2131952162;
    public static int websites_visited = 2131952163;
    public static int weekly = 2131952164;
    public static int welcome_tag = 2131952165;
    public static int whitelist = 2131952166;
    public static int write_your_feedback_here = 2131952167;
    public static int year = 2131952168;
    public static int yearly = 2131952169;
    public static int yes = 2131952170;
    public static int your_email_id = 2131952171;
    /**
     * This last entry has the highest value, 2131952172, which leaves 15531475 below
     * Integer.MAX_VALUE (2147483647). Every value here is therefore a positive int, and none wraps
     * negative.
     */
    public static int your_password = 2131952172;
}
