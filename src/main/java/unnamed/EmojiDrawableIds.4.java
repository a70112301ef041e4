package unnamed;

/**
 * Holds int constants for drawable resources, grouped in one nested class. Each value is a
 * compile-time constant, so other classes copy it in when they are compiled; changing a value here
 * means recompiling every class that reads it.
 */
public final class EmojiDrawableIds {
    /**
     * All members are static and read by name, so this class is never instantiated. Fields are
     * declared in name order, but their numeric values do not follow that order, as the
     * notification entries below show.
     */
    public static final class Drawable2 {
        /**
         * Names follow one pattern: emoji_one_ then one or more lowercase hex groups joined by
         * underscores, with no leading zeros (emoji_one_203c, not emoji_one_0203c). Code that
         * builds a field name from text and looks it up must produce exactly this form, or the
         * lookup finds nothing.
         */
        public static final int emoji_one_1f646_1f3ff;
        /**
         * A base name with no suffix, like this one, is separate from its suffixed forms.
         * emoji_one_1f647 sits next to emoji_one_1f647_1f3fb through emoji_one_1f647_1f3ff, and
         * each of those six names is a field of its own.
         */
        public static final int emoji_one_1f647;
        public static final int emoji_one_1f647_1f3fb;
        public static final int emoji_one_1f647_1f3fc;
        public static final int emoji_one_1f647_1f3fd;
        public static final int emoji_one_1f647_1f3fe;
        public static final int emoji_one_1f647_1f3ff;
        /**
         * Not every base has suffixed forms. emoji_one_1f648, emoji_one_1f649 and emoji_one_1f64a
         * have none, so a caller that adds a suffix to a base name must handle the name not
         * existing.
         */
        public static final int emoji_one_1f648;
        public static final int emoji_one_1f649;
        public static final int emoji_one_1f64a;
        public static final int emoji_one_1f64b;
        public static final int emoji_one_1f64b_1f3fb;
        public static final int emoji_one_1f64b_1f3fc;
        public static final int emoji_one_1f64b_1f3fd;
        public static final int emoji_one_1f64b_1f3fe;
        public static final int emoji_one_1f64b_1f3ff;
        public static final int emoji_one_1f64c;
        public static final int emoji_one_1f64c_1f3fb;
        public static final int emoji_one_1f64c_1f3fc;
        public static final int emoji_one_1f64c_1f3fd;
        public static final int emoji_one_1f64c_1f3fe;
        public static final int emoji_one_1f64c_1f3ff;
        public static final int emoji_one_1f64d;
        public static final int emoji_one_1f64d_1f3fb;
        public static final int emoji_one_1f64d_1f3fc;
        public static final int emoji_one_1f64d_1f3fd;
        public static final int emoji_one_1f64d_1f3fe;
        public static final int emoji_one_1f64d_1f3ff;
        public static final int emoji_one_1f64e;
        public static final int emoji_one_1f64e_1f3fb;
        public static final int emoji_one_1f64e_1f3fc;
        public static final int emoji_one_1f64e_1f3fd;
        public static final int emoji_one_1f64e_1f3fe;
        public static final int emoji_one_1f64e_1f3ff;
        public static final int emoji_one_1f64f;
        public static final int emoji_one_1f64f_1f3fb;
        public static final int emoji_one_1f64f_1f3fc;
        public static final int emoji_one_1f64f_1f3fd;
        public static final int emoji_one_1f64f_1f3fe;
        public static final int emoji_one_1f64f_1f3ff;
        public static final int emoji_one_1f680;
        public static final int emoji_one_1f681;
        public static final int emoji_one_1f682;
        public static final int emoji_one_1f683;
        public static final int emoji_one_1f684;
        public static final int emoji_one_1f685;
        public static final int emoji_one_1f686;
        public static final int emoji_one_1f687;
        public static final int emoji_one_1f688;
        public static final int emoji_one_1f689;
        public static final int emoji_one_1f68a;
        public static final int emoji_one_1f68b;
        public static final int emoji_one_1f68c;
        public static final int emoji_one_1f68d;
        public static final int emoji_one_1f68e;
        public static final int emoji_one_1f68f;
        public static final int emoji_one_1f690;
        public static final int emoji_one_1f691;
        public static final int emoji_one_1f692;
        public static final int emoji_one_1f693;
        public static final int emoji_one_1f694;
        public static final int emoji_one_1f695;
        public static final int emoji_one_1f696;
        public static final int emoji_one_1f697;
        public static final int emoji_one_1f698;
        public static final int emoji_one_1f699;
        public static final int emoji_one_1f69a;
        public static final int emoji_one_1f69b;
        public static final int emoji_one_1f69c;
        public static final int emoji_one_1f69d;
        public static final int emoji_one_1f69e;
        public static final int emoji_one_1f69f;
        public static final int emoji_one_1f6a0;
        public static final int emoji_one_1f6a1;
        public static final int emoji_one_1f6a2;
        public static final int emoji_one_1f6a3;
        public static final int emoji_one_1f6a3_1f3fb;
        public static final int emoji_one_1f6a3_1f3fc;
        public static final int emoji_one_1f6a3_1f3fd;
        public static final int emoji_one_1f6a3_1f3fe;
        public static final int emoji_one_1f6a3_1f3ff;
        public static final int emoji_one_1f6a4;
        public static final int emoji_one_1f6a5;
        public static final int emoji_one_1f6a6;
        public static final int emoji_one_1f6a7;
        public static final int emoji_one_1f6a8;
        public static final int emoji_one_1f6a9;
        public static final int emoji_one_1f6aa;
        public static final int emoji_one_1f6ab;
        public static final int emoji_one_1f6ac;
        public static final int emoji_one_1f6ad;
        public static final int emoji_one_1f6ae;
        public static final int emoji_one_1f6af;
        public static final int emoji_one_1f6b0;
        public static final int emoji_one_1f6b1;
        public static final int emoji_one_1f6b2;
        public static final int emoji_one_1f6b3;
        public static final int emoji_one_1f6b4;
        public static final int emoji_one_1f6b4_1f3fb;
        public static final int emoji_one_1f6b4_1f3fc;
        public static final int emoji_one_1f6b4_1f3fd;
        public static final int emoji_one_1f6b4_1f3fe;
        public static final int emoji_one_1f6b4_1f3ff;
        public static final int emoji_one_1f6b5;
        public static final int emoji_one_1f6b5_1f3fb;
        public static final int emoji_one_1f6b5_1f3fc;
        public static final int emoji_one_1f6b5_1f3fd;
        public static final int emoji_one_1f6b5_1f3fe;
        public static final int emoji_one_1f6b5_1f3ff;
        public static final int emoji_one_1f6b6;
        public static final int emoji_one_1f6b6_1f3fb;
        public static final int emoji_one_1f6b6_1f3fc;
        public static final int emoji_one_1f6b6_1f3fd;
        public static final int emoji_one_1f6b6_1f3fe;
        public static final int emoji_one_1f6b6_1f3ff;
        public static final int emoji_one_1f6b7;
        public static final int emoji_one_1f6b8;
        public static final int emoji_one_1f6b9;
        public static final int emoji_one_1f6ba;
        public static final int emoji_one_1f6bb;
        public static final int emoji_one_1f6bc;
        public static final int emoji_one_1f6bd;
        public static final int emoji_one_1f6be;
        public static final int emoji_one_1f6bf;
        public static final int emoji_one_1f6c0;
        public static final int emoji_one_1f6c0_1f3fb;
        public static final int emoji_one_1f6c0_1f3fc;
        public static final int emoji_one_1f6c0_1f3fd;
        public static final int emoji_one_1f6c0_1f3fe;
        public static final int emoji_one_1f6c0_1f3ff;
        public static final int emoji_one_1f6c1;
        public static final int emoji_one_1f6c2;
        public static final int emoji_one_1f6c3;
        public static final int emoji_one_1f6c4;
        public static final int emoji_one_1f6c5;
        /**
         * The hex groups are not contiguous. emoji_one_1f6c5 is followed by emoji_one_1f6cb, so
         * code must not step through a numeric range and expect a field for every value.
         */
        public static final int emoji_one_1f6cb;
        public static final int emoji_one_1f6cc;
        public static final int emoji_one_1f6cd;
        public static final int emoji_one_1f6ce;
        public static final int emoji_one_1f6cf;
        public static final int emoji_one_1f6d0;
        public static final int emoji_one_1f6d1;
        public static final int emoji_one_1f6d2;
        public static final int emoji_one_1f6e0;
        public static final int emoji_one_1f6e1;
        public static final int emoji_one_1f6e2;
        public static final int emoji_one_1f6e3;
        public static final int emoji_one_1f6e4;
        public static final int emoji_one_1f6e5;
        public static final int emoji_one_1f6e9;
        public static final int emoji_one_1f6eb;
        public static final int emoji_one_1f6ec;
        public static final int emoji_one_1f6f0;
        public static final int emoji_one_1f6f3;
        public static final int emoji_one_1f6f4;
        public static final int emoji_one_1f6f5;
        public static final int emoji_one_1f6f6;
        /**
         * The list jumps from the 1f6 groups to the 1f9 groups. Sorting by name keeps these apart,
         * and it also puts the five-digit names before the four-digit ones that start at
         * emoji_one_203c.
         */
        public static final int emoji_one_1f910;
        public static final int emoji_one_1f911;
        public static final int emoji_one_1f912;
        public static final int emoji_one_1f913;
        public static final int emoji_one_1f914;
        public static final int emoji_one_1f915;
        public static final int emoji_one_1f916;
        public static final int emoji_one_1f917;
        public static final int emoji_one_1f918;
        public static final int emoji_one_1f918_1f3fb;
        public static final int emoji_one_1f918_1f3fc;
        public static final int emoji_one_1f918_1f3fd;
        public static final int emoji_one_1f918_1f3fe;
        public static final int emoji_one_1f918_1f3ff;
        public static final int emoji_one_1f919;
        public static final int emoji_one_1f919_1f3fb;
        public static final int emoji_one_1f919_1f3fc;
        public static final int emoji_one_1f919_1f3fd;
        public static final int emoji_one_1f919_1f3fe;
        public static final int emoji_one_1f919_1f3ff;
        public static final int emoji_one_1f91a;
        public static final int emoji_one_1f91a_1f3fb;
        public static final int emoji_one_1f91a_1f3fc;
        public static final int emoji_one_1f91a_1f3fd;
        public static final int emoji_one_1f91a_1f3fe;
        public static final int emoji_one_1f91a_1f3ff;
        public static final int emoji_one_1f91b;
        public static final int emoji_one_1f91b_1f3fb;
        public static final int emoji_one_1f91b_1f3fc;
        public static final int emoji_one_1f91b_1f3fd;
        public static final int emoji_one_1f91b_1f3fe;
        public static final int emoji_one_1f91b_1f3ff;
        public static final int emoji_one_1f91c;
        public static final int emoji_one_1f91c_1f3fb;
        public static final int emoji_one_1f91c_1f3fc;
        public static final int emoji_one_1f91c_1f3fd;
        public static final int emoji_one_1f91c_1f3fe;
        public static final int emoji_one_1f91c_1f3ff;
        public static final int emoji_one_1f91d;
        public static final int emoji_one_1f91e;
        public static final int emoji_one_1f91e_1f3fb;
        public static final int emoji_one_1f91e_1f3fc;
        public static final int emoji_one_1f91e_1f3fd;
        public static final int emoji_one_1f91e_1f3fe;
        public static final int emoji_one_1f91e_1f3ff;
        public static final int emoji_one_1f920;
        public static final int emoji_one_1f921;
        public static final int emoji_one_1f922;
        public static final int emoji_one_1f923;
        public static final int emoji_one_1f924;
        public static final int emoji_one_1f925;
        /**
         * emoji_one_1f926 is not declared here, so emoji_one_1f925 is followed directly by
         * emoji_one_1f927.
         */
        public static final int emoji_one_1f927;
        public static final int emoji_one_1f930;
        public static final int emoji_one_1f930_1f3fb;
        public static final int emoji_one_1f930_1f3fc;
        public static final int emoji_one_1f930_1f3fd;
        public static final int emoji_one_1f930_1f3fe;
        public static final int emoji_one_1f930_1f3ff;
        public static final int emoji_one_1f933;
        public static final int emoji_one_1f933_1f3fb;
        public static final int emoji_one_1f933_1f3fc;
        public static final int emoji_one_1f933_1f3fd;
        public static final int emoji_one_1f933_1f3fe;
        public static final int emoji_one_1f933_1f3ff;
        public static final int emoji_one_1f934;
        public static final int emoji_one_1f934_1f3fb;
        public static final int emoji_one_1f934_1f3fc;
        public static final int emoji_one_1f934_1f3fd;
        public static final int emoji_one_1f934_1f3fe;
        public static final int emoji_one_1f934_1f3ff;
        public static final int emoji_one_1f935;
        public static final int emoji_one_1f935_1f3fb;
        public static final int emoji_one_1f935_1f3fc;
        public static final int emoji_one_1f935_1f3fd;
        public static final int emoji_one_1f935_1f3fe;
        public static final int emoji_one_1f935_1f3ff;
        public static final int emoji_one_1f936;
        public static final int emoji_one_1f936_1f3fb;
        public static final int emoji_one_1f936_1f3fc;
        public static final int emoji_one_1f936_1f3fd;
        public static final int emoji_one_1f936_1f3fe;
        public static final int emoji_one_1f936_1f3ff;
        public static final int emoji_one_1f93a;
        public static final int emoji_one_1f940;
        public static final int emoji_one_1f942;
        public static final int emoji_one_1f943;
        public static final int emoji_one_1f944;
        public static final int emoji_one_1f945;
        public static final int emoji_one_1f947;
        public static final int emoji_one_1f948;
        public static final int emoji_one_1f949;
        public static final int emoji_one_1f94a;
        public static final int emoji_one_1f94b;
        public static final int emoji_one_1f950;
        public static final int emoji_one_1f951;
        public static final int emoji_one_1f952;
        public static final int emoji_one_1f953;
        public static final int emoji_one_1f954;
        public static final int emoji_one_1f955;
        public static final int emoji_one_1f956;
        public static final int emoji_one_1f957;
        public static final int emoji_one_1f958;
        public static final int emoji_one_1f959;
        public static final int emoji_one_1f95a;
        public static final int emoji_one_1f95b;
        public static final int emoji_one_1f95c;
        public static final int emoji_one_1f95d;
        public static final int emoji_one_1f95e;
        public static final int emoji_one_1f980;
        public static final int emoji_one_1f981;
        public static final int emoji_one_1f982;
        public static final int emoji_one_1f983;
        public static final int emoji_one_1f984;
        public static final int emoji_one_1f985;
        public static final int emoji_one_1f986;
        public static final int emoji_one_1f987;
        public static final int emoji_one_1f988;
        public static final int emoji_one_1f989;
        public static final int emoji_one_1f98a;
        public static final int emoji_one_1f98b;
        public static final int emoji_one_1f98c;
        public static final int emoji_one_1f98d;
        public static final int emoji_one_1f98e;
        public static final int emoji_one_1f98f;
        public static final int emoji_one_1f990;
        public static final int emoji_one_1f991;
        public static final int emoji_one_1f9c0;
        public static final int emoji_one_203c;
        public static final int emoji_one_2049;
        public static final int emoji_one_2122;
        public static final int emoji_one_2139;
        public static final int emoji_one_2194;
        public static final int emoji_one_2195;
        public static final int emoji_one_2196;
        public static final int emoji_one_2197;
        public static final int emoji_one_2198;
        public static final int emoji_one_2199;
        public static final int emoji_one_21a9;
        public static final int emoji_one_21aa;
        public static final int emoji_one_231a;
        public static final int emoji_one_231b;
        public static final int emoji_one_2328;
        public static final int emoji_one_23e9;
        public static final int emoji_one_23ea;
        public static final int emoji_one_23eb;
        public static final int emoji_one_23ec;
        public static final int emoji_one_23ed;
        public static final int emoji_one_23ee;
        public static final int emoji_one_23ef;
        public static final int emoji_one_23f0;
        public static final int emoji_one_23f1;
        public static final int emoji_one_23f2;
        public static final int emoji_one_23f3;
        public static final int emoji_one_23f8;
        public static final int emoji_one_23f9;
        public static final int emoji_one_23fa;
        public static final int emoji_one_24c2;
        public static final int emoji_one_25aa;
        public static final int emoji_one_25ab;
        public static final int emoji_one_25b6;
        public static final int emoji_one_25c0;
        public static final int emoji_one_25fb;
        public static final int emoji_one_25fc;
        public static final int emoji_one_25fd;
        public static final int emoji_one_25fe;
        public static final int emoji_one_2600;
        public static final int emoji_one_2601;
        public static final int emoji_one_2602;
        public static final int emoji_one_2603;
        public static final int emoji_one_2604;
        public static final int emoji_one_260e;
        public static final int emoji_one_2611;
        public static final int emoji_one_2614;
        public static final int emoji_one_2615;
        public static final int emoji_one_2618;
        public static final int emoji_one_261d;
        public static final int emoji_one_261d_1f3fb;
        public static final int emoji_one_261d_1f3fc;
        public static final int emoji_one_261d_1f3fd;
        public static final int emoji_one_261d_1f3fe;
        public static final int emoji_one_261d_1f3ff;
        public static final int emoji_one_2620;
        public static final int emoji_one_2622;
        public static final int emoji_one_2623;
        public static final int emoji_one_2626;
        public static final int emoji_one_262a;
        public static final int emoji_one_262e;
        public static final int emoji_one_262f;
        public static final int emoji_one_2638;
        public static final int emoji_one_2639;
        public static final int emoji_one_263a;
        public static final int emoji_one_2648;
        public static final int emoji_one_2649;
        public static final int emoji_one_264a;
        public static final int emoji_one_264b;
        public static final int emoji_one_264c;
        public static final int emoji_one_264d;
        public static final int emoji_one_264e;
        public static final int emoji_one_264f;
        public static final int emoji_one_2650;
        public static final int emoji_one_2651;
        public static final int emoji_one_2652;
        public static final int emoji_one_2653;
        public static final int emoji_one_2660;
        public static final int emoji_one_2663;
        public static final int emoji_one_2665;
        public static final int emoji_one_2666;
        public static final int emoji_one_2668;
        public static final int emoji_one_267b;
        public static final int emoji_one_267f;
        public static final int emoji_one_2692;
        public static final int emoji_one_2693;
        public static final int emoji_one_2694;
        public static final int emoji_one_2696;
        public static final int emoji_one_2697;
        public static final int emoji_one_2699;
        public static final int emoji_one_269b;
        public static final int emoji_one_269c;
        public static final int emoji_one_26a0;
        public static final int emoji_one_26a1;
        public static final int emoji_one_26aa;
        public static final int emoji_one_26ab;
        public static final int emoji_one_26b0;
        public static final int emoji_one_26b1;
        public static final int emoji_one_26bd;
        public static final int emoji_one_26be;
        public static final int emoji_one_26c4;
        public static final int emoji_one_26c5;
        public static final int emoji_one_26c8;
        public static final int emoji_one_26ce;
        public static final int emoji_one_26cf;
        public static final int emoji_one_26d1;
        public static final int emoji_one_26d3;
        public static final int emoji_one_26d4;
        public static final int emoji_one_26e9;
        public static final int emoji_one_26ea;
        public static final int emoji_one_26f0;
        public static final int emoji_one_26f1;
        public static final int emoji_one_26f2;
        public static final int emoji_one_26f3;
        public static final int emoji_one_26f4;
        public static final int emoji_one_26f5;
        public static final int emoji_one_26f7;
        public static final int emoji_one_26f8;
        public static final int emoji_one_26f9;
        public static final int emoji_one_26f9_1f3fb;
        public static final int emoji_one_26f9_1f3fc;
        public static final int emoji_one_26f9_1f3fd;
        public static final int emoji_one_26f9_1f3fe;
        public static final int emoji_one_26f9_1f3ff;
        public static final int emoji_one_26fa;
        public static final int emoji_one_26fd;
        public static final int emoji_one_2702;
        public static final int emoji_one_2705;
        public static final int emoji_one_2708;
        public static final int emoji_one_2709;
        public static final int emoji_one_270a;
        public static final int emoji_one_270a_1f3fb;
        public static final int emoji_one_270a_1f3fc;
        public static final int emoji_one_270a_1f3fd;
        public static final int emoji_one_270a_1f3fe;
        public static final int emoji_one_270a_1f3ff;
        public static final int emoji_one_270b;
        public static final int emoji_one_270b_1f3fb;
        public static final int emoji_one_270b_1f3fc;
        public static final int emoji_one_270b_1f3fd;
        public static final int emoji_one_270b_1f3fe;
        public static final int emoji_one_270b_1f3ff;
        public static final int emoji_one_270c;
        public static final int emoji_one_270c_1f3fb;
        public static final int emoji_one_270c_1f3fc;
        public static final int emoji_one_270c_1f3fd;
        public static final int emoji_one_270c_1f3fe;
        public static final int emoji_one_270c_1f3ff;
        public static final int emoji_one_270d;
        public static final int emoji_one_270d_1f3fb;
        public static final int emoji_one_270d_1f3fc;
        public static final int emoji_one_270d_1f3fd;
        public static final int emoji_one_270d_1f3fe;
        public static final int emoji_one_270d_1f3ff;
        public static final int emoji_one_270f;
        public static final int emoji_one_2712;
        public static final int emoji_one_2714;
        public static final int emoji_one_2716;
        public static final int emoji_one_271d;
        public static final int emoji_one_2721;
        public static final int emoji_one_2728;
        public static final int emoji_one_2733;
        public static final int emoji_one_2734;
        public static final int emoji_one_2744;
        public static final int emoji_one_2747;
        public static final int emoji_one_274c;
        public static final int emoji_one_274e;
        public static final int emoji_one_2753;
        public static final int emoji_one_2754;
        public static final int emoji_one_2755;
        public static final int emoji_one_2757;
        public static final int emoji_one_2763;
        public static final int emoji_one_2764;
        public static final int emoji_one_2795;
        public static final int emoji_one_2796;
        public static final int emoji_one_2797;
        public static final int emoji_one_27a1;
        public static final int emoji_one_27b0;
        public static final int emoji_one_27bf;
        public static final int emoji_one_2934;
        public static final int emoji_one_2935;
        public static final int emoji_one_2b05;
        public static final int emoji_one_2b06;
        public static final int emoji_one_2b07;
        public static final int emoji_one_2b1b;
        public static final int emoji_one_2b1c;
        public static final int emoji_one_2b50;
        public static final int emoji_one_2b55;
        public static final int emoji_one_3030;
        public static final int emoji_one_303d;
        public static final int emoji_one_3297;
        public static final int emoji_one_3299;
        /**
         * These category names do not use the hex pattern, so code that reads the hex part of
         * every emoji_one_ field has to skip them.
         */
        public static final int emoji_one_category_activity;
        public static final int emoji_one_category_flags;
        public static final int emoji_one_category_foods;
        public static final int emoji_one_category_nature;
        public static final int emoji_one_category_objects;
        public static final int emoji_one_category_people;
        public static final int emoji_one_category_places;
        public static final int emoji_one_category_symbols;
        /**
         * From this entry on, each field has an explicit value. Each shown value appears only
         * once, so a value maps back to one field name.
         */
        public static final int emoji_recent = 0x7f020836;
        /**
         * The notification values mostly rise by one in declaration order, from 0x7f020e0f to
         * 0x7f020e16. Nothing here requires that, so no code should compute one id from another.
         */
        public static final int notification_action_background = 0x7f020e0f;
        public static final int notification_bg = 0x7f020e10;
        public static final int notification_bg_low = 0x7f020e11;
        public static final int notification_bg_low_normal = 0x7f020e12;
        public static final int notification_bg_low_pressed = 0x7f020e13;
        public static final int notification_bg_normal = 0x7f020e14;
        public static final int notification_bg_normal_pressed = 0x7f020e15;
        public static final int notification_icon_background = 0x7f020e16;
        /**
         * This value, 0x7f020e9d, and the next one, 0x7f020e9e, are well above their neighbours.
         * Sorting these fields by value therefore does not give the same order as sorting them by
         * name.
         */
        public static final int notification_template_icon_bg = 0x7f020e9d;
        public static final int notification_template_icon_low_bg = 0x7f020e9e;
        /**
         * 0x7f020e17 comes right after 0x7f020e16 in value order, even though two fields with
         * larger values are declared between them.
         */
        public static final int notification_tile_bg = 0x7f020e17;
        /**
         * This is the largest value in the rising run that 0x7f020e9d and 0x7f020e9e stand outside
         * of. Anyone adding a field should give it a value no other field uses, rather than taking
         * the next number after this one.
         */
        public static final int notify_panel_notification_icon_bg = 0x7f020e18;
    }
}
