/*
 * Maps Android layout resources to data binding objects in two stages. A static table turns each
 * R.layout id into a dense local number from 1 to 136. getDataBinder then splits that number into
 * blocks of 50 and hands it to one of three switch methods, which compare the root view's tag with
 * the expected "layout/<name>_0" string before building the matching binding class. The reverse
 * path, getLayoutId, turns such a tag string back into an R.layout id through the map in the
 * nested InnerLayoutIdLookup class. The resource ids, local constants, switch cases and tag
 * strings must stay in step; a layout missing from any of them yields null, 0 or an exception
 * instead of a binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and is filled once by a static initializer, so
 * all instances share the same lookups and there is nothing to reset between calls. The three
 * public getDataBinderForLayouts methods do the real construction work, and getDataBinder only
 * chooses between them.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0. getDataBinder treats the 0 that SparseIntArray.get
   * returns for an absent key as "not a layout of this mapper", so a layout numbered 0 could never
   * be reached.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * The numbers run without gaps in the same order as the layout names: activity layouts first,
   * then dialog, frag, item and view layouts. The ranges 1–50, 51–100 and 101–136 decide which of
   * the three getDataBinderForLayouts methods holds each case, so a new constant's value also
   * fixes where its case has to be written.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSAFETY = 2;

  private static final int LAYOUT_ACTIVITYACTDETAIL = 3;

  private static final int LAYOUT_ACTIVITYACTIONDETAIL = 4;

  private static final int LAYOUT_ACTIVITYACTIVATIONCODE = 5;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 6;

  private static final int LAYOUT_ACTIVITYAGREEMENTTERMS = 7;

  private static final int LAYOUT_ACTIVITYBLUETOOTHSEARCH = 8;

  private static final int LAYOUT_ACTIVITYBURNINGFAT = 9;

  private static final int LAYOUT_ACTIVITYCHILDRENSTAMINA = 10;

  private static final int LAYOUT_ACTIVITYCOMPETITIONSTART = 11;

  private static final int LAYOUT_ACTIVITYCOMPTITIONMEDALS = 12;

  private static final int LAYOUT_ACTIVITYCOMPTITIONRANK = 13;

  private static final int LAYOUT_ACTIVITYDEVICEDETAILS = 14;

  private static final int LAYOUT_ACTIVITYDEVICEPRIVACY = 15;

  private static final int LAYOUT_ACTIVITYDIETADVICE = 16;

  private static final int LAYOUT_ACTIVITYDISGOODSDETAIL = 17;

  private static final int LAYOUT_ACTIVITYDISCOUNTLIST = 18;

  private static final int LAYOUT_ACTIVITYDISCOUNTMAJOR = 19;

  private static final int LAYOUT_ACTIVITYDISCOUNTSEARCH = 20;

  private static final int LAYOUT_ACTIVITYEXERCISEALERT = 21;

  private static final int LAYOUT_ACTIVITYEXERCISECHOOSELESSON = 22;

  private static final int LAYOUT_ACTIVITYEXERCISEDATA = 23;

  private static final int LAYOUT_ACTIVITYEXERCISEPLAN = 24;

  private static final int LAYOUT_ACTIVITYEXERCISERECOMPLAN = 25;

  private static final int LAYOUT_ACTIVITYEXERCISETARGET = 26;

  private static final int LAYOUT_ACTIVITYEXERCISETARGETSET = 27;

  private static final int LAYOUT_ACTIVITYFAVLESSONS = 28;

  private static final int LAYOUT_ACTIVITYFOODSCALORIES = 29;

  private static final int LAYOUT_ACTIVITYGAME = 30;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 31;

  private static final int LAYOUT_ACTIVITYGYMSTAMINA = 32;

  private static final int LAYOUT_ACTIVITYHISTORICALDATA = 33;

  private static final int LAYOUT_ACTIVITYIMAGEACT = 34;

  private static final int LAYOUT_ACTIVITYINFOCOMPLETE = 35;

  private static final int LAYOUT_ACTIVITYLESSONDETAIL = 36;

  private static final int LAYOUT_ACTIVITYLESSONINTRO = 37;

  private static final int LAYOUT_ACTIVITYLESSONLIST = 38;

  private static final int LAYOUT_ACTIVITYLESSONVIDEO = 39;

  /**
   * Portrait and landscape layouts get separate numbers, 39 and 40 here. Each orientation
   * therefore has its own lookup entry, its own tag string and its own binding class, and neither
   * falls back to the other.
   */
  private static final int LAYOUT_ACTIVITYLESSONVIDEOLANDSCAPE = 40;

  private static final int LAYOUT_ACTIVITYLOGIN = 41;

  private static final int LAYOUT_ACTIVITYLOGINPROBLEM = 42;

  private static final int LAYOUT_ACTIVITYMAIN = 43;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 44;

  private static final int LAYOUT_ACTIVITYMESSAGES = 45;

  private static final int LAYOUT_ACTIVITYMINORMODE = 46;

  private static final int LAYOUT_ACTIVITYNORMALVIDEO = 47;

  private static final int LAYOUT_ACTIVITYPASSWORD = 48;

  private static final int LAYOUT_ACTIVITYPLANDETAILS = 49;

  /**
   * Value 50 is the last number of block 0, because (50 - 1) / 50 = 0. That makes activity_privacy
   * the final case of getDataBinderForLayouts1To50.
   */
  private static final int LAYOUT_ACTIVITYPRIVACY = 50;

  /**
   * 51 is the first number of block 1, because (51 - 1) / 50 = 1. activity_recom_list therefore
   * opens getDataBinderForLayouts51To100 even though it is still an activity layout: the blocks
   * follow the numbers, not the layout prefixes.
   */
  private static final int LAYOUT_ACTIVITYRECOMLIST = 51;

  private static final int LAYOUT_ACTIVITYSETNOTICE = 52;

  private static final int LAYOUT_ACTIVITYSETTINGS = 53;

  private static final int LAYOUT_ACTIVITYSPLASH = 54;

  private static final int LAYOUT_ACTIVITYTOPTEACHER = 55;

  private static final int LAYOUT_ACTIVITYTRAINPLAY = 56;

  private static final int LAYOUT_ACTIVITYUSERCOMPETITION = 57;

  private static final int LAYOUT_ACTIVITYUSERDEVICE = 58;

  private static final int LAYOUT_ACTIVITYUSERINFO = 59;

  private static final int LAYOUT_ACTIVITYUSERTESTCENTER = 60;

  /**
   * The dialog layouts start here at 61 and end at 86, so all of them lie inside block 1 and all
   * of their cases are in getDataBinderForLayouts51To100.
   */
  private static final int LAYOUT_DIALOGCHANGELEVEL = 61;

  private static final int LAYOUT_DIALOGCHANGELEVELWARNING = 62;

  private static final int LAYOUT_DIALOGCHOOSEHEIGHT = 63;

  private static final int LAYOUT_DIALOGCHOOSEPLAN = 64;

  private static final int LAYOUT_DIALOGCHOOSEWAIST = 65;

  private static final int LAYOUT_DIALOGCHOOSEWEIGHT = 66;

  private static final int LAYOUT_DIALOGCOMPETCOUNTDOWN = 67;

  private static final int LAYOUT_DIALOGCOMPETFINISH = 68;

  private static final int LAYOUT_DIALOGDATESELECT = 69;

  private static final int LAYOUT_DIALOGGENDERSELECT = 70;

  private static final int LAYOUT_DIALOGLINKTV = 71;

  private static final int LAYOUT_DIALOGLOCATIONSELECT = 72;

  private static final int LAYOUT_DIALOGMEDAL = 73;

  private static final int LAYOUT_DIALOGOPERATEPLAN = 74;

  private static final int LAYOUT_DIALOGRANKINGNOTICE = 75;

  private static final int LAYOUT_DIALOGRECOVERLEVEL = 76;

  private static final int LAYOUT_DIALOGSHARE = 77;

  private static final int LAYOUT_DIALOGSHAREIMG = 78;

  private static final int LAYOUT_DIALOGSHAREIMGLIST = 79;

  private static final int LAYOUT_DIALOGTAKEPORTRAIT = 80;

  private static final int LAYOUT_DIALOGTIMESELECT = 81;

  private static final int LAYOUT_DIALOGTOGGLERANKGROUP = 82;

  private static final int LAYOUT_DIALOGVIDEOFINISH = 83;

  /**
   * As with the lesson video screens, the finish and pause dialogs come in portrait and landscape
   * pairs, 83/84 and 85/86. Each has its own tag, and a root tagged for one orientation throws if
   * it is looked up under the other's resource id.
   */
  private static final int LAYOUT_DIALOGVIDEOFINISHLANDSCAPE = 84;

  private static final int LAYOUT_DIALOGVIDEOPAUSE = 85;

  private static final int LAYOUT_DIALOGVIDEOPAUSELANDSCAPE = 86;

  /**
   * The frag_ layouts take 87 to 98, which is still inside block 1.
   */
  private static final int LAYOUT_FRAGACTCHALLENGE = 87;

  private static final int LAYOUT_FRAGCOMMUNITY = 88;

  private static final int LAYOUT_FRAGEXERCISE = 89;

  private static final int LAYOUT_FRAGEXERCISEELSELESSON = 90;

  private static final int LAYOUT_FRAGEXERCISEMYLESSON = 91;

  private static final int LAYOUT_FRAGHOME = 92;

  private static final int LAYOUT_FRAGLESSON = 93;

  private static final int LAYOUT_FRAGMY = 94;

  private static final int LAYOUT_FRAGTIMELIMITDISCOUNT = 95;

  private static final int LAYOUT_FRAGTOPTEACHER = 96;

  private static final int LAYOUT_FRAGUSERDEVICE = 97;

  private static final int LAYOUT_FRAGZEROBASIS = 98;

  /**
   * The item layouts begin at 99. Numbers 99 and 100 still fall in block 1, so item_add_to_plan
   * and item_burning_fat_else are handled by getDataBinderForLayouts51To100, while every later
   * item layout goes to the third method.
   */
  private static final int LAYOUT_ITEMADDTOPLAN = 99;

  private static final int LAYOUT_ITEMBURNINGFATELSE = 100;

  /**
   * 101 opens block 2, because (101 - 1) / 50 = 2. From here to the end, every number is handled
   * by getDataBinderForLayouts101To136.
   */
  private static final int LAYOUT_ITEMCALENDARDATE = 101;

  private static final int LAYOUT_ITEMCHILDSTAMINAELSE = 102;

  private static final int LAYOUT_ITEMCOMPETRANKLIST = 103;

  private static final int LAYOUT_ITEMDISGOODSDETAIL = 104;

  private static final int LAYOUT_ITEMELSELESSONTYPE = 105;

  private static final int LAYOUT_ITEMEXERCISEALERT = 106;

  private static final int LAYOUT_ITEMEXERCISEPLAN = 107;

  private static final int LAYOUT_ITEMEXERCISEPLANLESSON = 108;

  private static final int LAYOUT_ITEMEXERCISETARGET = 109;

  private static final int LAYOUT_ITEMHOMEBANNERENTRY = 110;

  private static final int LAYOUT_ITEMHOMEBANNERTOP = 111;

  private static final int LAYOUT_ITEMHOMEDISCOUNT = 112;

  private static final int LAYOUT_ITEMHOMERECOMMEND = 113;

  private static final int LAYOUT_ITEMLELINKDEVICE = 114;

  private static final int LAYOUT_ITEMLESSONEXPLOD = 115;

  private static final int LAYOUT_ITEMLESSONLIST = 116;

  private static final int LAYOUT_ITEMLESSONLISTSHADOW = 117;

  private static final int LAYOUT_ITEMMESSAGE = 118;

  private static final int LAYOUT_ITEMPLANARRANGE = 119;

  private static final int LAYOUT_ITEMPLANARRANGEIMAGE = 120;

  private static final int LAYOUT_ITEMPLANLIST = 121;

  private static final int LAYOUT_ITEMRECOMMLESSON = 122;

  private static final int LAYOUT_ITEMRECOMMLESSONSHADOW = 123;

  private static final int LAYOUT_ITEMSEARCHOPTION = 124;

  private static final int LAYOUT_ITEMSHAREIMG = 125;

  private static final int LAYOUT_ITEMTITLE = 126;

  private static final int LAYOUT_ITEMTOPTEACHER = 127;

  private static final int LAYOUT_ITEMTOPTEACHERBANNER = 128;

  private static final int LAYOUT_ITEMTOPTEACHERDESC = 129;

  private static final int LAYOUT_ITEMTRAINPLAY = 130;

  /**
   * The constant, the lookup entry, the switch case and the sKeys key all keep the spelling
   * item_unkonwn. The tag test compares whole strings, so any one of them spelled differently
   * would break the chain for this layout.
   */
  private static final int LAYOUT_ITEMUNKONWN = 131;

  private static final int LAYOUT_ITEMUSERCOMPETITION = 132;

  private static final int LAYOUT_ITEMUSERDEVICE = 133;

  private static final int LAYOUT_ITEMUSERMEDAL = 134;

  private static final int LAYOUT_ITEMWEEKNAME = 135;

  /**
   * 136 is the highest number and equals the capacity given to both lookup tables. A new layout
   * would take 137, which is still block 2 since (137 - 1) / 50 = 2. Any number from 151 on
   * computes block 3, for which getDataBinder has no branch, so it would reach the final return
   * null.
   */
  private static final int LAYOUT_VIEWTIPSLOADING = 136;

  /**
   * Keyed by R.layout id and valued by the local numbers above, with room reserved for the 136
   * entries put below. SparseIntArray.get(key) returns 0 for a key that was never put, and
   * getDataBinder reads that 0 as the sign of an unknown layout. The field is public and static,
   * so any code holding the class can read it and its contents are shared by every instance.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(136);

  static {
    // Runs once when the class is initialised, so the table is complete before any instance method
    // can read it. Each put pairs a resource id with the constant of the same name. Putting the
    // same resource id twice would keep only the later value, and a layout would silently take
    // another layout's number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_safety, LAYOUT_ACTIVITYACCOUNTSAFETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_act_detail, LAYOUT_ACTIVITYACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_action_detail, LAYOUT_ACTIVITYACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation_code, LAYOUT_ACTIVITYACTIVATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement_terms, LAYOUT_ACTIVITYAGREEMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bluetooth_search, LAYOUT_ACTIVITYBLUETOOTHSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_burning_fat, LAYOUT_ACTIVITYBURNINGFAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_children_stamina, LAYOUT_ACTIVITYCHILDRENSTAMINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_competition_start, LAYOUT_ACTIVITYCOMPETITIONSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comptition_medals, LAYOUT_ACTIVITYCOMPTITIONMEDALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comptition_rank, LAYOUT_ACTIVITYCOMPTITIONRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_details, LAYOUT_ACTIVITYDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_privacy, LAYOUT_ACTIVITYDEVICEPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diet_advice, LAYOUT_ACTIVITYDIETADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dis_goods_detail, LAYOUT_ACTIVITYDISGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount_list, LAYOUT_ACTIVITYDISCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount_major, LAYOUT_ACTIVITYDISCOUNTMAJOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount_search, LAYOUT_ACTIVITYDISCOUNTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_alert, LAYOUT_ACTIVITYEXERCISEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_choose_lesson, LAYOUT_ACTIVITYEXERCISECHOOSELESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_data, LAYOUT_ACTIVITYEXERCISEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_plan, LAYOUT_ACTIVITYEXERCISEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_recom_plan, LAYOUT_ACTIVITYEXERCISERECOMPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_target, LAYOUT_ACTIVITYEXERCISETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_target_set, LAYOUT_ACTIVITYEXERCISETARGETSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fav_lessons, LAYOUT_ACTIVITYFAVLESSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_foods_calories, LAYOUT_ACTIVITYFOODSCALORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gym_stamina, LAYOUT_ACTIVITYGYMSTAMINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_historical_data, LAYOUT_ACTIVITYHISTORICALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_act, LAYOUT_ACTIVITYIMAGEACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info_complete, LAYOUT_ACTIVITYINFOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson_detail, LAYOUT_ACTIVITYLESSONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson_intro, LAYOUT_ACTIVITYLESSONINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson_list, LAYOUT_ACTIVITYLESSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson_video, LAYOUT_ACTIVITYLESSONVIDEO);
    // The landscape resource gets its own key here. Without this entry, a view inflated from
    // activity_lesson_video_landscape would look up 0 and getDataBinder would return null for it
    // even though its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson_video_landscape, LAYOUT_ACTIVITYLESSONVIDEOLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_problem, LAYOUT_ACTIVITYLOGINPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_messages, LAYOUT_ACTIVITYMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_minor_mode, LAYOUT_ACTIVITYMINORMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_normal_video, LAYOUT_ACTIVITYNORMALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_details, LAYOUT_ACTIVITYPLANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recom_list, LAYOUT_ACTIVITYRECOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_notice, LAYOUT_ACTIVITYSETNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_teacher, LAYOUT_ACTIVITYTOPTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_play, LAYOUT_ACTIVITYTRAINPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_competition, LAYOUT_ACTIVITYUSERCOMPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_device, LAYOUT_ACTIVITYUSERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_test_center, LAYOUT_ACTIVITYUSERTESTCENTER);
    // From here the entries cover the dialog layouts, numbers 61 to 86. The order of the puts does
    // not affect lookups, because SparseIntArray keeps its keys sorted on its own, but following
    // the order of the constants makes a missing entry easy to spot.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_level, LAYOUT_DIALOGCHANGELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_level_warning, LAYOUT_DIALOGCHANGELEVELWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_height, LAYOUT_DIALOGCHOOSEHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_plan, LAYOUT_DIALOGCHOOSEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_waist, LAYOUT_DIALOGCHOOSEWAIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_weight, LAYOUT_DIALOGCHOOSEWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_compet_count_down, LAYOUT_DIALOGCOMPETCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_compet_finish, LAYOUT_DIALOGCOMPETFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_select, LAYOUT_DIALOGDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gender_select, LAYOUT_DIALOGGENDERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_link_tv, LAYOUT_DIALOGLINKTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_location_select, LAYOUT_DIALOGLOCATIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_medal, LAYOUT_DIALOGMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_operate_plan, LAYOUT_DIALOGOPERATEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ranking_notice, LAYOUT_DIALOGRANKINGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recover_level, LAYOUT_DIALOGRECOVERLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_img, LAYOUT_DIALOGSHAREIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_img_list, LAYOUT_DIALOGSHAREIMGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_take_portrait, LAYOUT_DIALOGTAKEPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_select, LAYOUT_DIALOGTIMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_toggle_rank_group, LAYOUT_DIALOGTOGGLERANKGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_finish, LAYOUT_DIALOGVIDEOFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_finish_landscape, LAYOUT_DIALOGVIDEOFINISHLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_pause, LAYOUT_DIALOGVIDEOPAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_pause_landscape, LAYOUT_DIALOGVIDEOPAUSELANDSCAPE);
    // The frag_ entries, numbers 87 to 98, map to cases in the second switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_act_challenge, LAYOUT_FRAGACTCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_community, LAYOUT_FRAGCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_exercise, LAYOUT_FRAGEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_exercise_else_lesson, LAYOUT_FRAGEXERCISEELSELESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_exercise_my_lesson, LAYOUT_FRAGEXERCISEMYLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home, LAYOUT_FRAGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_lesson, LAYOUT_FRAGLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_my, LAYOUT_FRAGMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_time_limit_discount, LAYOUT_FRAGTIMELIMITDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_top_teacher, LAYOUT_FRAGTOPTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_user_device, LAYOUT_FRAGUSERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_zero_basis, LAYOUT_FRAGZEROBASIS);
    // The item entries start at 99. Only the first two still map into block 1; from
    // item_calendar_date on, they resolve to numbers above 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_to_plan, LAYOUT_ITEMADDTOPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_burning_fat_else, LAYOUT_ITEMBURNINGFATELSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_date, LAYOUT_ITEMCALENDARDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_stamina_else, LAYOUT_ITEMCHILDSTAMINAELSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compet_rank_list, LAYOUT_ITEMCOMPETRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dis_goods_detail, LAYOUT_ITEMDISGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_else_lesson_type, LAYOUT_ITEMELSELESSONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_alert, LAYOUT_ITEMEXERCISEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_plan, LAYOUT_ITEMEXERCISEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_plan_lesson, LAYOUT_ITEMEXERCISEPLANLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_target, LAYOUT_ITEMEXERCISETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner_entry, LAYOUT_ITEMHOMEBANNERENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner_top, LAYOUT_ITEMHOMEBANNERTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_discount, LAYOUT_ITEMHOMEDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend, LAYOUT_ITEMHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lelink_device, LAYOUT_ITEMLELINKDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_explod, LAYOUT_ITEMLESSONEXPLOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_list, LAYOUT_ITEMLESSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_list_shadow, LAYOUT_ITEMLESSONLISTSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_arrange, LAYOUT_ITEMPLANARRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_arrange_image, LAYOUT_ITEMPLANARRANGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_list, LAYOUT_ITEMPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recomm_lesson, LAYOUT_ITEMRECOMMLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recomm_lesson_shadow, LAYOUT_ITEMRECOMMLESSONSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_option, LAYOUT_ITEMSEARCHOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_img, LAYOUT_ITEMSHAREIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_teacher, LAYOUT_ITEMTOPTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_teacher_banner, LAYOUT_ITEMTOPTEACHERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_teacher_desc, LAYOUT_ITEMTOPTEACHERDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_train_play, LAYOUT_ITEMTRAINPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unkonwn, LAYOUT_ITEMUNKONWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_competition, LAYOUT_ITEMUSERCOMPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_device, LAYOUT_ITEMUSERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_medal, LAYOUT_ITEMUSERMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weekname, LAYOUT_ITEMWEEKNAME);
    // The last entry, number 136. A layout whose constant is declared above but never put here
    // would never reach its switch case, because its lookup returns 0 and getDataBinder stops
    // before dispatching.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tips_loading, LAYOUT_VIEWTIPSLOADING);
  }

  /**
   * Returns a new list on every call, holding one mapper from the androidx data binding base
   * adapters library, so the data binding runtime can consult that library's mapper as well as
   * this one. The list is given capacity 1 because exactly one element is added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for an inflated layout in three steps: map the resource id to a local
   * number, require a non-null tag on the root view, then dispatch by block to the switch method
   * that builds the binding. A layout missing from the table returns null without reading the view
   * at all. Example: R.layout.frag_home looks up 92, (92 - 1) / 50 = 1, and
   * getDataBinderForLayouts51To100 builds FragHomeBinding if the tag is "layout/frag_home_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An absent key yields 0, and the test on the next line rejects it. A negative result cannot
    // occur, because every stored value lies between 1 and 136.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. Its exact value is checked later by the switch
      // case; this step only rejects null, so the per-block methods never receive a null tag from
      // this path.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here with a RuntimeException instead of
        // returning null. A caller can therefore tell a missing tag on one of these layouts apart
        // from a layout this mapper does not handle at all.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      // Integer division maps 1–50 to 0, 51–100 to 1 and 101–136 to 2. For example, 50 gives 49 /
      // 50 = 0 and 51 gives 50 / 50 = 1. Subtracting 1 first is what keeps 50 and 100 in the lower
      // block; without it, 50 would land in block 1, whose switch has no case for 50, and the
      // result would be null.
      if (block == 0) {
        return getDataBinderForLayouts1To50(bindingComponent, view, localizedLayoutId, tag);
      }
      if (block == 1) {
        return getDataBinderForLayouts51To100(bindingComponent, view, localizedLayoutId, tag);
      }
      if (block == 2) {
        return getDataBinderForLayouts101To136(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layouts and for any block number without a branch. A null result means
    // this mapper built no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * The reverse of the tag check: turns a root-view tag string such as "layout/frag_home_0" into
   * the R.layout id listed with it in InnerLayoutIdLookup.sKeys. A null tag and an unknown tag
   * both give 0, the same "not found" value the forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup, so a null tag returns 0 at once. The first access to
    // InnerLayoutIdLookup, which builds its map, therefore happens only with a non-null tag.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here runs InnerLayoutIdLookup's static initializer, so the 136-entry map is
    // built on the first such call rather than when this class loads. The value is held as an
    // Integer because HashMap.get returns null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes only a non-null value. Unboxing a null Integer would throw
    // NullPointerException, so an unknown tag maps to 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds the binding for local numbers 1 to 50, the activity layouts up to activity_privacy.
   * Each case accepts exactly one tag string, "layout/<layout>_0". On a match it builds the
   * binding class from the given component and view; otherwise it throws IllegalArgumentException
   * naming the layout and the tag received. Numbers outside this range drop to the default and
   * return null. When called directly with a null tag, every case throws and reports "Received:
   * null".
   */
  public final ViewDataBinding getDataBinderForLayouts1To50(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Every LAYOUT_ constant is a compile-time int, so they can serve as case labels. Two
    // constants with the same value would make duplicate case labels, which Java rejects, so a
    // numbering clash inside one method shows up at build time.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is on the left of equals, so a tag of any type, or null, just fails the test
        // instead of throwing NullPointerException. A tag that is not a String never matches,
        // because String.equals is false for any non-String argument.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBinding(bindingComponent, view);
        }
        // Unlike the default branch, a known layout with a wrong tag does not return null. The
        // message carries the tag received; for example, a root tagged "layout/activity_login_0"
        // looked up as activity_about ends with "Received: layout/activity_login_0".
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSAFETY: {
        if ("layout/activity_account_safety_0".equals(tag)) {
          return new ActivityAccountSafetyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_safety is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTDETAIL: {
        if ("layout/activity_act_detail_0".equals(tag)) {
          // The class built here is ActDetailBinding, not a name formed from activity_act_detail.
          // The layout name alone does not tell which class a case builds; the case is the only
          // place in this file that ties the two together.
          return new ActDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_act_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIONDETAIL: {
        if ("layout/activity_action_detail_0".equals(tag)) {
          // activity_action_detail builds ActionDetailBinding. Code that casts the result of
          // getDataBinder for this layout must cast to that class.
          return new ActionDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_action_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIVATIONCODE: {
        if ("layout/activity_activation_code_0".equals(tag)) {
          return new ActivityActivationCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_activation_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGREEMENT: {
        if ("layout/activity_agreement_0".equals(tag)) {
          return new ActivityAgreementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGREEMENTTERMS: {
        if ("layout/activity_agreement_terms_0".equals(tag)) {
          // activity_agreement_terms builds AgreementTermsBinding, while the neighbouring
          // activity_agreement builds ActivityAgreementBinding. The two layouts share a prefix but
          // not a naming pattern for their classes.
          return new AgreementTermsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLUETOOTHSEARCH: {
        if ("layout/activity_bluetooth_search_0".equals(tag)) {
          // The class for activity_bluetooth_search is ActivityBluetoothSearchBinding2, with a
          // trailing 2. Casts or instanceof checks on the returned binding must use this exact
          // class.
          return new ActivityBluetoothSearchBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bluetooth_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBURNINGFAT: {
        if ("layout/activity_burning_fat_0".equals(tag)) {
          return new ActivityBurningFatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_burning_fat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHILDRENSTAMINA: {
        if ("layout/activity_children_stamina_0".equals(tag)) {
          return new ActivityChildrenStaminaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_children_stamina is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPETITIONSTART: {
        if ("layout/activity_competition_start_0".equals(tag)) {
          return new ActivityCompetitionStartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_competition_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPTITIONMEDALS: {
        if ("layout/activity_comptition_medals_0".equals(tag)) {
          return new ActivityComptitionMedalsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_comptition_medals is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPTITIONRANK: {
        if ("layout/activity_comptition_rank_0".equals(tag)) {
          return new ActivityComptitionRankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_comptition_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEDETAILS: {
        if ("layout/activity_device_details_0".equals(tag)) {
          return new ActivityDeviceDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEPRIVACY: {
        if ("layout/activity_device_privacy_0".equals(tag)) {
          return new ActivityDevicePrivacyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIETADVICE: {
        if ("layout/activity_diet_advice_0".equals(tag)) {
          // activity_diet_advice builds DietAdviceActivityBinding, with the word order reversed
          // compared with the layout name.
          return new DietAdviceActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_diet_advice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISGOODSDETAIL: {
        if ("layout/activity_dis_goods_detail_0".equals(tag)) {
          // activity_dis_goods_detail builds DiscountGoodsBinding. The similarly named
          // item_dis_goods_detail, number 104, is a separate layout with its own tag that builds
          // ItemDisGoodsDetailBinding in the third method.
          return new DiscountGoodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dis_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOUNTLIST: {
        if ("layout/activity_discount_list_0".equals(tag)) {
          return new ActivityDiscountListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOUNTMAJOR: {
        if ("layout/activity_discount_major_0".equals(tag)) {
          return new ActivityDiscountMajorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_major is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOUNTSEARCH: {
        if ("layout/activity_discount_search_0".equals(tag)) {
          // activity_discount_search builds DiscountSearchBinding; the other discount screens, 18
          // and 19, use Activity-prefixed class names.
          return new DiscountSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXERCISEALERT: {
        if ("layout/activity_exercise_alert_0".equals(tag)) {
          return new ActivityExerciseAlertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercise_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXERCISECHOOSELESSON: {
        if ("layout/activity_exercise_choose_lesson_0".equals(tag)) {
          return new ActivityExerciseChooseLessonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercise_choose_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXERCISEDATA: {
        if ("layout/activity_exercise_data_0".equals(tag)) {
          // activity_exercise_data builds ExerciseDataBinding, without the Activity prefix its
          // neighbours carry.
          return new ExerciseDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercise_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXERCISEPLAN: {
        if ("layout/activity_exercise_plan_0".equals(tag)) {
          return new ActivityExercisePlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercise_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXERCISERECOMPLAN: {
        if ("layout/activity_exercise_recom_plan_0".equals(tag)) {
          return new ActivityExerciseRecomPlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercise_recom_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXERCISETARGET: {
        if ("layout/activity_exercise_target_0".equals(tag)) {
          return new ActivityExerciseTargetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercise_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXERCISETARGETSET: {
        if ("layout/activity_exercise_target_set_0".equals(tag)) {
          // activity_exercise_target_set builds ExerciseTargetSetBinding, while
          // activity_exercise_target just above builds ActivityExerciseTargetBinding. The two
          // cases differ only in the tag suffix "_set".
          return new ExerciseTargetSetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercise_target_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVLESSONS: {
        if ("layout/activity_fav_lessons_0".equals(tag)) {
          return new ActivityFavLessonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fav_lessons is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOODSCALORIES: {
        if ("layout/activity_foods_calories_0".equals(tag)) {
          return new ActivityFoodsCaloriesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_foods_calories is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAME: {
        if ("layout/activity_game_0".equals(tag)) {
          // activity_game builds WebPageBinding. Callers expecting a class named after the layout
          // must use WebPageBinding here.
          return new WebPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSDETAIL: {
        if ("layout/activity_goods_detail_0".equals(tag)) {
          return new ActivityGoodsDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGYMSTAMINA: {
        if ("layout/activity_gym_stamina_0".equals(tag)) {
          return new ActivityGymStaminaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gym_stamina is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORICALDATA: {
        if ("layout/activity_historical_data_0".equals(tag)) {
          return new ActivityHistoricalDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_historical_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEACT: {
        if ("layout/activity_image_act_0".equals(tag)) {
          return new ActivityImageActBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_act is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFOCOMPLETE: {
        if ("layout/activity_info_complete_0".equals(tag)) {
          return new ActivityInfoCompleteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_info_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONDETAIL: {
        if ("layout/activity_lesson_detail_0".equals(tag)) {
          // activity_lesson_detail builds LessonItemBinding, a class name that does not follow the
          // layout name.
          return new LessonItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONINTRO: {
        if ("layout/activity_lesson_intro_0".equals(tag)) {
          return new ActivityLessonIntroBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONLIST: {
        if ("layout/activity_lesson_list_0".equals(tag)) {
          return new ActivityLessonListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONVIDEO: {
        if ("layout/activity_lesson_video_0".equals(tag)) {
          return new ActivityLessonVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONVIDEOLANDSCAPE: {
        if ("layout/activity_lesson_video_landscape_0".equals(tag)) {
          // The landscape case needs its own tag, "layout/activity_lesson_video_landscape_0". A
          // landscape root carrying the portrait tag would fail equals here and throw.
          return new ActivityLessonVideoLandscapeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_video_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINPROBLEM: {
        if ("layout/activity_login_problem_0".equals(tag)) {
          return new ActivityLoginProblemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new ActivityMessageDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGES: {
        if ("layout/activity_messages_0".equals(tag)) {
          return new ActivityMessagesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINORMODE: {
        if ("layout/activity_minor_mode_0".equals(tag)) {
          return new ActivityMinorModeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_minor_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNORMALVIDEO: {
        if ("layout/activity_normal_video_0".equals(tag)) {
          return new ActivityNormalVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_normal_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORD: {
        if ("layout/activity_password_0".equals(tag)) {
          return new ActivityPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLANDETAILS: {
        if ("layout/activity_plan_details_0".equals(tag)) {
          // activity_plan_details builds ExerciseRecomPlanDetailsBinding. This is the one place
          // that links the resource to that class.
          return new ExerciseRecomPlanDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACY: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new ActivityPrivacyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      // Reached only when the method is called directly with a number outside 1–50, because
      // getDataBinder sends only block 0 numbers here.
      default:
        return null;
    }
  }

  /**
   * Same tag-check-then-construct pattern for local numbers 51 to 100. The range spans the
   * remaining activity layouts (51–60), all dialog layouts (61–86), the frag layouts (87–98) and
   * the first two item layouts (99–100). Worked route: R.layout.dialog_medal gives 73, (73 - 1) /
   * 50 = 1, and this method builds DialogMedalBinding when the tag is "layout/dialog_medal_0".
   */
  public final ViewDataBinding getDataBinderForLayouts51To100(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // The first case of block 1, number 51. Moving it into the first method would make it
      // unreachable, because getDataBinder picks the method from the number before any case is
      // tried.
      case  LAYOUT_ACTIVITYRECOMLIST: {
        if ("layout/activity_recom_list_0".equals(tag)) {
          return new ActivityRecomListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recom_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNOTICE: {
        if ("layout/activity_set_notice_0".equals(tag)) {
          return new ActivitySetNoticeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPTEACHER: {
        if ("layout/activity_top_teacher_0".equals(tag)) {
          return new ActivityTopTeacherBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINPLAY: {
        if ("layout/activity_train_play_0".equals(tag)) {
          return new ActivityTrainPlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERCOMPETITION: {
        if ("layout/activity_user_competition_0".equals(tag)) {
          return new ActivityUserCompetitionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_competition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDEVICE: {
        if ("layout/activity_user_device_0".equals(tag)) {
          return new ActivityUserDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERTESTCENTER: {
        if ("layout/activity_user_test_center_0".equals(tag)) {
          return new ActivityUserTestCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_test_center is invalid. Received: " + tag);
      }
      // The dialog cases begin here. Like every other case, each accepts only its "_0" tag string
      // and throws IllegalArgumentException for any other value.
      case  LAYOUT_DIALOGCHANGELEVEL: {
        if ("layout/dialog_change_level_0".equals(tag)) {
          return new DialogChangeLevelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_level is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGELEVELWARNING: {
        if ("layout/dialog_change_level_warning_0".equals(tag)) {
          return new DialogChangeLevelWarningBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_level_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEHEIGHT: {
        if ("layout/dialog_choose_height_0".equals(tag)) {
          return new DialogChooseHeightBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_height is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEPLAN: {
        if ("layout/dialog_choose_plan_0".equals(tag)) {
          return new DialogChoosePlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEWAIST: {
        if ("layout/dialog_choose_waist_0".equals(tag)) {
          return new DialogChooseWaistBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_waist is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEWEIGHT: {
        if ("layout/dialog_choose_weight_0".equals(tag)) {
          return new DialogChooseWeightBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMPETCOUNTDOWN: {
        if ("layout/dialog_compet_count_down_0".equals(tag)) {
          return new DialogCompetCountDownBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_compet_count_down is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMPETFINISH: {
        if ("layout/dialog_compet_finish_0".equals(tag)) {
          return new DialogCompetFinishBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_compet_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATESELECT: {
        if ("layout/dialog_date_select_0".equals(tag)) {
          return new DialogDateSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENDERSELECT: {
        if ("layout/dialog_gender_select_0".equals(tag)) {
          return new DialogGenderSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gender_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLINKTV: {
        if ("layout/dialog_link_tv_0".equals(tag)) {
          return new DialogLinkTvBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_link_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOCATIONSELECT: {
        if ("layout/dialog_location_select_0".equals(tag)) {
          return new DialogLocationSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_location_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMEDAL: {
        if ("layout/dialog_medal_0".equals(tag)) {
          return new DialogMedalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_medal is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPERATEPLAN: {
        if ("layout/dialog_operate_plan_0".equals(tag)) {
          return new DialogOperatePlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_operate_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRANKINGNOTICE: {
        if ("layout/dialog_ranking_notice_0".equals(tag)) {
          return new DialogRankingNoticeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ranking_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECOVERLEVEL: {
        if ("layout/dialog_recover_level_0".equals(tag)) {
          return new DialogRecoverLevelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recover_level is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          // dialog_share builds MenuPanelBinding, while dialog_share_img and dialog_share_img_list
          // just below build Dialog-prefixed classes.
          return new MenuPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREIMG: {
        if ("layout/dialog_share_img_0".equals(tag)) {
          return new DialogShareImgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_img is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREIMGLIST: {
        if ("layout/dialog_share_img_list_0".equals(tag)) {
          return new DialogShareImgListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_img_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTAKEPORTRAIT: {
        if ("layout/dialog_take_portrait_0".equals(tag)) {
          return new DialogTakePortraitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_take_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIMESELECT: {
        if ("layout/dialog_time_select_0".equals(tag)) {
          return new DialogTimeSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOGGLERANKGROUP: {
        if ("layout/dialog_toggle_rank_group_0".equals(tag)) {
          return new DialogToggleRankGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_toggle_rank_group is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOFINISH: {
        if ("layout/dialog_video_finish_0".equals(tag)) {
          return new DialogVideoFinishBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOFINISHLANDSCAPE: {
        if ("layout/dialog_video_finish_landscape_0".equals(tag)) {
          // The landscape finish dialog is a separate case from dialog_video_finish above. Each
          // needs its root tagged with its own string.
          return new DialogVideoFinishLandscapeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_finish_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOPAUSE: {
        if ("layout/dialog_video_pause_0".equals(tag)) {
          return new DialogVideoPauseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_pause is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOPAUSELANDSCAPE: {
        if ("layout/dialog_video_pause_landscape_0".equals(tag)) {
          // Number 86, the last dialog layout, with the same portrait/landscape split as the
          // finish dialog.
          return new DialogVideoPauseLandscapeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_pause_landscape is invalid. Received: " + tag);
      }
      // The frag_ layouts, numbers 87 to 98, each build a Frag-prefixed binding class named after
      // the layout.
      case  LAYOUT_FRAGACTCHALLENGE: {
        if ("layout/frag_act_challenge_0".equals(tag)) {
          return new FragActChallengeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_act_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGCOMMUNITY: {
        if ("layout/frag_community_0".equals(tag)) {
          return new FragCommunityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_community is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGEXERCISE: {
        if ("layout/frag_exercise_0".equals(tag)) {
          return new FragExerciseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_exercise is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGEXERCISEELSELESSON: {
        if ("layout/frag_exercise_else_lesson_0".equals(tag)) {
          return new FragExerciseElseLessonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_exercise_else_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGEXERCISEMYLESSON: {
        if ("layout/frag_exercise_my_lesson_0".equals(tag)) {
          return new FragExerciseMyLessonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_exercise_my_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGHOME: {
        if ("layout/frag_home_0".equals(tag)) {
          return new FragHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGLESSON: {
        if ("layout/frag_lesson_0".equals(tag)) {
          return new FragLessonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMY: {
        if ("layout/frag_my_0".equals(tag)) {
          return new FragMyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGTIMELIMITDISCOUNT: {
        if ("layout/frag_time_limit_discount_0".equals(tag)) {
          return new FragTimeLimitDiscountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_time_limit_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGTOPTEACHER: {
        if ("layout/frag_top_teacher_0".equals(tag)) {
          return new FragTopTeacherBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_top_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGUSERDEVICE: {
        if ("layout/frag_user_device_0".equals(tag)) {
          return new FragUserDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_user_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGZEROBASIS: {
        if ("layout/frag_zero_basis_0".equals(tag)) {
          return new FragZeroBasisBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_zero_basis is invalid. Received: " + tag);
      }
      // Numbers 99 and 100 keep two item layouts in this method. A case placed in the wrong method
      // is never reached, because dispatch follows (n - 1) / 50.
      case  LAYOUT_ITEMADDTOPLAN: {
        if ("layout/item_add_to_plan_0".equals(tag)) {
          return new ItemAddToPlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_to_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBURNINGFATELSE: {
        if ("layout/item_burning_fat_else_0".equals(tag)) {
          return new ItemBurningFatElseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_burning_fat_else is invalid. Received: " + tag);
      }
      // Reached only for numbers outside 51–100 when the method is called directly.
      default:
        return null;
    }
  }

  /**
   * Third block, for local numbers 101 to 136: the remaining item layouts and view_tips_loading.
   * It follows the same contract as the other two methods: an exact tag match builds the binding,
   * a mismatch throws IllegalArgumentException, and an unknown number returns null. Example:
   * R.layout.item_message gives 118, (118 - 1) / 50 = 2, and this method builds ItemMessageBinding
   * when the tag is "layout/item_message_0".
   */
  public final ViewDataBinding getDataBinderForLayouts101To136(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 101, the lowest number this method handles.
      case  LAYOUT_ITEMCALENDARDATE: {
        if ("layout/item_calendar_date_0".equals(tag)) {
          return new ItemCalendarDateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHILDSTAMINAELSE: {
        if ("layout/item_child_stamina_else_0".equals(tag)) {
          return new ItemChildStaminaElseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_child_stamina_else is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPETRANKLIST: {
        if ("layout/item_compet_rank_list_0".equals(tag)) {
          return new ItemCompetRankListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_compet_rank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISGOODSDETAIL: {
        if ("layout/item_dis_goods_detail_0".equals(tag)) {
          return new ItemDisGoodsDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dis_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMELSELESSONTYPE: {
        if ("layout/item_else_lesson_type_0".equals(tag)) {
          return new ItemElseLessonTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_else_lesson_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXERCISEALERT: {
        if ("layout/item_exercise_alert_0".equals(tag)) {
          return new ItemExerciseAlertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_exercise_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXERCISEPLAN: {
        if ("layout/item_exercise_plan_0".equals(tag)) {
          return new ItemExercisePlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_exercise_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXERCISEPLANLESSON: {
        if ("layout/item_exercise_plan_lesson_0".equals(tag)) {
          return new ItemExercisePlanLessonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_exercise_plan_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXERCISETARGET: {
        if ("layout/item_exercise_target_0".equals(tag)) {
          return new ItemExerciseTargetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_exercise_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEBANNERENTRY: {
        if ("layout/item_home_banner_entry_0".equals(tag)) {
          return new ItemHomeBannerEntryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEBANNERTOP: {
        if ("layout/item_home_banner_top_0".equals(tag)) {
          return new ItemHomeBannerTopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEDISCOUNT: {
        if ("layout/item_home_discount_0".equals(tag)) {
          return new ItemHomeDiscountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMEND: {
        if ("layout/item_home_recommend_0".equals(tag)) {
          return new ItemHomeRecommendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLELINKDEVICE: {
        if ("layout/item_lelink_device_0".equals(tag)) {
          return new ItemLelinkDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lelink_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLESSONEXPLOD: {
        if ("layout/item_lesson_explod_0".equals(tag)) {
          return new ItemLessonExplodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_explod is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLESSONLIST: {
        if ("layout/item_lesson_list_0".equals(tag)) {
          return new ItemLessonListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLESSONLISTSHADOW: {
        if ("layout/item_lesson_list_shadow_0".equals(tag)) {
          return new ItemLessonListShadowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_list_shadow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLANARRANGE: {
        if ("layout/item_plan_arrange_0".equals(tag)) {
          return new ItemPlanArrangeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_arrange is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLANARRANGEIMAGE: {
        if ("layout/item_plan_arrange_image_0".equals(tag)) {
          return new ItemPlanArrangeImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_arrange_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLANLIST: {
        if ("layout/item_plan_list_0".equals(tag)) {
          return new ItemPlanListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMLESSON: {
        if ("layout/item_recomm_lesson_0".equals(tag)) {
          return new ItemRecommLessonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recomm_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMLESSONSHADOW: {
        if ("layout/item_recomm_lesson_shadow_0".equals(tag)) {
          return new ItemRecommLessonShadowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recomm_lesson_shadow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHOPTION: {
        if ("layout/item_search_option_0".equals(tag)) {
          return new ItemSearchOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAREIMG: {
        if ("layout/item_share_img_0".equals(tag)) {
          return new ItemShareImgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_share_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLE: {
        if ("layout/item_title_0".equals(tag)) {
          // item_title builds ItemTitleBinding2, with a trailing 2, so casts on this layout's
          // binding must use that class.
          return new ItemTitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPTEACHER: {
        if ("layout/item_top_teacher_0".equals(tag)) {
          return new ItemTopTeacherBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_top_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPTEACHERBANNER: {
        if ("layout/item_top_teacher_banner_0".equals(tag)) {
          return new ItemTopTeacherBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_top_teacher_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPTEACHERDESC: {
        if ("layout/item_top_teacher_desc_0".equals(tag)) {
          return new ItemTopTeacherDescBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_top_teacher_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAINPLAY: {
        if ("layout/item_train_play_0".equals(tag)) {
          return new ItemTrainPlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_train_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNKONWN: {
        // The tag must be spelled exactly "layout/item_unkonwn_0". Any other spelling fails equals
        // and throws, even though the layout's number was found.
        if ("layout/item_unkonwn_0".equals(tag)) {
          return new ItemUnkonwnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_unkonwn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERCOMPETITION: {
        if ("layout/item_user_competition_0".equals(tag)) {
          return new ItemUserCompetitionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_competition is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERDEVICE: {
        if ("layout/item_user_device_0".equals(tag)) {
          return new ItemUserDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERMEDAL: {
        if ("layout/item_user_medal_0".equals(tag)) {
          return new ItemUserMedalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_medal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEEKNAME: {
        if ("layout/item_weekname_0".equals(tag)) {
          return new ItemWeeknameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_weekname is invalid. Received: " + tag);
      }
      // The highest number, 136, and the only view_ layout in the table.
      case  LAYOUT_VIEWTIPSLOADING: {
        if ("layout/view_tips_loading_0".equals(tag)) {
          return new ViewTipsLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_tips_loading is invalid. Received: " + tag);
      }
      // Reached only for numbers outside 101–136 when the method is called directly.
      default:
        return null;
    }
  }

  /**
   * Keeps the tag-to-resource map in its own static nested class. Java initialises a nested class
   * on first use, so the map is built the first time sKeys is read, not when the outer class
   * loads. getLayoutId is the only reader of the map in this file.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings checked in the switch methods. Values are R.layout ids, the
     * same ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so a tag can be followed through both
     * tables to its local number.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(136);

    static {
      // Every key follows the pattern "layout/" + layout name + "_0", identical to the literal in
      // that layout's switch case. A key that differed from the case literal would resolve in
      // getLayoutId but fail the tag test in getDataBinder.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_safety_0", R.layout.activity_account_safety);
      sKeys.put("layout/activity_act_detail_0", R.layout.activity_act_detail);
      sKeys.put("layout/activity_action_detail_0", R.layout.activity_action_detail);
      sKeys.put("layout/activity_activation_code_0", R.layout.activity_activation_code);
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_agreement_terms_0", R.layout.activity_agreement_terms);
      sKeys.put("layout/activity_bluetooth_search_0", R.layout.activity_bluetooth_search);
      sKeys.put("layout/activity_burning_fat_0", R.layout.activity_burning_fat);
      sKeys.put("layout/activity_children_stamina_0", R.layout.activity_children_stamina);
      sKeys.put("layout/activity_competition_start_0", R.layout.activity_competition_start);
      sKeys.put("layout/activity_comptition_medals_0", R.layout.activity_comptition_medals);
      sKeys.put("layout/activity_comptition_rank_0", R.layout.activity_comptition_rank);
      sKeys.put("layout/activity_device_details_0", R.layout.activity_device_details);
      sKeys.put("layout/activity_device_privacy_0", R.layout.activity_device_privacy);
      sKeys.put("layout/activity_diet_advice_0", R.layout.activity_diet_advice);
      sKeys.put("layout/activity_dis_goods_detail_0", R.layout.activity_dis_goods_detail);
      sKeys.put("layout/activity_discount_list_0", R.layout.activity_discount_list);
      sKeys.put("layout/activity_discount_major_0", R.layout.activity_discount_major);
      sKeys.put("layout/activity_discount_search_0", R.layout.activity_discount_search);
      sKeys.put("layout/activity_exercise_alert_0", R.layout.activity_exercise_alert);
      sKeys.put("layout/activity_exercise_choose_lesson_0", R.layout.activity_exercise_choose_lesson);
      sKeys.put("layout/activity_exercise_data_0", R.layout.activity_exercise_data);
      sKeys.put("layout/activity_exercise_plan_0", R.layout.activity_exercise_plan);
      sKeys.put("layout/activity_exercise_recom_plan_0", R.layout.activity_exercise_recom_plan);
      sKeys.put("layout/activity_exercise_target_0", R.layout.activity_exercise_target);
      sKeys.put("layout/activity_exercise_target_set_0", R.layout.activity_exercise_target_set);
      sKeys.put("layout/activity_fav_lessons_0", R.layout.activity_fav_lessons);
      sKeys.put("layout/activity_foods_calories_0", R.layout.activity_foods_calories);
      sKeys.put("layout/activity_game_0", R.layout.activity_game);
      sKeys.put("layout/activity_goods_detail_0", R.layout.activity_goods_detail);
      sKeys.put("layout/activity_gym_stamina_0", R.layout.activity_gym_stamina);
      sKeys.put("layout/activity_historical_data_0", R.layout.activity_historical_data);
      sKeys.put("layout/activity_image_act_0", R.layout.activity_image_act);
      sKeys.put("layout/activity_info_complete_0", R.layout.activity_info_complete);
      sKeys.put("layout/activity_lesson_detail_0", R.layout.activity_lesson_detail);
      sKeys.put("layout/activity_lesson_intro_0", R.layout.activity_lesson_intro);
      sKeys.put("layout/activity_lesson_list_0", R.layout.activity_lesson_list);
      sKeys.put("layout/activity_lesson_video_0", R.layout.activity_lesson_video);
      sKeys.put("layout/activity_lesson_video_landscape_0", R.layout.activity_lesson_video_landscape);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_problem_0", R.layout.activity_login_problem);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      sKeys.put("layout/activity_messages_0", R.layout.activity_messages);
      sKeys.put("layout/activity_minor_mode_0", R.layout.activity_minor_mode);
      sKeys.put("layout/activity_normal_video_0", R.layout.activity_normal_video);
      sKeys.put("layout/activity_password_0", R.layout.activity_password);
      sKeys.put("layout/activity_plan_details_0", R.layout.activity_plan_details);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_recom_list_0", R.layout.activity_recom_list);
      sKeys.put("layout/activity_set_notice_0", R.layout.activity_set_notice);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_top_teacher_0", R.layout.activity_top_teacher);
      sKeys.put("layout/activity_train_play_0", R.layout.activity_train_play);
      sKeys.put("layout/activity_user_competition_0", R.layout.activity_user_competition);
      sKeys.put("layout/activity_user_device_0", R.layout.activity_user_device);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_user_test_center_0", R.layout.activity_user_test_center);
      sKeys.put("layout/dialog_change_level_0", R.layout.dialog_change_level);
      sKeys.put("layout/dialog_change_level_warning_0", R.layout.dialog_change_level_warning);
      sKeys.put("layout/dialog_choose_height_0", R.layout.dialog_choose_height);
      sKeys.put("layout/dialog_choose_plan_0", R.layout.dialog_choose_plan);
      sKeys.put("layout/dialog_choose_waist_0", R.layout.dialog_choose_waist);
      sKeys.put("layout/dialog_choose_weight_0", R.layout.dialog_choose_weight);
      sKeys.put("layout/dialog_compet_count_down_0", R.layout.dialog_compet_count_down);
      sKeys.put("layout/dialog_compet_finish_0", R.layout.dialog_compet_finish);
      sKeys.put("layout/dialog_date_select_0", R.layout.dialog_date_select);
      sKeys.put("layout/dialog_gender_select_0", R.layout.dialog_gender_select);
      sKeys.put("layout/dialog_link_tv_0", R.layout.dialog_link_tv);
      sKeys.put("layout/dialog_location_select_0", R.layout.dialog_location_select);
      sKeys.put("layout/dialog_medal_0", R.layout.dialog_medal);
      sKeys.put("layout/dialog_operate_plan_0", R.layout.dialog_operate_plan);
      sKeys.put("layout/dialog_ranking_notice_0", R.layout.dialog_ranking_notice);
      sKeys.put("layout/dialog_recover_level_0", R.layout.dialog_recover_level);
      // dialog_share maps to R.layout.dialog_share even though its case builds MenuPanelBinding.
      // This map deals only in tags and resource ids, never in binding classes.
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_share_img_0", R.layout.dialog_share_img);
      sKeys.put("layout/dialog_share_img_list_0", R.layout.dialog_share_img_list);
      sKeys.put("layout/dialog_take_portrait_0", R.layout.dialog_take_portrait);
      sKeys.put("layout/dialog_time_select_0", R.layout.dialog_time_select);
      sKeys.put("layout/dialog_toggle_rank_group_0", R.layout.dialog_toggle_rank_group);
      sKeys.put("layout/dialog_video_finish_0", R.layout.dialog_video_finish);
      sKeys.put("layout/dialog_video_finish_landscape_0", R.layout.dialog_video_finish_landscape);
      sKeys.put("layout/dialog_video_pause_0", R.layout.dialog_video_pause);
      sKeys.put("layout/dialog_video_pause_landscape_0", R.layout.dialog_video_pause_landscape);
      sKeys.put("layout/frag_act_challenge_0", R.layout.frag_act_challenge);
      sKeys.put("layout/frag_community_0", R.layout.frag_community);
      sKeys.put("layout/frag_exercise_0", R.layout.frag_exercise);
      sKeys.put("layout/frag_exercise_else_lesson_0", R.layout.frag_exercise_else_lesson);
      sKeys.put("layout/frag_exercise_my_lesson_0", R.layout.frag_exercise_my_lesson);
      sKeys.put("layout/frag_home_0", R.layout.frag_home);
      sKeys.put("layout/frag_lesson_0", R.layout.frag_lesson);
      sKeys.put("layout/frag_my_0", R.layout.frag_my);
      sKeys.put("layout/frag_time_limit_discount_0", R.layout.frag_time_limit_discount);
      sKeys.put("layout/frag_top_teacher_0", R.layout.frag_top_teacher);
      sKeys.put("layout/frag_user_device_0", R.layout.frag_user_device);
      sKeys.put("layout/frag_zero_basis_0", R.layout.frag_zero_basis);
      sKeys.put("layout/item_add_to_plan_0", R.layout.item_add_to_plan);
      sKeys.put("layout/item_burning_fat_else_0", R.layout.item_burning_fat_else);
      sKeys.put("layout/item_calendar_date_0", R.layout.item_calendar_date);
      sKeys.put("layout/item_child_stamina_else_0", R.layout.item_child_stamina_else);
      sKeys.put("layout/item_compet_rank_list_0", R.layout.item_compet_rank_list);
      sKeys.put("layout/item_dis_goods_detail_0", R.layout.item_dis_goods_detail);
      sKeys.put("layout/item_else_lesson_type_0", R.layout.item_else_lesson_type);
      sKeys.put("layout/item_exercise_alert_0", R.layout.item_exercise_alert);
      sKeys.put("layout/item_exercise_plan_0", R.layout.item_exercise_plan);
      sKeys.put("layout/item_exercise_plan_lesson_0", R.layout.item_exercise_plan_lesson);
      sKeys.put("layout/item_exercise_target_0", R.layout.item_exercise_target);
      sKeys.put("layout/item_home_banner_entry_0", R.layout.item_home_banner_entry);
      sKeys.put("layout/item_home_banner_top_0", R.layout.item_home_banner_top);
      sKeys.put("layout/item_home_discount_0", R.layout.item_home_discount);
      sKeys.put("layout/item_home_recommend_0", R.layout.item_home_recommend);
      sKeys.put("layout/item_lelink_device_0", R.layout.item_lelink_device);
      sKeys.put("layout/item_lesson_explod_0", R.layout.item_lesson_explod);
      sKeys.put("layout/item_lesson_list_0", R.layout.item_lesson_list);
      sKeys.put("layout/item_lesson_list_shadow_0", R.layout.item_lesson_list_shadow);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_plan_arrange_0", R.layout.item_plan_arrange);
      sKeys.put("layout/item_plan_arrange_image_0", R.layout.item_plan_arrange_image);
      sKeys.put("layout/item_plan_list_0", R.layout.item_plan_list);
      sKeys.put("layout/item_recomm_lesson_0", R.layout.item_recomm_lesson);
      sKeys.put("layout/item_recomm_lesson_shadow_0", R.layout.item_recomm_lesson_shadow);
      sKeys.put("layout/item_search_option_0", R.layout.item_search_option);
      sKeys.put("layout/item_share_img_0", R.layout.item_share_img);
      sKeys.put("layout/item_title_0", R.layout.item_title);
      sKeys.put("layout/item_top_teacher_0", R.layout.item_top_teacher);
      sKeys.put("layout/item_top_teacher_banner_0", R.layout.item_top_teacher_banner);
      sKeys.put("layout/item_top_teacher_desc_0", R.layout.item_top_teacher_desc);
      sKeys.put("layout/item_train_play_0", R.layout.item_train_play);
      // Uses the same item_unkonwn spelling as the case literal. If the two differed, getLayoutId
      // would return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/item_unkonwn_0", R.layout.item_unkonwn);
      sKeys.put("layout/item_user_competition_0", R.layout.item_user_competition);
      sKeys.put("layout/item_user_device_0", R.layout.item_user_device);
      sKeys.put("layout/item_user_medal_0", R.layout.item_user_medal);
      sKeys.put("layout/item_weekname_0", R.layout.item_weekname);
      // The last of the 136 entries, matching number 136 in the forward table. Adding a layout
      // means adding a line here, a constant, a lookup put and a case together.
      sKeys.put("layout/view_tips_loading_0", R.layout.view_tips_loading);
    }
  }
}
