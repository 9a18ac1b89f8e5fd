/*
 * Integer constants, one per drawable resource, that code passes wherever a drawable resource id
 * is expected. The class only holds static final values and has no behaviour, so nothing here
 * depends on call order or shared state. The values are fixed ints: changing one breaks the link
 * between the name and the resource it refers to.
 */
package com.hpplay.sdk.source.api;

public final class R$drawable {
    /**
     * Sits directly before the searching_ run and is exactly one less than its first value.
     */
    public static final int hpplay_anim_browser = 2131230904;
    /**
     * Forty-eight constants follow, numbered 00000 to 00047 in their names, with values rising by
     * exactly one per step from 2131230905 to 2131230952. The five-digit suffix maps to the value
     * as first value plus suffix; for example 00010 gives 2131230905 + 10 = 2131230915. Code that
     * steps through the run can therefore compute an entry from 00000 and an index from 0 to 47,
     * but only while the values stay consecutive.
     */
    public static final int hpplay_searching_00000 = 2131230905;
    public static final int hpplay_searching_00001 = 2131230906;
    public static final int hpplay_searching_00002 = 2131230907;
    public static final int hpplay_searching_00003 = 2131230908;
    public static final int hpplay_searching_00004 = 2131230909;
    public static final int hpplay_searching_00005 = 2131230910;
    public static final int hpplay_searching_00006 = 2131230911;
    public static final int hpplay_searching_00007 = 2131230912;
    public static final int hpplay_searching_00008 = 2131230913;
    public static final int hpplay_searching_00009 = 2131230914;
    public static final int hpplay_searching_00010 = 2131230915;
    public static final int hpplay_searching_00011 = 2131230916;
    public static final int hpplay_searching_00012 = 2131230917;
    public static final int hpplay_searching_00013 = 2131230918;
    public static final int hpplay_searching_00014 = 2131230919;
    public static final int hpplay_searching_00015 = 2131230920;
    public static final int hpplay_searching_00016 = 2131230921;
    public static final int hpplay_searching_00017 = 2131230922;
    public static final int hpplay_searching_00018 = 2131230923;
    public static final int hpplay_searching_00019 = 2131230924;
    public static final int hpplay_searching_00020 = 2131230925;
    public static final int hpplay_searching_00021 = 2131230926;
    public static final int hpplay_searching_00022 = 2131230927;
    public static final int hpplay_searching_00023 = 2131230928;
    public static final int hpplay_searching_00024 = 2131230929;
    public static final int hpplay_searching_00025 = 2131230930;
    public static final int hpplay_searching_00026 = 2131230931;
    public static final int hpplay_searching_00027 = 2131230932;
    public static final int hpplay_searching_00028 = 2131230933;
    public static final int hpplay_searching_00029 = 2131230934;
    public static final int hpplay_searching_00030 = 2131230935;
    public static final int hpplay_searching_00031 = 2131230936;
    public static final int hpplay_searching_00032 = 2131230937;
    public static final int hpplay_searching_00033 = 2131230938;
    public static final int hpplay_searching_00034 = 2131230939;
    public static final int hpplay_searching_00035 = 2131230940;
    public static final int hpplay_searching_00036 = 2131230941;
    public static final int hpplay_searching_00037 = 2131230942;
    public static final int hpplay_searching_00038 = 2131230943;
    public static final int hpplay_searching_00039 = 2131230944;
    public static final int hpplay_searching_00040 = 2131230945;
    public static final int hpplay_searching_00041 = 2131230946;
    public static final int hpplay_searching_00042 = 2131230947;
    public static final int hpplay_searching_00043 = 2131230948;
    public static final int hpplay_searching_00044 = 2131230949;
    public static final int hpplay_searching_00045 = 2131230950;
    public static final int hpplay_searching_00046 = 2131230951;
    /**
     * Last entry of the run, at index 47; 2131230905 + 47 = 2131230952, so any loop over the run
     * must stop here.
     */
    public static final int hpplay_searching_00047 = 2131230952;
}
