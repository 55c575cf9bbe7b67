/*
 * Holds fixed integer resource ids, split into eight nested classes by kind: dimensions,
 * notification drawables, colors, notification layouts, views, one status-bar integer, one
 * status-bar string, and font-family attributes. Nothing here computes or changes a value; callers
 * read the constants directly. Each nested class holds only static fields and a public no-argument
 * constructor, so its instances carry no state. The font-family group differs from the rest: it
 * pairs two int arrays with small index constants that pick positions inside them.
 */
package android.support.fontres;

/**
 * Used only as a namespace; all data sits in the static fields of the nested classes.
 */
public final class SupportResIds {

	/**
	 * Values rise with the alphabetical order of the names but jump once after
	 * compat_control_corner_material, so a new id cannot be taken as the previous one plus one.
	 */
	public static final class DimenIds {
	    /**
	     * Static final int literals are copied into each class that reads them at compile time, so
	     * a changed value reaches those classes only when they are recompiled.
	     */
	    public static final int compat_button_inset_horizontal_material=2131099730;
	    public static final int compat_button_inset_vertical_material=2131099731;
	    public static final int compat_button_padding_horizontal_material=2131099732;
	    public static final int compat_button_padding_vertical_material=2131099733;
	    public static final int compat_control_corner_material=2131099734;
	    public static final int notification_action_icon_size=2131099813;
	    public static final int notification_action_text_size=2131099814;
	    public static final int notification_big_circle_margin=2131099815;
	    public static final int notification_content_margin_start=2131099816;
	    public static final int notification_large_icon_height=2131099817;
	    public static final int notification_large_icon_width=2131099818;
	    public static final int notification_main_column_padding_top=2131099819;
	    public static final int notification_media_narrow_margin=2131099820;
	    public static final int notification_right_icon_size=2131099821;
	    public static final int notification_right_side_padding_top=2131099822;
	    public static final int notification_small_icon_background_padding=2131099823;
	    public static final int notification_small_icon_size_as_large=2131099824;
	    public static final int notification_subtext_size=2131099825;
	    public static final int notification_top_pad=2131099826;
	    public static final int notification_top_pad_large_text=2131099827;
	    public DimenIds() {
	    }
	}

    /**
     * Twelve consecutive values, one per name in alphabetical order.
     */
    public static final class NotificationDrawableIds {
	    public static final int notification_action_background = 2131165467;
	    public static final int notification_bg = 2131165468;
	    public static final int notification_bg_low = 2131165469;
	    public static final int notification_bg_low_normal = 2131165470;
	    public static final int notification_bg_low_pressed = 2131165471;
	    public static final int notification_bg_normal = 2131165472;
	    public static final int notification_bg_normal_pressed = 2131165473;
	    public static final int notification_icon_background = 2131165474;
	    public static final int notification_template_icon_bg = 2131165475;
	    public static final int notification_template_icon_low_bg = 2131165476;
	    public static final int notification_tile_bg = 2131165477;
	    public static final int notify_panel_notification_icon_bg = 2131165478;
	    public NotificationDrawableIds() {
	    }
    }
	/**
	 * Each of these four names appears in NotificationResIds.ColorIds with the same number.
	 */
	public static final class ColorIds {
	    public static final int notification_action_color_filter=2131034292;
	    public static final int notification_icon_bg_color=2131034293;
	    public static final int ripple_material_light=2131034326;
	    public static final int secondary_text_default_material_light=2131034328;
	    public ColorIds() {
	    }
	}
	
    /**
     * Same names and numbers as the matching entries of NotificationResIds.NotificationLayoutIds,
     * which holds nine more.
     */
    public static final class NotificationIds {
	    public static final int notification_action =2131361924;
	    public static final int notification_action_tombstone=2131361925;
	    public static final int notification_template_custom_big=2131361932;
	    public static final int notification_template_icon_group = 2131361933;
	    public static final int notification_template_part_chronometer = 2131361937;
	    public static final int notification_template_part_time = 2131361938;
	    public NotificationIds() {
	    }
    }
    
    /**
     * Every id here also appears with the same value in NotificationResIds.ViewIds, which adds
     * five names not listed here.
     */
    public static final class ViewIds {
	    public static final int action_container=2131230734;
	    public static final int action_divider=2131230736;
	    public static final int action_image = 2131230737;
	    public static final int action_text=2131230743;
	    public static final int actions=2131230744;
	    public static final int async=2131230760;
	    public static final int blocking=2131230765;
	    public static final int chronometer = 2131230837;
	    public static final int forever=2131230924;
	    public static final int icon=2131230979;
	    public static final int icon_group = 2131230980;
	    public static final int info=2131230995;
	    public static final int italic = 2131230996;
	    public static final int line1=2131231031;
	    public static final int line3=2131231032;
	    public static final int normal=2131231072;
	    public static final int notification_background=2131231073;
	    public static final int notification_main_column=2131231074;
	    public static final int notification_main_column_container=2131231075;
	    public static final int right_icon=2131231118;
	    public static final int right_side=2131231119;
	    public static final int tag_transition_group = 2131231173;
	    public static final int text=2131231176;
	    public static final int text2=2131231177;
	    public static final int time=2131231185;
	    public static final int title=2131231186;
	    public ViewIds() {
	    }
    }
    
    public static final class StatusBarIntegerIds {
	    public static final int status_bar_notification_info_maxnum=2131296265;
	    public StatusBarIntegerIds() {
	    }
    }
    
    public static final class StatusBarStringIds {
	    /**
	     * NotificationResIds declares no string ids, so this one has no counterpart there.
	     */
	    public static final int status_bar_notification_info_overflow=2131558714;
	    public StatusBarStringIds() {
	    }
    }
    
    public static final class FontFamilyAttrIds  {

	    /**
	     * FontFamilyFont_ indexes run from 0 to 5 into the six-element FontFamilyFont array: the
	     * android_ ones take 0 to 2 and the rest take 3 to 5. The declaration order does not
	     * follow the index, since fontWeight is 1 and fontStyle is 2. For example,
	     * FontFamilyFont[FontFamilyFont_android_fontWeight] is FontFamilyFont[1], which is
	     * 0x01010533.
	     */
	    public static final int FontFamilyFont_android_font = 0x00000000;
	    public static final int FontFamilyFont_android_fontStyle = 0x00000002;
	    public static final int FontFamilyFont_android_fontWeight = 0x00000001;
	    public static final int FontFamilyFont_font = 0x00000003;
	    public static final int FontFamilyFont_fontStyle = 0x00000004;
	    public static final int FontFamilyFont_fontWeight = 0x00000005;
	    /**
	     * FontFamily_ indexes follow declaration order from 0 to 5; for example,
	     * FontFamily[FontFamily_fontProviderFetchTimeout] is FontFamily[3], which is 0x7f03009a.
	     */
	    public static final int FontFamily_fontProviderAuthority = 0x00000000;
	    public static final int FontFamily_fontProviderCerts = 0x00000001;
	    public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
	    public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
	    public static final int FontFamily_fontProviderPackage = 0x00000004;
	    public static final int FontFamily_fontProviderQuery = 0x00000005;
	    /**
	     * Elements are in ascending order, and the array has to keep six entries, or the largest
	     * index constants would point past its end.
	     */
	    public static final int[] FontFamily = {
	        0x7f030097, 0x7f030098, 0x7f030099, 0x7f03009a,
	        0x7f03009b, 0x7f03009c };
	    /**
	     * Reordering these entries would make the index constants above select different ids.
	     */
	    public static final int[] FontFamilyFont = {
	        0x01010532, 0x01010533, 0x0101053f, 0x7f030095,
	        0x7f03009d, 0x7f03009e };
	    
	    public FontFamilyAttrIds() {
	    }
    }

}
