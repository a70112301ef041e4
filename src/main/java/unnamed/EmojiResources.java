/*
 * Gathers int constants that name emoji-related text entries, images, views and layouts, plus the
 * attribute slots of a tab strip, so other code can pass a readable field name wherever a numeric
 * identifier is expected. The outer class has no state and no methods; each nested static class is
 * a separate namespace, reached as, for example, EmojiResources.EmojiDrawableIds.emoji_bg. Every
 * int field is static final and set from a literal, which makes it a compile-time constant that
 * javac copies into each class that reads it, so a changed value reaches those classes only when
 * they are recompiled as well. The one array, PagerSlidingTabStrip, is read together with the
 * eleven index constants beside it, each of which selects one slot.
 */
package unnamed;

/**
 * Final and without instance members, so it serves only as the enclosing name for the five nested
 * holders. Reading any of the int fields does not trigger class initialisation, because a constant
 * variable is resolved at compile time; only touching the PagerSlidingTabStrip array causes
 * PagerStripStyleable to be initialised and the array to be built.
 */
public final class EmojiResources {
  /**
   * Identifiers for text entries, declared in ascending value order, which here is also
   * alphabetical order: from 2131820544 for accessibility_mood_emoji_list up to 2131820557 for
   * mood_emoji_list. The class has no behaviour; a caller hands one of these ints to whatever
   * loads the matching text, and a wrong or stale value surfaces only at that lookup, not here.
   */
  public static final class EmojiStringIds {
    /**
     * Paired by name with mood_emoji_list at the end of the block, yet the two are independent
     * constants with different values (2131820544 and 2131820557), so code choosing between the
     * plain and the accessibility variant has to name the field it wants rather than derive one
     * value from the other.
     */
    public static final int accessibility_mood_emoji_list = 2131820544;
    /**
     * The six emoji_ names from faces to symbols hold consecutive values, 2131820548 through
     * 2131820553, each one above the line before. Code that reads each field by name is unaffected
     * by that spacing; only code that steps from emoji_faces by adding one would depend on it and
     * on this exact declaration order.
     */
    public static final int emoji_faces = 2131820548;
    public static final int emoji_nature = 2131820549;
    public static final int emoji_objects = 2131820550;
    public static final int emoji_places = 2131820551;
    /**
     * The simple name emoji_recent also appears in EmojiLayoutIds with the value 2130968754; this
     * one is 2131820552. Java keeps them apart by the enclosing class, so an import or a qualified
     * reference must name the right holder, or the wrong kind of identifier is passed.
     */
    public static final int emoji_recent = 2131820552;
    public static final int emoji_symbols = 2131820553;
    /**
     * Largest value in this block, 2131820557, four above emoji_symbols at 2131820553; it has no
     * numeric link to its accessibility twin on the first line of the class.
     */
    public static final int mood_emoji_list = 2131820557;
  }

  /**
   * Image identifiers: a few backgrounds, icons and tab button states, then a long set of emoji_u
   * and emoji_ufe names. Declaration order is not value order: several short groups are written
   * away from their neighbours by value, and each fills exactly the gap where the surrounding runs
   * meet. For example, the block starting just below sits between emoji_u1f19a at 2130839625 and
   * emoji_u1f201 at 2130839652. Lookups by field name are unaffected, but anything that sorts,
   * ranges over or counts these numbers has to use the values, not the line order.
   */
  public static final class EmojiDrawableIds {
    /**
     * Two adjacent values, 2130837868 and 2130837869, far below the emoji_u groups;
     * background_tab, declared later, is lower still at 2130837625.
     */
    public static final int emoji_bg = 2130837868;
    public static final int emoji_ime_bg = 2130837869;
    /**
     * Twenty-six constants, through emoji_u1f1ff, rising by one per line from 2130839626 to
     * 2130839651 in name order. By value they belong between emoji_u1f19a (2130839625) and
     * emoji_u1f201 (2130839652), so placing them here changes nothing about what each name
     * resolves to.
     */
    public static final int emoji_u1f1e6 = 2130839626;
    public static final int emoji_u1f1e7 = 2130839627;
    public static final int emoji_u1f1e8 = 2130839628;
    public static final int emoji_u1f1e9 = 2130839629;
    public static final int emoji_u1f1ea = 2130839630;
    public static final int emoji_u1f1eb = 2130839631;
    public static final int emoji_u1f1ec = 2130839632;
    public static final int emoji_u1f1ed = 2130839633;
    public static final int emoji_u1f1ee = 2130839634;
    public static final int emoji_u1f1ef = 2130839635;
    public static final int emoji_u1f1f0 = 2130839636;
    public static final int emoji_u1f1f1 = 2130839637;
    public static final int emoji_u1f1f2 = 2130839638;
    public static final int emoji_u1f1f3 = 2130839639;
    public static final int emoji_u1f1f4 = 2130839640;
    public static final int emoji_u1f1f5 = 2130839641;
    public static final int emoji_u1f1f6 = 2130839642;
    public static final int emoji_u1f1f7 = 2130839643;
    public static final int emoji_u1f1f8 = 2130839644;
    public static final int emoji_u1f1f9 = 2130839645;
    public static final int emoji_u1f1fa = 2130839646;
    public static final int emoji_u1f1fb = 2130839647;
    public static final int emoji_u1f1fc = 2130839648;
    public static final int emoji_u1f1fd = 2130839649;
    public static final int emoji_u1f1fe = 2130839650;
    public static final int emoji_u1f1ff = 2130839651;
    /**
     * Valued 2130839699, which is the single number skipped between emoji_u1f31f (2130839698) and
     * emoji_u1f330 (2130839700) in the main run further down; it is declared here rather than
     * between them.
     */
    public static final int emoji_u1f320 = 2130839699;
    /**
     * These three take 2130840342 to 2130840344, directly after emoji_u1f6c5 at 2130840341 and
     * directly before emoji_u203c at 2130840345. The name suffixes jump from u2003 to u2005 while
     * the values do not, so a value cannot be worked out from its name.
     */
    public static final int emoji_u2002 = 2130840342;
    public static final int emoji_u2003 = 2130840343;
    public static final int emoji_u2005 = 2130840344;
    /**
     * Valued 2130840347, filling the slot between emoji_u2049 (2130840346) and emoji_u2122
     * (2130840348), which are declared together further down.
     */
    public static final int emoji_u20e3 = 2130840347;
    /**
     * Valued 2130840441, the one number between emoji_u2757 (2130840440) and emoji_u2764
     * (2130840442) in the later run that ends with the emoji_u3 names.
     */
    public static final int emoji_u2762 = 2130840441;
    /**
     * ic_emoji_dark and ic_emoji_light are 2130840573 and 2130840574. The category icons that
     * follow pick up at 2130840575 in groups of three values per category, with the plain-name
     * member of each group declared separately near the end of this class.
     */
    public static final int ic_emoji_dark = 2130840573;
    public static final int ic_emoji_light = 2130840574;
    /**
     * Each category contributes an _activated and a _normal value, one apart, immediately above
     * its plain ic_emoji_*_light value. For nature: plain 2130840575, activated 2130840576, normal
     * 2130840577. Objects follow at 578, 579 and 580 in the last three digits, and so on through
     * symbols at 590, 591 and 592.
     */
    public static final int ic_emoji_nature_light_activated = 2130840576;
    public static final int ic_emoji_nature_light_normal = 2130840577;
    public static final int ic_emoji_objects_light_activated = 2130840579;
    public static final int ic_emoji_objects_light_normal = 2130840580;
    public static final int ic_emoji_people_light_activated = 2130840582;
    public static final int ic_emoji_people_light_normal = 2130840583;
    public static final int ic_emoji_places_light_activated = 2130840585;
    public static final int ic_emoji_places_light_normal = 2130840586;
    public static final int ic_emoji_recent_light_activated = 2130840588;
    public static final int ic_emoji_recent_light_normal = 2130840589;
    public static final int ic_emoji_symbols_light_activated = 2130840591;
    public static final int ic_emoji_symbols_light_normal = 2130840592;
    /**
     * ic_ime_dark and ic_ime_light sit at 2130840647 and 2130840648, apart from the ic_emoji
     * group. ic_no_emoji_history_light is further on at 2130840860; nothing here ties its value to
     * the emoji_recent identifiers in the other holders.
     */
    public static final int ic_ime_dark = 2130840647;
    public static final int ic_ime_light = 2130840648;
    public static final int ic_no_emoji_history_light = 2130840860;
    /**
     * Valued 2130841113, the highest number in this holder, above tab_btn_bg_pressed at
     * 2130841191? No: 2130841113 is lower than sym_keyboard_delete_holo at 2130841188, so the last
     * four lines of this block are the top of the range.
     */
    public static final int person_image_empty = 2130841113;
    /**
     * sym_keyboard_delete_holo at 2130841188 is followed by the three tab_btn_bg values
     * 2130841189, 2130841190 and 2130841191, consecutive in declaration order.
     */
    public static final int sym_keyboard_delete_holo = 2130841188;
    /**
     * The plain tab_btn_bg value (2130841189) is separate from its _normal (2130841190) and
     * _pressed (2130841191) siblings; callers pick whichever one they need by name, since none is
     * computed from another here.
     */
    public static final int tab_btn_bg = 2130841189;
    public static final int tab_btn_bg_normal = 2130841190;
    public static final int tab_btn_bg_pressed = 2130841191;
    /**
     * Lowest value in this holder at 2130837625, yet declared after much larger ones; it marks
     * where the value-ordered emoji groups begin, starting on the next line.
     */
    public static final int background_tab = 2130837625;
    /**
     * First value of the main emoji run, 2130839607. From here through emoji_u1f6c5 each line is
     * one above the line before, except where a block declared elsewhere fills the gap. For
     * instance, emoji_u1f19a (2130839625) is followed by emoji_u1f201 (2130839652), and the
     * twenty-six values in between belong to the earlier block.
     */
    public static final int emoji_u00a9 = 2130839607;
    public static final int emoji_u00ae = 2130839608;
    public static final int emoji_u1f004 = 2130839609;
    public static final int emoji_u1f0cf = 2130839610;
    public static final int emoji_u1f170 = 2130839611;
    public static final int emoji_u1f171 = 2130839612;
    public static final int emoji_u1f17e = 2130839613;
    public static final int emoji_u1f17f = 2130839614;
    public static final int emoji_u1f18e = 2130839615;
    public static final int emoji_u1f191 = 2130839616;
    public static final int emoji_u1f192 = 2130839617;
    public static final int emoji_u1f193 = 2130839618;
    public static final int emoji_u1f194 = 2130839619;
    public static final int emoji_u1f195 = 2130839620;
    public static final int emoji_u1f196 = 2130839621;
    public static final int emoji_u1f197 = 2130839622;
    public static final int emoji_u1f198 = 2130839623;
    public static final int emoji_u1f199 = 2130839624;
    public static final int emoji_u1f19a = 2130839625;
    /**
     * Resumes the main run at 2130839652, one above emoji_u1f1ff (2130839651) in the block near
     * the top, and continues without a skipped value through emoji_u1f31f.
     */
    public static final int emoji_u1f201 = 2130839652;
    public static final int emoji_u1f202 = 2130839653;
    public static final int emoji_u1f21a = 2130839654;
    public static final int emoji_u1f22f = 2130839655;
    public static final int emoji_u1f232 = 2130839656;
    public static final int emoji_u1f233 = 2130839657;
    public static final int emoji_u1f234 = 2130839658;
    public static final int emoji_u1f235 = 2130839659;
    public static final int emoji_u1f236 = 2130839660;
    public static final int emoji_u1f237 = 2130839661;
    public static final int emoji_u1f238 = 2130839662;
    public static final int emoji_u1f239 = 2130839663;
    public static final int emoji_u1f23a = 2130839664;
    public static final int emoji_u1f250 = 2130839665;
    public static final int emoji_u1f251 = 2130839666;
    /**
     * 2130839667 here, continuing by one per line; the next out-of-place value is 2130839699 for
     * emoji_u1f320, which this run steps over between emoji_u1f31f and emoji_u1f330.
     */
    public static final int emoji_u1f300 = 2130839667;
    public static final int emoji_u1f301 = 2130839668;
    public static final int emoji_u1f302 = 2130839669;
    public static final int emoji_u1f303 = 2130839670;
    public static final int emoji_u1f304 = 2130839671;
    public static final int emoji_u1f305 = 2130839672;
    public static final int emoji_u1f306 = 2130839673;
    public static final int emoji_u1f307 = 2130839674;
    public static final int emoji_u1f308 = 2130839675;
    public static final int emoji_u1f309 = 2130839676;
    public static final int emoji_u1f30a = 2130839677;
    public static final int emoji_u1f30b = 2130839678;
    public static final int emoji_u1f30c = 2130839679;
    public static final int emoji_u1f30d = 2130839680;
    public static final int emoji_u1f30e = 2130839681;
    public static final int emoji_u1f30f = 2130839682;
    public static final int emoji_u1f310 = 2130839683;
    public static final int emoji_u1f311 = 2130839684;
    public static final int emoji_u1f312 = 2130839685;
    public static final int emoji_u1f313 = 2130839686;
    public static final int emoji_u1f314 = 2130839687;
    public static final int emoji_u1f315 = 2130839688;
    public static final int emoji_u1f316 = 2130839689;
    public static final int emoji_u1f317 = 2130839690;
    public static final int emoji_u1f318 = 2130839691;
    public static final int emoji_u1f319 = 2130839692;
    public static final int emoji_u1f31a = 2130839693;
    public static final int emoji_u1f31b = 2130839694;
    public static final int emoji_u1f31c = 2130839695;
    public static final int emoji_u1f31d = 2130839696;
    public static final int emoji_u1f31e = 2130839697;
    /**
     * emoji_u1f31f is 2130839698. The next line's emoji_u1f330 is 2130839700, not 699, because
     * 2130839699 belongs to emoji_u1f320 near the top of the class.
     */
    public static final int emoji_u1f31f = 2130839698;
    public static final int emoji_u1f330 = 2130839700;
    public static final int emoji_u1f331 = 2130839701;
    public static final int emoji_u1f332 = 2130839702;
    public static final int emoji_u1f333 = 2130839703;
    public static final int emoji_u1f334 = 2130839704;
    public static final int emoji_u1f335 = 2130839705;
    /**
     * Name suffixes skip from u1f335 to u1f337, but the values run 2130839705 then 2130839706 with
     * nothing between them. The value of an entry cannot be computed from its name; adding a name
     * in a gap does not reuse a free number.
     */
    public static final int emoji_u1f337 = 2130839706;
    public static final int emoji_u1f338 = 2130839707;
    public static final int emoji_u1f339 = 2130839708;
    public static final int emoji_u1f33a = 2130839709;
    public static final int emoji_u1f33b = 2130839710;
    public static final int emoji_u1f33c = 2130839711;
    public static final int emoji_u1f33d = 2130839712;
    public static final int emoji_u1f33e = 2130839713;
    public static final int emoji_u1f33f = 2130839714;
    public static final int emoji_u1f340 = 2130839715;
    public static final int emoji_u1f341 = 2130839716;
    public static final int emoji_u1f342 = 2130839717;
    public static final int emoji_u1f343 = 2130839718;
    public static final int emoji_u1f344 = 2130839719;
    public static final int emoji_u1f345 = 2130839720;
    public static final int emoji_u1f346 = 2130839721;
    public static final int emoji_u1f347 = 2130839722;
    public static final int emoji_u1f348 = 2130839723;
    public static final int emoji_u1f349 = 2130839724;
    public static final int emoji_u1f34a = 2130839725;
    public static final int emoji_u1f34b = 2130839726;
    public static final int emoji_u1f34c = 2130839727;
    public static final int emoji_u1f34d = 2130839728;
    public static final int emoji_u1f34e = 2130839729;
    public static final int emoji_u1f34f = 2130839730;
    public static final int emoji_u1f350 = 2130839731;
    public static final int emoji_u1f351 = 2130839732;
    public static final int emoji_u1f352 = 2130839733;
    public static final int emoji_u1f353 = 2130839734;
    public static final int emoji_u1f354 = 2130839735;
    public static final int emoji_u1f355 = 2130839736;
    public static final int emoji_u1f356 = 2130839737;
    public static final int emoji_u1f357 = 2130839738;
    public static final int emoji_u1f358 = 2130839739;
    public static final int emoji_u1f359 = 2130839740;
    public static final int emoji_u1f35a = 2130839741;
    public static final int emoji_u1f35b = 2130839742;
    public static final int emoji_u1f35c = 2130839743;
    public static final int emoji_u1f35d = 2130839744;
    public static final int emoji_u1f35e = 2130839745;
    public static final int emoji_u1f35f = 2130839746;
    public static final int emoji_u1f360 = 2130839747;
    public static final int emoji_u1f361 = 2130839748;
    public static final int emoji_u1f362 = 2130839749;
    public static final int emoji_u1f363 = 2130839750;
    public static final int emoji_u1f364 = 2130839751;
    public static final int emoji_u1f365 = 2130839752;
    public static final int emoji_u1f366 = 2130839753;
    public static final int emoji_u1f367 = 2130839754;
    public static final int emoji_u1f368 = 2130839755;
    public static final int emoji_u1f369 = 2130839756;
    public static final int emoji_u1f36a = 2130839757;
    public static final int emoji_u1f36b = 2130839758;
    public static final int emoji_u1f36c = 2130839759;
    public static final int emoji_u1f36d = 2130839760;
    public static final int emoji_u1f36e = 2130839761;
    public static final int emoji_u1f36f = 2130839762;
    public static final int emoji_u1f370 = 2130839763;
    public static final int emoji_u1f371 = 2130839764;
    public static final int emoji_u1f372 = 2130839765;
    public static final int emoji_u1f373 = 2130839766;
    public static final int emoji_u1f374 = 2130839767;
    public static final int emoji_u1f375 = 2130839768;
    public static final int emoji_u1f376 = 2130839769;
    public static final int emoji_u1f377 = 2130839770;
    public static final int emoji_u1f378 = 2130839771;
    public static final int emoji_u1f379 = 2130839772;
    public static final int emoji_u1f37a = 2130839773;
    public static final int emoji_u1f37b = 2130839774;
    public static final int emoji_u1f37c = 2130839775;
    /**
     * Values keep rising by one across jumps in the names: emoji_u1f37c is 2130839775 and
     * emoji_u1f380 is 2130839776.
     */
    public static final int emoji_u1f380 = 2130839776;
    public static final int emoji_u1f381 = 2130839777;
    public static final int emoji_u1f382 = 2130839778;
    public static final int emoji_u1f383 = 2130839779;
    public static final int emoji_u1f384 = 2130839780;
    public static final int emoji_u1f385 = 2130839781;
    public static final int emoji_u1f386 = 2130839782;
    public static final int emoji_u1f387 = 2130839783;
    public static final int emoji_u1f388 = 2130839784;
    public static final int emoji_u1f389 = 2130839785;
    public static final int emoji_u1f38a = 2130839786;
    public static final int emoji_u1f38b = 2130839787;
    public static final int emoji_u1f38c = 2130839788;
    public static final int emoji_u1f38d = 2130839789;
    public static final int emoji_u1f38e = 2130839790;
    public static final int emoji_u1f38f = 2130839791;
    public static final int emoji_u1f390 = 2130839792;
    public static final int emoji_u1f391 = 2130839793;
    public static final int emoji_u1f392 = 2130839794;
    public static final int emoji_u1f393 = 2130839795;
    public static final int emoji_u1f3a0 = 2130839796;
    public static final int emoji_u1f3a1 = 2130839797;
    public static final int emoji_u1f3a2 = 2130839798;
    public static final int emoji_u1f3a3 = 2130839799;
    public static final int emoji_u1f3a4 = 2130839800;
    public static final int emoji_u1f3a5 = 2130839801;
    public static final int emoji_u1f3a6 = 2130839802;
    public static final int emoji_u1f3a7 = 2130839803;
    public static final int emoji_u1f3a8 = 2130839804;
    public static final int emoji_u1f3a9 = 2130839805;
    public static final int emoji_u1f3aa = 2130839806;
    public static final int emoji_u1f3ab = 2130839807;
    public static final int emoji_u1f3ac = 2130839808;
    public static final int emoji_u1f3ad = 2130839809;
    public static final int emoji_u1f3ae = 2130839810;
    public static final int emoji_u1f3af = 2130839811;
    public static final int emoji_u1f3b0 = 2130839812;
    public static final int emoji_u1f3b1 = 2130839813;
    public static final int emoji_u1f3b2 = 2130839814;
    public static final int emoji_u1f3b3 = 2130839815;
    public static final int emoji_u1f3b4 = 2130839816;
    public static final int emoji_u1f3b5 = 2130839817;
    public static final int emoji_u1f3b6 = 2130839818;
    public static final int emoji_u1f3b7 = 2130839819;
    public static final int emoji_u1f3b8 = 2130839820;
    public static final int emoji_u1f3b9 = 2130839821;
    public static final int emoji_u1f3ba = 2130839822;
    public static final int emoji_u1f3bb = 2130839823;
    public static final int emoji_u1f3bc = 2130839824;
    public static final int emoji_u1f3bd = 2130839825;
    public static final int emoji_u1f3be = 2130839826;
    public static final int emoji_u1f3bf = 2130839827;
    public static final int emoji_u1f3c0 = 2130839828;
    public static final int emoji_u1f3c1 = 2130839829;
    public static final int emoji_u1f3c2 = 2130839830;
    public static final int emoji_u1f3c3 = 2130839831;
    public static final int emoji_u1f3c4 = 2130839832;
    /**
     * Another skip in the names only: emoji_u1f3c4 is 2130839832 and emoji_u1f3c6 is 2130839833.
     */
    public static final int emoji_u1f3c6 = 2130839833;
    public static final int emoji_u1f3c7 = 2130839834;
    public static final int emoji_u1f3c8 = 2130839835;
    public static final int emoji_u1f3c9 = 2130839836;
    public static final int emoji_u1f3ca = 2130839837;
    public static final int emoji_u1f3e0 = 2130839838;
    public static final int emoji_u1f3e1 = 2130839839;
    public static final int emoji_u1f3e2 = 2130839840;
    public static final int emoji_u1f3e3 = 2130839841;
    public static final int emoji_u1f3e4 = 2130839842;
    public static final int emoji_u1f3e5 = 2130839843;
    public static final int emoji_u1f3e6 = 2130839844;
    public static final int emoji_u1f3e7 = 2130839845;
    public static final int emoji_u1f3e8 = 2130839846;
    public static final int emoji_u1f3e9 = 2130839847;
    public static final int emoji_u1f3ea = 2130839848;
    public static final int emoji_u1f3eb = 2130839849;
    public static final int emoji_u1f3ec = 2130839850;
    public static final int emoji_u1f3ed = 2130839851;
    public static final int emoji_u1f3ee = 2130839852;
    public static final int emoji_u1f3ef = 2130839853;
    public static final int emoji_u1f3f0 = 2130839854;
    /**
     * emoji_u1f3f0 ends at 2130839854 and emoji_u1f400 carries on at 2130839855; the run crosses
     * this name boundary without a break in value.
     */
    public static final int emoji_u1f400 = 2130839855;
    public static final int emoji_u1f401 = 2130839856;
    public static final int emoji_u1f402 = 2130839857;
    public static final int emoji_u1f403 = 2130839858;
    public static final int emoji_u1f404 = 2130839859;
    public static final int emoji_u1f405 = 2130839860;
    public static final int emoji_u1f406 = 2130839861;
    public static final int emoji_u1f407 = 2130839862;
    public static final int emoji_u1f408 = 2130839863;
    public static final int emoji_u1f409 = 2130839864;
    public static final int emoji_u1f40a = 2130839865;
    public static final int emoji_u1f40b = 2130839866;
    public static final int emoji_u1f40c = 2130839867;
    public static final int emoji_u1f40d = 2130839868;
    public static final int emoji_u1f40e = 2130839869;
    public static final int emoji_u1f40f = 2130839870;
    public static final int emoji_u1f410 = 2130839871;
    public static final int emoji_u1f411 = 2130839872;
    public static final int emoji_u1f412 = 2130839873;
    public static final int emoji_u1f413 = 2130839874;
    public static final int emoji_u1f414 = 2130839875;
    public static final int emoji_u1f415 = 2130839876;
    public static final int emoji_u1f416 = 2130839877;
    public static final int emoji_u1f417 = 2130839878;
    public static final int emoji_u1f418 = 2130839879;
    public static final int emoji_u1f419 = 2130839880;
    public static final int emoji_u1f41a = 2130839881;
    public static final int emoji_u1f41b = 2130839882;
    public static final int emoji_u1f41c = 2130839883;
    public static final int emoji_u1f41d = 2130839884;
    public static final int emoji_u1f41e = 2130839885;
    public static final int emoji_u1f41f = 2130839886;
    public static final int emoji_u1f420 = 2130839887;
    public static final int emoji_u1f421 = 2130839888;
    public static final int emoji_u1f422 = 2130839889;
    public static final int emoji_u1f423 = 2130839890;
    public static final int emoji_u1f424 = 2130839891;
    public static final int emoji_u1f425 = 2130839892;
    public static final int emoji_u1f426 = 2130839893;
    public static final int emoji_u1f427 = 2130839894;
    public static final int emoji_u1f428 = 2130839895;
    public static final int emoji_u1f429 = 2130839896;
    public static final int emoji_u1f42a = 2130839897;
    public static final int emoji_u1f42b = 2130839898;
    public static final int emoji_u1f42c = 2130839899;
    public static final int emoji_u1f42d = 2130839900;
    public static final int emoji_u1f42e = 2130839901;
    public static final int emoji_u1f42f = 2130839902;
    public static final int emoji_u1f430 = 2130839903;
    public static final int emoji_u1f431 = 2130839904;
    public static final int emoji_u1f432 = 2130839905;
    public static final int emoji_u1f433 = 2130839906;
    public static final int emoji_u1f434 = 2130839907;
    public static final int emoji_u1f435 = 2130839908;
    public static final int emoji_u1f436 = 2130839909;
    public static final int emoji_u1f437 = 2130839910;
    public static final int emoji_u1f438 = 2130839911;
    public static final int emoji_u1f439 = 2130839912;
    public static final int emoji_u1f43a = 2130839913;
    public static final int emoji_u1f43b = 2130839914;
    public static final int emoji_u1f43c = 2130839915;
    public static final int emoji_u1f43d = 2130839916;
    public static final int emoji_u1f43e = 2130839917;
    /**
     * emoji_u1f43e is 2130839917 and emoji_u1f440 is 2130839918, and then emoji_u1f442 is
     * 2130839919; both name skips leave the values consecutive.
     */
    public static final int emoji_u1f440 = 2130839918;
    public static final int emoji_u1f442 = 2130839919;
    public static final int emoji_u1f443 = 2130839920;
    public static final int emoji_u1f444 = 2130839921;
    public static final int emoji_u1f445 = 2130839922;
    public static final int emoji_u1f446 = 2130839923;
    public static final int emoji_u1f447 = 2130839924;
    public static final int emoji_u1f448 = 2130839925;
    public static final int emoji_u1f449 = 2130839926;
    public static final int emoji_u1f44a = 2130839927;
    public static final int emoji_u1f44b = 2130839928;
    public static final int emoji_u1f44c = 2130839929;
    public static final int emoji_u1f44d = 2130839930;
    public static final int emoji_u1f44e = 2130839931;
    public static final int emoji_u1f44f = 2130839932;
    public static final int emoji_u1f450 = 2130839933;
    public static final int emoji_u1f451 = 2130839934;
    public static final int emoji_u1f452 = 2130839935;
    public static final int emoji_u1f453 = 2130839936;
    public static final int emoji_u1f454 = 2130839937;
    public static final int emoji_u1f455 = 2130839938;
    public static final int emoji_u1f456 = 2130839939;
    public static final int emoji_u1f457 = 2130839940;
    public static final int emoji_u1f458 = 2130839941;
    public static final int emoji_u1f459 = 2130839942;
    public static final int emoji_u1f45a = 2130839943;
    public static final int emoji_u1f45b = 2130839944;
    public static final int emoji_u1f45c = 2130839945;
    public static final int emoji_u1f45d = 2130839946;
    public static final int emoji_u1f45e = 2130839947;
    public static final int emoji_u1f45f = 2130839948;
    public static final int emoji_u1f460 = 2130839949;
    public static final int emoji_u1f461 = 2130839950;
    public static final int emoji_u1f462 = 2130839951;
    public static final int emoji_u1f463 = 2130839952;
    public static final int emoji_u1f464 = 2130839953;
    public static final int emoji_u1f465 = 2130839954;
    public static final int emoji_u1f466 = 2130839955;
    public static final int emoji_u1f467 = 2130839956;
    public static final int emoji_u1f468 = 2130839957;
    public static final int emoji_u1f469 = 2130839958;
    public static final int emoji_u1f46a = 2130839959;
    public static final int emoji_u1f46b = 2130839960;
    public static final int emoji_u1f46c = 2130839961;
    public static final int emoji_u1f46d = 2130839962;
    public static final int emoji_u1f46e = 2130839963;
    public static final int emoji_u1f46f = 2130839964;
    public static final int emoji_u1f470 = 2130839965;
    public static final int emoji_u1f471 = 2130839966;
    public static final int emoji_u1f472 = 2130839967;
    public static final int emoji_u1f473 = 2130839968;
    public static final int emoji_u1f474 = 2130839969;
    public static final int emoji_u1f475 = 2130839970;
    public static final int emoji_u1f476 = 2130839971;
    public static final int emoji_u1f477 = 2130839972;
    public static final int emoji_u1f478 = 2130839973;
    public static final int emoji_u1f479 = 2130839974;
    public static final int emoji_u1f47a = 2130839975;
    public static final int emoji_u1f47b = 2130839976;
    public static final int emoji_u1f47c = 2130839977;
    public static final int emoji_u1f47d = 2130839978;
    public static final int emoji_u1f47e = 2130839979;
    public static final int emoji_u1f47f = 2130839980;
    public static final int emoji_u1f480 = 2130839981;
    public static final int emoji_u1f481 = 2130839982;
    public static final int emoji_u1f482 = 2130839983;
    public static final int emoji_u1f483 = 2130839984;
    public static final int emoji_u1f484 = 2130839985;
    public static final int emoji_u1f485 = 2130839986;
    public static final int emoji_u1f486 = 2130839987;
    public static final int emoji_u1f487 = 2130839988;
    public static final int emoji_u1f488 = 2130839989;
    public static final int emoji_u1f489 = 2130839990;
    public static final int emoji_u1f48a = 2130839991;
    public static final int emoji_u1f48b = 2130839992;
    public static final int emoji_u1f48c = 2130839993;
    public static final int emoji_u1f48d = 2130839994;
    public static final int emoji_u1f48e = 2130839995;
    public static final int emoji_u1f48f = 2130839996;
    public static final int emoji_u1f490 = 2130839997;
    public static final int emoji_u1f491 = 2130839998;
    public static final int emoji_u1f492 = 2130839999;
    public static final int emoji_u1f493 = 2130840000;
    public static final int emoji_u1f494 = 2130840001;
    public static final int emoji_u1f495 = 2130840002;
    public static final int emoji_u1f496 = 2130840003;
    public static final int emoji_u1f497 = 2130840004;
    public static final int emoji_u1f498 = 2130840005;
    public static final int emoji_u1f499 = 2130840006;
    public static final int emoji_u1f49a = 2130840007;
    public static final int emoji_u1f49b = 2130840008;
    public static final int emoji_u1f49c = 2130840009;
    public static final int emoji_u1f49d = 2130840010;
    public static final int emoji_u1f49e = 2130840011;
    public static final int emoji_u1f49f = 2130840012;
    public static final int emoji_u1f4a0 = 2130840013;
    public static final int emoji_u1f4a1 = 2130840014;
    public static final int emoji_u1f4a2 = 2130840015;
    public static final int emoji_u1f4a3 = 2130840016;
    public static final int emoji_u1f4a4 = 2130840017;
    public static final int emoji_u1f4a5 = 2130840018;
    public static final int emoji_u1f4a6 = 2130840019;
    public static final int emoji_u1f4a7 = 2130840020;
    public static final int emoji_u1f4a8 = 2130840021;
    public static final int emoji_u1f4a9 = 2130840022;
    public static final int emoji_u1f4aa = 2130840023;
    public static final int emoji_u1f4ab = 2130840024;
    public static final int emoji_u1f4ac = 2130840025;
    public static final int emoji_u1f4ad = 2130840026;
    public static final int emoji_u1f4ae = 2130840027;
    public static final int emoji_u1f4af = 2130840028;
    public static final int emoji_u1f4b0 = 2130840029;
    public static final int emoji_u1f4b1 = 2130840030;
    public static final int emoji_u1f4b2 = 2130840031;
    public static final int emoji_u1f4b3 = 2130840032;
    public static final int emoji_u1f4b4 = 2130840033;
    public static final int emoji_u1f4b5 = 2130840034;
    public static final int emoji_u1f4b6 = 2130840035;
    public static final int emoji_u1f4b7 = 2130840036;
    public static final int emoji_u1f4b8 = 2130840037;
    public static final int emoji_u1f4b9 = 2130840038;
    public static final int emoji_u1f4ba = 2130840039;
    public static final int emoji_u1f4bb = 2130840040;
    public static final int emoji_u1f4bc = 2130840041;
    public static final int emoji_u1f4bd = 2130840042;
    public static final int emoji_u1f4be = 2130840043;
    public static final int emoji_u1f4bf = 2130840044;
    public static final int emoji_u1f4c0 = 2130840045;
    public static final int emoji_u1f4c1 = 2130840046;
    public static final int emoji_u1f4c2 = 2130840047;
    public static final int emoji_u1f4c3 = 2130840048;
    public static final int emoji_u1f4c4 = 2130840049;
    public static final int emoji_u1f4c5 = 2130840050;
    public static final int emoji_u1f4c6 = 2130840051;
    public static final int emoji_u1f4c7 = 2130840052;
    public static final int emoji_u1f4c8 = 2130840053;
    public static final int emoji_u1f4c9 = 2130840054;
    public static final int emoji_u1f4ca = 2130840055;
    public static final int emoji_u1f4cb = 2130840056;
    public static final int emoji_u1f4cc = 2130840057;
    public static final int emoji_u1f4cd = 2130840058;
    public static final int emoji_u1f4ce = 2130840059;
    public static final int emoji_u1f4cf = 2130840060;
    public static final int emoji_u1f4d0 = 2130840061;
    public static final int emoji_u1f4d1 = 2130840062;
    public static final int emoji_u1f4d2 = 2130840063;
    public static final int emoji_u1f4d3 = 2130840064;
    public static final int emoji_u1f4d4 = 2130840065;
    public static final int emoji_u1f4d5 = 2130840066;
    public static final int emoji_u1f4d6 = 2130840067;
    public static final int emoji_u1f4d7 = 2130840068;
    public static final int emoji_u1f4d8 = 2130840069;
    public static final int emoji_u1f4d9 = 2130840070;
    public static final int emoji_u1f4da = 2130840071;
    public static final int emoji_u1f4db = 2130840072;
    public static final int emoji_u1f4dc = 2130840073;
    public static final int emoji_u1f4dd = 2130840074;
    public static final int emoji_u1f4de = 2130840075;
    public static final int emoji_u1f4df = 2130840076;
    public static final int emoji_u1f4e0 = 2130840077;
    public static final int emoji_u1f4e1 = 2130840078;
    public static final int emoji_u1f4e2 = 2130840079;
    public static final int emoji_u1f4e3 = 2130840080;
    public static final int emoji_u1f4e4 = 2130840081;
    public static final int emoji_u1f4e5 = 2130840082;
    public static final int emoji_u1f4e6 = 2130840083;
    public static final int emoji_u1f4e7 = 2130840084;
    public static final int emoji_u1f4e8 = 2130840085;
    public static final int emoji_u1f4e9 = 2130840086;
    public static final int emoji_u1f4ea = 2130840087;
    public static final int emoji_u1f4eb = 2130840088;
    public static final int emoji_u1f4ec = 2130840089;
    public static final int emoji_u1f4ed = 2130840090;
    public static final int emoji_u1f4ee = 2130840091;
    public static final int emoji_u1f4ef = 2130840092;
    public static final int emoji_u1f4f0 = 2130840093;
    public static final int emoji_u1f4f1 = 2130840094;
    public static final int emoji_u1f4f2 = 2130840095;
    public static final int emoji_u1f4f3 = 2130840096;
    public static final int emoji_u1f4f4 = 2130840097;
    public static final int emoji_u1f4f5 = 2130840098;
    public static final int emoji_u1f4f6 = 2130840099;
    public static final int emoji_u1f4f7 = 2130840100;
    /**
     * emoji_u1f4f7 is 2130840100 and emoji_u1f4f9 is 2130840101; a missing suffix in the names
     * does not open a gap in the values.
     */
    public static final int emoji_u1f4f9 = 2130840101;
    public static final int emoji_u1f4fa = 2130840102;
    public static final int emoji_u1f4fb = 2130840103;
    public static final int emoji_u1f4fc = 2130840104;
    /**
     * At 2130840105, one above emoji_u1f4fc (2130840104), the run crosses into the u1f5 names with
     * no break in value.
     */
    public static final int emoji_u1f500 = 2130840105;
    public static final int emoji_u1f501 = 2130840106;
    public static final int emoji_u1f502 = 2130840107;
    public static final int emoji_u1f503 = 2130840108;
    public static final int emoji_u1f504 = 2130840109;
    public static final int emoji_u1f505 = 2130840110;
    public static final int emoji_u1f506 = 2130840111;
    public static final int emoji_u1f507 = 2130840112;
    public static final int emoji_u1f508 = 2130840113;
    public static final int emoji_u1f509 = 2130840114;
    public static final int emoji_u1f50a = 2130840115;
    public static final int emoji_u1f50b = 2130840116;
    public static final int emoji_u1f50c = 2130840117;
    public static final int emoji_u1f50d = 2130840118;
    public static final int emoji_u1f50e = 2130840119;
    public static final int emoji_u1f50f = 2130840120;
    public static final int emoji_u1f510 = 2130840121;
    public static final int emoji_u1f511 = 2130840122;
    public static final int emoji_u1f512 = 2130840123;
    public static final int emoji_u1f513 = 2130840124;
    public static final int emoji_u1f514 = 2130840125;
    public static final int emoji_u1f515 = 2130840126;
    public static final int emoji_u1f516 = 2130840127;
    public static final int emoji_u1f517 = 2130840128;
    public static final int emoji_u1f518 = 2130840129;
    public static final int emoji_u1f519 = 2130840130;
    public static final int emoji_u1f51a = 2130840131;
    public static final int emoji_u1f51b = 2130840132;
    public static final int emoji_u1f51c = 2130840133;
    public static final int emoji_u1f51d = 2130840134;
    public static final int emoji_u1f51e = 2130840135;
    public static final int emoji_u1f51f = 2130840136;
    public static final int emoji_u1f520 = 2130840137;
    public static final int emoji_u1f521 = 2130840138;
    public static final int emoji_u1f522 = 2130840139;
    public static final int emoji_u1f523 = 2130840140;
    public static final int emoji_u1f524 = 2130840141;
    public static final int emoji_u1f525 = 2130840142;
    public static final int emoji_u1f526 = 2130840143;
    public static final int emoji_u1f527 = 2130840144;
    public static final int emoji_u1f528 = 2130840145;
    public static final int emoji_u1f529 = 2130840146;
    public static final int emoji_u1f52a = 2130840147;
    public static final int emoji_u1f52b = 2130840148;
    public static final int emoji_u1f52c = 2130840149;
    public static final int emoji_u1f52d = 2130840150;
    public static final int emoji_u1f52e = 2130840151;
    public static final int emoji_u1f52f = 2130840152;
    public static final int emoji_u1f530 = 2130840153;
    public static final int emoji_u1f531 = 2130840154;
    public static final int emoji_u1f532 = 2130840155;
    public static final int emoji_u1f533 = 2130840156;
    public static final int emoji_u1f534 = 2130840157;
    public static final int emoji_u1f535 = 2130840158;
    public static final int emoji_u1f536 = 2130840159;
    public static final int emoji_u1f537 = 2130840160;
    public static final int emoji_u1f538 = 2130840161;
    public static final int emoji_u1f539 = 2130840162;
    public static final int emoji_u1f53a = 2130840163;
    public static final int emoji_u1f53b = 2130840164;
    public static final int emoji_u1f53c = 2130840165;
    public static final int emoji_u1f53d = 2130840166;
    /**
     * emoji_u1f53d is 2130840166 and emoji_u1f550 is 2130840167, so this long jump in names is
     * again a step of one in value.
     */
    public static final int emoji_u1f550 = 2130840167;
    public static final int emoji_u1f551 = 2130840168;
    public static final int emoji_u1f552 = 2130840169;
    public static final int emoji_u1f553 = 2130840170;
    public static final int emoji_u1f554 = 2130840171;
    public static final int emoji_u1f555 = 2130840172;
    public static final int emoji_u1f556 = 2130840173;
    public static final int emoji_u1f557 = 2130840174;
    public static final int emoji_u1f558 = 2130840175;
    public static final int emoji_u1f559 = 2130840176;
    public static final int emoji_u1f55a = 2130840177;
    public static final int emoji_u1f55b = 2130840178;
    public static final int emoji_u1f55c = 2130840179;
    public static final int emoji_u1f55d = 2130840180;
    public static final int emoji_u1f55e = 2130840181;
    public static final int emoji_u1f55f = 2130840182;
    public static final int emoji_u1f560 = 2130840183;
    public static final int emoji_u1f561 = 2130840184;
    public static final int emoji_u1f562 = 2130840185;
    public static final int emoji_u1f563 = 2130840186;
    public static final int emoji_u1f564 = 2130840187;
    public static final int emoji_u1f565 = 2130840188;
    public static final int emoji_u1f566 = 2130840189;
    public static final int emoji_u1f567 = 2130840190;
    /**
     * 2130840191, straight after emoji_u1f567 at 2130840190.
     */
    public static final int emoji_u1f5fb = 2130840191;
    public static final int emoji_u1f5fc = 2130840192;
    public static final int emoji_u1f5fd = 2130840193;
    public static final int emoji_u1f5fe = 2130840194;
    public static final int emoji_u1f5ff = 2130840195;
    /**
     * 2130840196 starts the u1f6 names, straight after emoji_u1f5ff at 2130840195; the values
     * continue by one per line through the u1f64f names.
     */
    public static final int emoji_u1f600 = 2130840196;
    public static final int emoji_u1f601 = 2130840197;
    public static final int emoji_u1f602 = 2130840198;
    public static final int emoji_u1f603 = 2130840199;
    public static final int emoji_u1f604 = 2130840200;
    public static final int emoji_u1f605 = 2130840201;
    public static final int emoji_u1f606 = 2130840202;
    public static final int emoji_u1f607 = 2130840203;
    public static final int emoji_u1f608 = 2130840204;
    public static final int emoji_u1f609 = 2130840205;
    public static final int emoji_u1f60a = 2130840206;
    public static final int emoji_u1f60b = 2130840207;
    public static final int emoji_u1f60c = 2130840208;
    public static final int emoji_u1f60d = 2130840209;
    public static final int emoji_u1f60e = 2130840210;
    public static final int emoji_u1f60f = 2130840211;
    public static final int emoji_u1f610 = 2130840212;
    public static final int emoji_u1f611 = 2130840213;
    public static final int emoji_u1f612 = 2130840214;
    public static final int emoji_u1f613 = 2130840215;
    public static final int emoji_u1f614 = 2130840216;
    public static final int emoji_u1f615 = 2130840217;
    public static final int emoji_u1f616 = 2130840218;
    public static final int emoji_u1f617 = 2130840219;
    public static final int emoji_u1f618 = 2130840220;
    public static final int emoji_u1f619 = 2130840221;
    public static final int emoji_u1f61a = 2130840222;
    public static final int emoji_u1f61b = 2130840223;
    public static final int emoji_u1f61c = 2130840224;
    public static final int emoji_u1f61d = 2130840225;
    public static final int emoji_u1f61e = 2130840226;
    public static final int emoji_u1f61f = 2130840227;
    public static final int emoji_u1f620 = 2130840228;
    public static final int emoji_u1f621 = 2130840229;
    public static final int emoji_u1f622 = 2130840230;
    public static final int emoji_u1f623 = 2130840231;
    public static final int emoji_u1f624 = 2130840232;
    public static final int emoji_u1f625 = 2130840233;
    public static final int emoji_u1f626 = 2130840234;
    public static final int emoji_u1f627 = 2130840235;
    public static final int emoji_u1f628 = 2130840236;
    public static final int emoji_u1f629 = 2130840237;
    public static final int emoji_u1f62a = 2130840238;
    public static final int emoji_u1f62b = 2130840239;
    public static final int emoji_u1f62c = 2130840240;
    public static final int emoji_u1f62d = 2130840241;
    public static final int emoji_u1f62e = 2130840242;
    public static final int emoji_u1f62f = 2130840243;
    public static final int emoji_u1f630 = 2130840244;
    public static final int emoji_u1f631 = 2130840245;
    public static final int emoji_u1f632 = 2130840246;
    public static final int emoji_u1f633 = 2130840247;
    public static final int emoji_u1f634 = 2130840248;
    public static final int emoji_u1f635 = 2130840249;
    public static final int emoji_u1f636 = 2130840250;
    public static final int emoji_u1f637 = 2130840251;
    public static final int emoji_u1f638 = 2130840252;
    public static final int emoji_u1f639 = 2130840253;
    public static final int emoji_u1f63a = 2130840254;
    public static final int emoji_u1f63b = 2130840255;
    public static final int emoji_u1f63c = 2130840256;
    public static final int emoji_u1f63d = 2130840257;
    public static final int emoji_u1f63e = 2130840258;
    public static final int emoji_u1f63f = 2130840259;
    public static final int emoji_u1f640 = 2130840260;
    /**
     * emoji_u1f640 is 2130840260 and emoji_u1f645 is 2130840261; the four skipped names have no
     * reserved numbers.
     */
    public static final int emoji_u1f645 = 2130840261;
    public static final int emoji_u1f646 = 2130840262;
    public static final int emoji_u1f647 = 2130840263;
    public static final int emoji_u1f648 = 2130840264;
    public static final int emoji_u1f649 = 2130840265;
    public static final int emoji_u1f64a = 2130840266;
    public static final int emoji_u1f64b = 2130840267;
    public static final int emoji_u1f64c = 2130840268;
    public static final int emoji_u1f64d = 2130840269;
    public static final int emoji_u1f64e = 2130840270;
    public static final int emoji_u1f64f = 2130840271;
    /**
     * 2130840272, one above emoji_u1f64f at 2130840271, again crossing a jump in the names without
     * a gap in value.
     */
    public static final int emoji_u1f680 = 2130840272;
    public static final int emoji_u1f681 = 2130840273;
    public static final int emoji_u1f682 = 2130840274;
    public static final int emoji_u1f683 = 2130840275;
    public static final int emoji_u1f684 = 2130840276;
    public static final int emoji_u1f685 = 2130840277;
    public static final int emoji_u1f686 = 2130840278;
    public static final int emoji_u1f687 = 2130840279;
    public static final int emoji_u1f688 = 2130840280;
    public static final int emoji_u1f689 = 2130840281;
    public static final int emoji_u1f68a = 2130840282;
    public static final int emoji_u1f68b = 2130840283;
    public static final int emoji_u1f68c = 2130840284;
    public static final int emoji_u1f68d = 2130840285;
    public static final int emoji_u1f68e = 2130840286;
    public static final int emoji_u1f68f = 2130840287;
    public static final int emoji_u1f690 = 2130840288;
    public static final int emoji_u1f691 = 2130840289;
    public static final int emoji_u1f692 = 2130840290;
    public static final int emoji_u1f693 = 2130840291;
    public static final int emoji_u1f694 = 2130840292;
    public static final int emoji_u1f695 = 2130840293;
    public static final int emoji_u1f696 = 2130840294;
    public static final int emoji_u1f697 = 2130840295;
    public static final int emoji_u1f698 = 2130840296;
    public static final int emoji_u1f699 = 2130840297;
    public static final int emoji_u1f69a = 2130840298;
    public static final int emoji_u1f69b = 2130840299;
    public static final int emoji_u1f69c = 2130840300;
    public static final int emoji_u1f69d = 2130840301;
    public static final int emoji_u1f69e = 2130840302;
    public static final int emoji_u1f69f = 2130840303;
    public static final int emoji_u1f6a0 = 2130840304;
    public static final int emoji_u1f6a1 = 2130840305;
    public static final int emoji_u1f6a2 = 2130840306;
    public static final int emoji_u1f6a3 = 2130840307;
    public static final int emoji_u1f6a4 = 2130840308;
    public static final int emoji_u1f6a5 = 2130840309;
    public static final int emoji_u1f6a6 = 2130840310;
    public static final int emoji_u1f6a7 = 2130840311;
    public static final int emoji_u1f6a8 = 2130840312;
    public static final int emoji_u1f6a9 = 2130840313;
    public static final int emoji_u1f6aa = 2130840314;
    public static final int emoji_u1f6ab = 2130840315;
    public static final int emoji_u1f6ac = 2130840316;
    public static final int emoji_u1f6ad = 2130840317;
    public static final int emoji_u1f6ae = 2130840318;
    public static final int emoji_u1f6af = 2130840319;
    public static final int emoji_u1f6b0 = 2130840320;
    public static final int emoji_u1f6b1 = 2130840321;
    public static final int emoji_u1f6b2 = 2130840322;
    public static final int emoji_u1f6b3 = 2130840323;
    public static final int emoji_u1f6b4 = 2130840324;
    public static final int emoji_u1f6b5 = 2130840325;
    public static final int emoji_u1f6b6 = 2130840326;
    public static final int emoji_u1f6b7 = 2130840327;
    public static final int emoji_u1f6b8 = 2130840328;
    public static final int emoji_u1f6b9 = 2130840329;
    public static final int emoji_u1f6ba = 2130840330;
    public static final int emoji_u1f6bb = 2130840331;
    public static final int emoji_u1f6bc = 2130840332;
    public static final int emoji_u1f6bd = 2130840333;
    public static final int emoji_u1f6be = 2130840334;
    public static final int emoji_u1f6bf = 2130840335;
    public static final int emoji_u1f6c0 = 2130840336;
    public static final int emoji_u1f6c1 = 2130840337;
    public static final int emoji_u1f6c2 = 2130840338;
    public static final int emoji_u1f6c3 = 2130840339;
    public static final int emoji_u1f6c4 = 2130840340;
    /**
     * Last of the main run at 2130840341. The next value, 2130840342, is emoji_u2002 near the top
     * of the class, so the main run and that small block meet here by number rather than by
     * position.
     */
    public static final int emoji_u1f6c5 = 2130840341;
    /**
     * emoji_u3297 and emoji_u3299 are 2130840460 and 2130840461. By value they come right after
     * emoji_u303d (2130840459), declared further down, and right before emoji_ufe4e5 (2130840462).
     */
    public static final int emoji_u3297 = 2130840460;
    public static final int emoji_u3299 = 2130840461;
    /**
     * Continues at 2130840345, one above emoji_u2005 (2130840344) declared near the top of the
     * class. This run goes up to emoji_u303d at 2130840459, with emoji_u20e3 and emoji_u2762
     * filling their slots from their own lines.
     */
    public static final int emoji_u203c = 2130840345;
    public static final int emoji_u2049 = 2130840346;
    /**
     * 2130840348; the value 2130840347 between this and emoji_u2049 belongs to emoji_u20e3,
     * declared near the top of the class.
     */
    public static final int emoji_u2122 = 2130840348;
    public static final int emoji_u2139 = 2130840349;
    public static final int emoji_u2194 = 2130840350;
    public static final int emoji_u2195 = 2130840351;
    public static final int emoji_u2196 = 2130840352;
    public static final int emoji_u2197 = 2130840353;
    public static final int emoji_u2198 = 2130840354;
    public static final int emoji_u2199 = 2130840355;
    public static final int emoji_u21a9 = 2130840356;
    public static final int emoji_u21aa = 2130840357;
    public static final int emoji_u231a = 2130840358;
    public static final int emoji_u231b = 2130840359;
    public static final int emoji_u23e9 = 2130840360;
    public static final int emoji_u23ea = 2130840361;
    public static final int emoji_u23eb = 2130840362;
    public static final int emoji_u23ec = 2130840363;
    public static final int emoji_u23f0 = 2130840364;
    public static final int emoji_u23f3 = 2130840365;
    public static final int emoji_u24c2 = 2130840366;
    public static final int emoji_u25aa = 2130840367;
    public static final int emoji_u25ab = 2130840368;
    public static final int emoji_u25b6 = 2130840369;
    public static final int emoji_u25c0 = 2130840370;
    public static final int emoji_u25fb = 2130840371;
    public static final int emoji_u25fc = 2130840372;
    public static final int emoji_u25fd = 2130840373;
    public static final int emoji_u25fe = 2130840374;
    public static final int emoji_u2600 = 2130840375;
    public static final int emoji_u2601 = 2130840376;
    public static final int emoji_u260e = 2130840377;
    public static final int emoji_u2611 = 2130840378;
    public static final int emoji_u2614 = 2130840379;
    public static final int emoji_u2615 = 2130840380;
    public static final int emoji_u261d = 2130840381;
    public static final int emoji_u263a = 2130840382;
    public static final int emoji_u2648 = 2130840383;
    public static final int emoji_u2649 = 2130840384;
    public static final int emoji_u264a = 2130840385;
    public static final int emoji_u264b = 2130840386;
    public static final int emoji_u264c = 2130840387;
    public static final int emoji_u264d = 2130840388;
    public static final int emoji_u264e = 2130840389;
    public static final int emoji_u264f = 2130840390;
    public static final int emoji_u2650 = 2130840391;
    public static final int emoji_u2651 = 2130840392;
    public static final int emoji_u2652 = 2130840393;
    public static final int emoji_u2653 = 2130840394;
    public static final int emoji_u2660 = 2130840395;
    public static final int emoji_u2663 = 2130840396;
    public static final int emoji_u2665 = 2130840397;
    public static final int emoji_u2666 = 2130840398;
    public static final int emoji_u2668 = 2130840399;
    public static final int emoji_u267b = 2130840400;
    public static final int emoji_u267f = 2130840401;
    public static final int emoji_u2693 = 2130840402;
    public static final int emoji_u26a0 = 2130840403;
    public static final int emoji_u26a1 = 2130840404;
    public static final int emoji_u26aa = 2130840405;
    public static final int emoji_u26ab = 2130840406;
    public static final int emoji_u26bd = 2130840407;
    public static final int emoji_u26be = 2130840408;
    public static final int emoji_u26c4 = 2130840409;
    public static final int emoji_u26c5 = 2130840410;
    public static final int emoji_u26ce = 2130840411;
    public static final int emoji_u26d4 = 2130840412;
    public static final int emoji_u26ea = 2130840413;
    public static final int emoji_u26f2 = 2130840414;
    public static final int emoji_u26f3 = 2130840415;
    public static final int emoji_u26f5 = 2130840416;
    public static final int emoji_u26fa = 2130840417;
    public static final int emoji_u26fd = 2130840418;
    public static final int emoji_u2702 = 2130840419;
    public static final int emoji_u2705 = 2130840420;
    public static final int emoji_u2708 = 2130840421;
    public static final int emoji_u2709 = 2130840422;
    public static final int emoji_u270a = 2130840423;
    public static final int emoji_u270b = 2130840424;
    public static final int emoji_u270c = 2130840425;
    public static final int emoji_u270f = 2130840426;
    public static final int emoji_u2712 = 2130840427;
    public static final int emoji_u2714 = 2130840428;
    public static final int emoji_u2716 = 2130840429;
    public static final int emoji_u2728 = 2130840430;
    public static final int emoji_u2733 = 2130840431;
    public static final int emoji_u2734 = 2130840432;
    public static final int emoji_u2744 = 2130840433;
    public static final int emoji_u2747 = 2130840434;
    public static final int emoji_u274c = 2130840435;
    public static final int emoji_u274e = 2130840436;
    public static final int emoji_u2753 = 2130840437;
    public static final int emoji_u2754 = 2130840438;
    public static final int emoji_u2755 = 2130840439;
    /**
     * emoji_u2757 is 2130840440 and the next line's emoji_u2764 is 2130840442; 2130840441 is
     * emoji_u2762, declared near the top of the class.
     */
    public static final int emoji_u2757 = 2130840440;
    public static final int emoji_u2764 = 2130840442;
    public static final int emoji_u2795 = 2130840443;
    public static final int emoji_u2796 = 2130840444;
    public static final int emoji_u2797 = 2130840445;
    public static final int emoji_u27a1 = 2130840446;
    public static final int emoji_u27b0 = 2130840447;
    public static final int emoji_u27bf = 2130840448;
    public static final int emoji_u2934 = 2130840449;
    public static final int emoji_u2935 = 2130840450;
    public static final int emoji_u2b05 = 2130840451;
    public static final int emoji_u2b06 = 2130840452;
    public static final int emoji_u2b07 = 2130840453;
    public static final int emoji_u2b1b = 2130840454;
    public static final int emoji_u2b1c = 2130840455;
    public static final int emoji_u2b50 = 2130840456;
    public static final int emoji_u2b55 = 2130840457;
    /**
     * The two last lines of the run, 2130840458 and 2130840459. The values after them belong to
     * emoji_u3297 and emoji_u3299, declared above, and then to the emoji_ufe names below.
     */
    public static final int emoji_u3030 = 2130840458;
    public static final int emoji_u303d = 2130840459;
    /**
     * The six plain category icon names, spaced three apart: 2130840575, 2130840578, 2130840581,
     * 2130840584, 2130840587 and 2130840590. Each sits one below its _activated partner declared
     * near the top of the class, so every category owns three consecutive numbers.
     */
    public static final int ic_emoji_nature_light = 2130840575;
    public static final int ic_emoji_objects_light = 2130840578;
    public static final int ic_emoji_people_light = 2130840581;
    public static final int ic_emoji_places_light = 2130840584;
    public static final int ic_emoji_recent_light = 2130840587;
    public static final int ic_emoji_symbols_light = 2130840590;
    /**
     * Starts the emoji_ufe group at 2130840462, one above emoji_u3299. The ten names through
     * emoji_ufe4ee take 2130840462 to 2130840471.
     */
    public static final int emoji_ufe4e5 = 2130840462;
    public static final int emoji_ufe4e6 = 2130840463;
    public static final int emoji_ufe4e7 = 2130840464;
    public static final int emoji_ufe4e8 = 2130840465;
    public static final int emoji_ufe4e9 = 2130840466;
    public static final int emoji_ufe4ea = 2130840467;
    public static final int emoji_ufe4eb = 2130840468;
    public static final int emoji_ufe4ec = 2130840469;
    public static final int emoji_ufe4ed = 2130840470;
    public static final int emoji_ufe4ee = 2130840471;
    /**
     * Jumps in the names again without a gap in value: emoji_ufe4ee is 2130840471, emoji_ufe82c is
     * 2130840472 and emoji_ufe82e is 2130840473, with no ufe82d line.
     */
    public static final int emoji_ufe82c = 2130840472;
    public static final int emoji_ufe82e = 2130840473;
    public static final int emoji_ufe82f = 2130840474;
    public static final int emoji_ufe830 = 2130840475;
    public static final int emoji_ufe831 = 2130840476;
    public static final int emoji_ufe832 = 2130840477;
    public static final int emoji_ufe833 = 2130840478;
    public static final int emoji_ufe834 = 2130840479;
    public static final int emoji_ufe835 = 2130840480;
    public static final int emoji_ufe836 = 2130840481;
    /**
     * At 2130840482, the highest value among the emoji_ names in this holder; the lowest is
     * emoji_u00a9 at 2130839607.
     */
    public static final int emoji_ufe837 = 2130840482;
  }

  /**
   * View identifiers, declared in alphabetical order, which is not value order: pager is lowest at
   * 2131886234, then imageView at 2131886572, gridview at 2131886804, and tabs, back_space and
   * no_recent at 2131886806, 2131886807 and 2131886808.
   */
  public static final class EmojiViewIds {
    public static final int back_space = 2131886807;
    public static final int gridview = 2131886804;
    /**
     * The only camel-case name among these fields; the field is referenced exactly as spelled, so
     * renaming it to match the others breaks every caller at compile time.
     */
    public static final int imageView = 2131886572;
    /**
     * 2131886808, one above back_space, making tabs, back_space and no_recent three consecutive
     * values even though they are not adjacent in the declarations.
     */
    public static final int no_recent = 2131886808;
    public static final int pager = 2131886234;
    public static final int tabs = 2131886806;
  }

  /**
   * Layout identifiers 2130968750, 2130968751, 2130968753 and 2130968754, ascending with
   * declaration order. emoji_recent repeats a simple name from EmojiStringIds, so the holder class
   * decides which identifier a reference means.
   */
  public static final class EmojiLayoutIds {
    public static final int emoji_cell = 2130968750;
    public static final int emoji_gridview = 2130968751;
    public static final int emoji_layout = 2130968753;
    public static final int emoji_recent = 2130968754;
  }

  /**
   * Index constants for the PagerSlidingTabStrip array at the end of this holder. The indices 2,
   * 5, 0, 3, 7, 9, 8, 6, 10, 1 and 4 together use each of 0 through 10 exactly once, so every one
   * of the eleven slots has a name. The fields are listed alphabetically, not by index.
   */
  public static final class PagerStripStyleable {
    /**
     * Selects slot 2 of the array, which holds 2130772455.
     */
    public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
    /**
     * Index 0, the first slot: PagerSlidingTabStrip[PagerSlidingTabStrip_pstsIndicatorColor] reads
     * 2130772453.
     */
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
    /**
     * Index 9: PagerSlidingTabStrip[9] is 2130772462, the second-to-last element.
     */
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
    /**
     * Index 10, the highest, which selects the last element, 2130772463. Any index above 10 would
     * throw ArrayIndexOutOfBoundsException on this eleven-element array.
     */
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
    /**
     * Index 1, giving 2130772454.
     */
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
    /**
     * Eleven values rising by one, so the element at index i is 2130772453 + i; for example, index
     * 4 (pstsUnderlineHeight) gives 2130772457. Unlike the int fields, this is not a compile-time
     * constant, so its first use initialises PagerStripStyleable. final fixes only the reference,
     * and every reader shares this one array instance. The index constants above must stay in step
     * with the element order here: reordering the literals changes what every named index returns.
     */
    public static final int[] PagerSlidingTabStrip = new int[] {
      2130772453, 2130772454, 2130772455, 2130772456, 2130772457,
      2130772458, 2130772459, 2130772460, 2130772461, 2130772462,
      2130772463
    };
  }
}
