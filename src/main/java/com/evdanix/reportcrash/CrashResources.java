/*
 * Defines named int constants inside three static nested holder classes: StringRes, LayoutRes2 and
 * IdRes. Each constant pairs a resource-style name with a fixed hex value. The file has no methods
 * or state; callers read the fields directly, for example
 * CrashResources.StringRes.crash_report_title. Every field is a public static final int set from a
 * literal, so it is a compile-time constant. javac copies the value into each class that reads it,
 * so a changed value reaches those callers only after they are recompiled. The fields can also
 * serve as switch case labels.
 */
package com.evdanix.reportcrash;

/**
 * Final, so it cannot be subclassed; it only groups the nested holders, which are the members
 * callers actually use.
 */
public final class CrashResources {
	/**
	 * Holds string-style entries. Every value in this class is distinct, but the values are not
	 * contiguous and are not in declaration order, so code must pick an entry by its name and
	 * never by position or by arithmetic on a neighbour's value.
	 */
	public static final class StringRes{
		public static final int abc_action_bar_home_description=0x7f090000;
		public static final int abc_action_bar_home_description_format=0x7f090001;
		public static final int abc_action_bar_home_subtitle_description_format=0x7f090002;
		public static final int abc_action_bar_up_description=0x7f090003;
		public static final int abc_action_menu_overflow_description=0x7f090004;
		public static final int abc_action_mode_done=0x7f090005;
		public static final int abc_activity_chooser_view_see_all=0x7f090006;
		public static final int abc_activitychooserview_choose_application=0x7f090007;
		/**
		 * The value skips from 0x7f090007 on the line above to 0x7f09000a here, so stepping
		 * through this block by adding one would land on numbers that no field in this class
		 * holds.
		 */
		public static final int abc_search_hint=0x7f09000a;
		public static final int abc_searchview_description_clear=0x7f09000b;
		public static final int abc_searchview_description_query=0x7f09000c;
		public static final int abc_searchview_description_search=0x7f09000d;
		public static final int abc_searchview_description_submit=0x7f09000e;
		public static final int abc_searchview_description_voice=0x7f09000f;
		public static final int abc_shareactionprovider_share_with=0x7f090010;
		public static final int abc_shareactionprovider_share_with_application=0x7f090011;
		public static final int abc_toolbar_collapse_description=0x7f090012;

		
		/**
		 * These two entries sit apart from the abc_ block in both placement and value, at
		 * 0x7f0900bf and 0x7f090138, far above the block's last value of 0x7f090012.
		 */
		public static final int app_name=0x7f0900bf;
		public static final int crash_report_title=0x7f090138;
		
		/**
		 * Although it is declared last, this value (0x7f090014) is numerically lower than the two
		 * entries above it. This is a concrete case of declaration order differing from value
		 * order.
		 */
		public static final int status_bar_notification_info_overflow=0x7f090014;
	}
	
	/**
	 * Holds layout-style entries. As in StringRes, every value here is distinct, and the values
	 * are neither contiguous nor sorted by declaration.
	 */
	public static final class LayoutRes2{
		public static final int abc_action_bar_title_item=0x7f040000;
		public static final int abc_action_bar_up_container=0x7f040001;
		public static final int abc_action_bar_view_list_nav_layout=0x7f040002;
		public static final int abc_action_menu_item_layout=0x7f040003;
		public static final int abc_action_menu_layout=0x7f040004;
		public static final int abc_action_mode_bar=0x7f040005;
		public static final int abc_action_mode_close_item_material=0x7f040006;
		public static final int abc_activity_chooser_view=0x7f040007;
		public static final int abc_activity_chooser_view_list_item=0x7f040008;
		/**
		 * The run jumps from 0x7f040008 to 0x7f04000a here, and again from 0x7f040010 to
		 * 0x7f040012 below, so this block has no arithmetic pattern to rely on.
		 */
		public static final int abc_alert_dialog_material=0x7f04000a;
		public static final int abc_dialog_title_material=0x7f04000b;
		public static final int abc_expanded_menu_layout=0x7f04000c;
		public static final int abc_list_menu_item_checkbox=0x7f04000d;
		public static final int abc_list_menu_item_icon=0x7f04000e;
		public static final int abc_list_menu_item_layout=0x7f04000f;
		public static final int abc_list_menu_item_radio=0x7f040010;
		public static final int abc_popup_menu_item_layout=0x7f040012;
		public static final int abc_screen_content_include=0x7f040013;
		public static final int abc_screen_simple=0x7f040014;
		public static final int abc_screen_simple_overlay_action_mode=0x7f040015;
		public static final int abc_screen_toolbar=0x7f040016;
		public static final int abc_search_dropdown_item_icons_2line=0x7f040017;
		public static final int abc_search_view=0x7f040018;
		public static final int abc_select_dialog_material=0x7f040019;
		/**
		 * The notification_ entries start at 0x7f040196, far beyond the abc_ block's last value of
		 * 0x7f040019. The select_dialog_ and support_ entries lie higher still.
		 */
		public static final int notification_media_action=0x7f040196;
		public static final int notification_media_cancel_action=0x7f040197;
		public static final int notification_template_big_media=0x7f040198;
		public static final int notification_template_big_media_narrow=0x7f040199;
		public static final int notification_template_lines=0x7f04019a;
		public static final int notification_template_media=0x7f04019b;
		public static final int notification_template_part_chronometer=0x7f04019c;
		public static final int notification_template_part_time=0x7f04019d;
		public static final int select_dialog_item_material=0x7f0401e1;
		public static final int select_dialog_multichoice_material=0x7f0401e2;
		public static final int select_dialog_singlechoice_material=0x7f0401e3;
		public static final int support_simple_spinner_dropdown_item=0x7f0401ef;
		
		
		/**
		 * Declared last, yet its value 0x7f04007d falls between the abc_ run and the notification_
		 * run.
		 */
		public static final int crash_activity_main=0x7f04007d;
	}
	
	/**
	 * Holds identifier-style entries listed in name order rather than value order, so names next
	 * to each other carry unrelated values: action0 is 0x7f100792 while action_bar is 0x7f100085.
	 * Names such as always, never, ifRoom and withText are ordinary int fields here like the rest.
	 */
	public static final class IdRes{
		public static final int action0=0x7f100792;
		public static final int action_bar=0x7f100085;
		public static final int action_bar_activity_content=0x7f100000;
		public static final int action_bar_container=0x7f100084;
		public static final int action_bar_root=0x7f100080;
		public static final int action_bar_spinner=0x7f100001;
		public static final int action_bar_subtitle=0x7f100065;
		public static final int action_bar_title=0x7f100064;
		public static final int action_context_bar=0x7f100086;
		
		public static final int action_divider=0x7f100796;
		public static final int action_menu_divider=0x7f100002;
		public static final int action_menu_presenter=0x7f100003;
		public static final int action_mode_bar=0x7f100082;
		public static final int action_mode_bar_stub=0x7f100081;
		public static final int action_mode_close_button=0x7f100066;
		
		public static final int activity_chooser_view_content=0x7f100067;
		public static final int alertTitle=0x7f100073;
		public static final int always=0x7f100050;
		public static final int beginning=0x7f10004e;
		public static final int buttonPanel=0x7f10006e;
		public static final int cancel_action=0x7f100793;
		public static final int checkbox=0x7f10007c;
		public static final int chronometer=0x7f100799;
		public static final int collapseActionView=0x7f100051;
		public static final int contentPanel=0x7f100074;
		public static final int custom=0x7f10007a;
		public static final int customPanel=0x7f100079;
		public static final int decor_content_parent=0x7f100083;
		public static final int default_activity_button=0x7f10006a;
		public static final int dialog=0x7f10054d;
		public static final int disableHome=0x7f100016;
		public static final int edit_query=0x7f100087;
		public static final int end=0x7f10002f;
		public static final int end_padder=0x7f10079d;
		public static final int expand_activities_button=0x7f100068;
		public static final int expanded_menu=0x7f10007b;
		public static final int home=0x7f100005;
		public static final int homeAsUp=0x7f100017;
		public static final int icon=0x7f10006c;
		public static final int ifRoom=0x7f100052;
		public static final int image=0x7f100069;
		public static final int info=0x7f10079c;
		public static final int line1=0x7f100797;
		public static final int line3=0x7f10079b;
		public static final int listMode=0x7f100013;
		public static final int list_item=0x7f10006b;
		public static final int media_actions=0x7f100795;
		public static final int middle=0x7f10004f;
		public static final int multiply=0x7f100023;
		public static final int never=0x7f100053;
		public static final int none=0x7f100018;
		public static final int normal=0x7f100014;
		public static final int parentPanel=0x7f100070;
		public static final int progress_circular=0x7f100007;
		public static final int progress_horizontal=0x7f100008;
		public static final int radio=0x7f10007e;
		public static final int screen=0x7f100024;
		public static final int scrollView=0x7f100076;
		public static final int search_badge=0x7f100089;
		public static final int search_bar=0x7f100088;
		public static final int search_button=0x7f10008a;
		public static final int search_close_btn=0x7f10008f;
		public static final int search_edit_frame=0x7f10008b;
		public static final int search_go_btn=0x7f100091;
		public static final int search_mag_icon=0x7f10008c;
		public static final int search_plate=0x7f10008d;
		public static final int search_src_text=0x7f10008e;
		public static final int search_voice_btn=0x7f100092;
		public static final int select_dialog_listview=0x7f100093;
		public static final int shortcut=0x7f10007d;
		public static final int showCustom=0x7f100019;
		public static final int showHome=0x7f10001a;
		public static final int showTitle=0x7f10001b;
		public static final int split_action_bar=0x7f10000b;
		public static final int src_atop=0x7f100025;
		public static final int src_in=0x7f100026;
		public static final int src_over=0x7f100027;
		public static final int status_bar_latest_event_content=0x7f100794;
		public static final int submit_area=0x7f100090;
		public static final int tabMode=0x7f100015;
		public static final int text=0x7f10034c;
		public static final int text2=0x7f10079a;
		public static final int textSpacerNoButtons=0x7f100077;
		public static final int textView=0x7f100299;
		public static final int time=0x7f100798;
		public static final int title=0x7f10006d;
		public static final int title_template=0x7f100072;
		public static final int topPanel=0x7f100071;
		public static final int up=0x7f10000c;
		public static final int useLogo=0x7f10001c;
		public static final int withText=0x7f100054;
		public static final int wrap_content=0x7f100028;
	
	}
}
