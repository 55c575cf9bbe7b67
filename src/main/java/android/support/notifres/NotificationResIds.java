/*
 * Holds a second set of fixed resource ids with no logic, grouped into views, notification
 * layouts, status-bar integers and colors. It has more media and cancel entries than
 * SupportResIds. Every name that also appears there carries the same number, so a value changed in
 * one class no longer matches the other unless it is changed in both.
 */
package android.support.notifres;

/**
 * Used only as a namespace; the data sits in the static fields of the nested classes.
 */
public final class NotificationResIds {
    /**
     * Adds action0, cancel_action, end_padder, media_actions and status_bar_latest_event_content
     * to the names in SupportResIds.ViewIds; shared names keep identical numbers, for example
     * title is 2131231186 in both.
     */
    public static final class ViewIds {
	    public static final int action0 = 2131230726;
	    public static final int action_container = 2131230734;
	    public static final int action_divider = 2131230736;
	    public static final int action_image = 2131230737;
	    public static final int action_text = 2131230743;
	    public static final int actions = 2131230744;
	    public static final int async = 2131230760;
	    public static final int blocking = 2131230765;
	    public static final int cancel_action = 2131230829;
	    public static final int chronometer = 2131230837;
	    public static final int end_padder = 2131230889;
	    public static final int forever = 2131230924;
	    public static final int icon = 2131230979;
	    public static final int icon_group = 2131230980;
	    public static final int info = 2131230995;
	    public static final int italic = 2131230996;
	    public static final int line1 = 2131231031;
	    public static final int line3 = 2131231032;
	    public static final int media_actions = 2131231062;
	    public static final int normal = 2131231072;
	    public static final int notification_background = 2131231073;
	    public static final int notification_main_column = 2131231074;
	    public static final int notification_main_column_container = 2131231075;
	    public static final int right_icon = 2131231118;
	    public static final int right_side = 2131231119;
	    public static final int status_bar_latest_event_content = 2131231169;
	    public static final int tag_transition_group = 2131231173;
	    public static final int text = 2131231176;
	    public static final int text2 = 2131231177;
	    public static final int time = 2131231185;
	    public static final int title = 2131231186;
	    public ViewIds() {
	    }
    }
    
    /**
     * Fifteen consecutive values, 2131361924 to 2131361938, one per name in alphabetical order;
     * the six names shared with SupportResIds.NotificationIds keep their numbers.
     */
    public static final class NotificationLayoutIds {
	    public static final int notification_action=2131361924;
	    public static final int notification_action_tombstone=2131361925;
	    public static final int notification_media_action=2131361926;
	    public static final int notification_media_cancel_action=2131361927;
	    public static final int notification_template_big_media=2131361928;
	    public static final int notification_template_big_media_custom=2131361929;
	    public static final int notification_template_big_media_narrow=2131361930;
	    public static final int notification_template_big_media_narrow_custom=2131361931;
	    public static final int notification_template_custom_big=2131361932;
	    public static final int notification_template_icon_group=2131361933;
	    public static final int notification_template_lines_media=2131361934;
	    public static final int notification_template_media=2131361935;
	    public static final int notification_template_media_custom=2131361936;
	    public static final int notification_template_part_chronometer=2131361937;
	    public static final int notification_template_part_time=2131361938;
	    public NotificationLayoutIds() {
	    }
    }
    
    public static final class StatusBarIntegerIds {
	    /**
	     * This entry is absent from SupportResIds.StatusBarIntegerIds; the maxnum entry below
	     * matches that class.
	     */
	    public static final int cancel_button_image_alpha=2131296260;
	    public static final int status_bar_notification_info_maxnum=2131296265;
	    public StatusBarIntegerIds() {
	    }
    }
    
    
    /**
     * Extends SupportResIds.ColorIds with the media background color and the two dark text colors;
     * the four shared names keep the same numbers.
     */
    public static final class ColorIds {
	    public static final int notification_action_color_filter=2131034292;
	    public static final int notification_icon_bg_color=2131034293;
	    public static final int notification_material_background_media_default_color=2131034294;
	    public static final int primary_text_default_material_dark=2131034299;
	    public static final int ripple_material_light=2131034326;
	    public static final int secondary_text_default_material_dark=2131034327;
	    public static final int secondary_text_default_material_light=2131034328;
	    public ColorIds() {
	    }
    }
}
