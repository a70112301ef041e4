package unnamed;

/**
 * Holds one int id per emoji image, grouped in a nested class. Nothing in this class computes or
 * checks the ids. It only names them, so all meaning comes from the field names.
 */
public final class EmojiDrawableIds {
	/**
	 * Fields are listed in ascending order of their code point sequence, with tone and joiner
	 * variants right after their base. A new field should keep that order so that neighbours in
	 * the list stay neighbours in the sequence.
	 */
	public static final class Drawable2 {
		/**
		 * Each name is the fixed prefix emoji_one_ followed by the Unicode code points of one
		 * emoji in lowercase hexadecimal, joined by underscores in the order they appear in text.
		 * For example, 1f234 is the single code point U+1F234. A key built from text must use the
		 * same lowercase hex with no leading zeros, or the name lookup fails.
		 */
		public static final int emoji_one_1f234;
		public static final int emoji_one_1f235;
		public static final int emoji_one_1f236;
		public static final int emoji_one_1f237;
		public static final int emoji_one_1f238;
		public static final int emoji_one_1f239;
		public static final int emoji_one_1f23a;
		public static final int emoji_one_1f250;
		public static final int emoji_one_1f251;
		public static final int emoji_one_1f300;
		public static final int emoji_one_1f301;
		public static final int emoji_one_1f302;
		public static final int emoji_one_1f303;
		public static final int emoji_one_1f304;
		public static final int emoji_one_1f305;
		public static final int emoji_one_1f306;
		public static final int emoji_one_1f307;
		public static final int emoji_one_1f308;
		public static final int emoji_one_1f309;
		public static final int emoji_one_1f30a;
		public static final int emoji_one_1f30b;
		public static final int emoji_one_1f30c;
		public static final int emoji_one_1f30d;
		public static final int emoji_one_1f30e;
		public static final int emoji_one_1f30f;
		public static final int emoji_one_1f310;
		public static final int emoji_one_1f311;
		public static final int emoji_one_1f312;
		public static final int emoji_one_1f313;
		public static final int emoji_one_1f314;
		public static final int emoji_one_1f315;
		public static final int emoji_one_1f316;
		public static final int emoji_one_1f317;
		public static final int emoji_one_1f318;
		public static final int emoji_one_1f319;
		public static final int emoji_one_1f31a;
		public static final int emoji_one_1f31b;
		public static final int emoji_one_1f31c;
		public static final int emoji_one_1f31d;
		public static final int emoji_one_1f31e;
		public static final int emoji_one_1f31f;
		public static final int emoji_one_1f320;
		public static final int emoji_one_1f321;
		/**
		 * Code points are not contiguous: 1f322 and 1f323 have no field, so the list jumps from
		 * 1f321 to 1f324. Code that walks a range of code points must check whether each one has a
		 * field rather than assume every value in the range does.
		 */
		public static final int emoji_one_1f324;
		public static final int emoji_one_1f325;
		public static final int emoji_one_1f326;
		public static final int emoji_one_1f327;
		public static final int emoji_one_1f328;
		public static final int emoji_one_1f329;
		public static final int emoji_one_1f32a;
		public static final int emoji_one_1f32b;
		public static final int emoji_one_1f32c;
		public static final int emoji_one_1f32d;
		public static final int emoji_one_1f32e;
		public static final int emoji_one_1f32f;
		public static final int emoji_one_1f330;
		public static final int emoji_one_1f331;
		public static final int emoji_one_1f332;
		public static final int emoji_one_1f333;
		public static final int emoji_one_1f334;
		public static final int emoji_one_1f335;
		public static final int emoji_one_1f336;
		public static final int emoji_one_1f337;
		public static final int emoji_one_1f338;
		public static final int emoji_one_1f339;
		public static final int emoji_one_1f33a;
		public static final int emoji_one_1f33b;
		public static final int emoji_one_1f33c;
		public static final int emoji_one_1f33d;
		public static final int emoji_one_1f33e;
		public static final int emoji_one_1f33f;
		public static final int emoji_one_1f340;
		public static final int emoji_one_1f341;
		public static final int emoji_one_1f342;
		public static final int emoji_one_1f343;
		public static final int emoji_one_1f344;
		public static final int emoji_one_1f345;
		public static final int emoji_one_1f346;
		public static final int emoji_one_1f347;
		public static final int emoji_one_1f348;
		public static final int emoji_one_1f349;
		public static final int emoji_one_1f34a;
		public static final int emoji_one_1f34b;
		public static final int emoji_one_1f34c;
		public static final int emoji_one_1f34d;
		public static final int emoji_one_1f34e;
		public static final int emoji_one_1f34f;
		public static final int emoji_one_1f350;
		public static final int emoji_one_1f351;
		public static final int emoji_one_1f352;
		public static final int emoji_one_1f353;
		public static final int emoji_one_1f354;
		public static final int emoji_one_1f355;
		public static final int emoji_one_1f356;
		public static final int emoji_one_1f357;
		public static final int emoji_one_1f358;
		public static final int emoji_one_1f359;
		public static final int emoji_one_1f35a;
		public static final int emoji_one_1f35b;
		public static final int emoji_one_1f35c;
		public static final int emoji_one_1f35d;
		public static final int emoji_one_1f35e;
		public static final int emoji_one_1f35f;
		public static final int emoji_one_1f360;
		public static final int emoji_one_1f361;
		public static final int emoji_one_1f362;
		public static final int emoji_one_1f363;
		public static final int emoji_one_1f364;
		public static final int emoji_one_1f365;
		public static final int emoji_one_1f366;
		public static final int emoji_one_1f367;
		public static final int emoji_one_1f368;
		public static final int emoji_one_1f369;
		public static final int emoji_one_1f36a;
		public static final int emoji_one_1f36b;
		public static final int emoji_one_1f36c;
		public static final int emoji_one_1f36d;
		public static final int emoji_one_1f36e;
		public static final int emoji_one_1f36f;
		public static final int emoji_one_1f370;
		public static final int emoji_one_1f371;
		public static final int emoji_one_1f372;
		public static final int emoji_one_1f373;
		public static final int emoji_one_1f374;
		public static final int emoji_one_1f375;
		public static final int emoji_one_1f376;
		public static final int emoji_one_1f377;
		public static final int emoji_one_1f378;
		public static final int emoji_one_1f379;
		public static final int emoji_one_1f37a;
		public static final int emoji_one_1f37b;
		public static final int emoji_one_1f37c;
		public static final int emoji_one_1f37d;
		public static final int emoji_one_1f37e;
		public static final int emoji_one_1f37f;
		public static final int emoji_one_1f380;
		public static final int emoji_one_1f381;
		public static final int emoji_one_1f382;
		public static final int emoji_one_1f383;
		public static final int emoji_one_1f384;
		public static final int emoji_one_1f385;
		/**
		 * Suffixes 1f3fb to 1f3ff are the five Unicode skin tone modifiers, U+1F3FB to U+1F3FF,
		 * placed after the base code point. Every base with variants here has all five, always in
		 * that order and right after the plain base field. Code that picks a tone by offset from
		 * the base name can therefore count on five consecutive variants.
		 */
		public static final int emoji_one_1f385_1f3fb;
		public static final int emoji_one_1f385_1f3fc;
		public static final int emoji_one_1f385_1f3fd;
		public static final int emoji_one_1f385_1f3fe;
		public static final int emoji_one_1f385_1f3ff;
		public static final int emoji_one_1f386;
		public static final int emoji_one_1f387;
		public static final int emoji_one_1f388;
		public static final int emoji_one_1f389;
		public static final int emoji_one_1f38a;
		public static final int emoji_one_1f38b;
		public static final int emoji_one_1f38c;
		public static final int emoji_one_1f38d;
		public static final int emoji_one_1f38e;
		public static final int emoji_one_1f38f;
		public static final int emoji_one_1f390;
		public static final int emoji_one_1f391;
		public static final int emoji_one_1f392;
		public static final int emoji_one_1f393;
		/**
		 * The list again skips code points, from 1f393 to 1f396, and later 1f398, 1f39c and 1f39d.
		 * A missing name means this class has no id for that emoji.
		 */
		public static final int emoji_one_1f396;
		public static final int emoji_one_1f397;
		public static final int emoji_one_1f399;
		public static final int emoji_one_1f39a;
		public static final int emoji_one_1f39b;
		public static final int emoji_one_1f39e;
		public static final int emoji_one_1f39f;
		public static final int emoji_one_1f3a0;
		public static final int emoji_one_1f3a1;
		public static final int emoji_one_1f3a2;
		public static final int emoji_one_1f3a3;
		public static final int emoji_one_1f3a4;
		public static final int emoji_one_1f3a5;
		public static final int emoji_one_1f3a6;
		public static final int emoji_one_1f3a7;
		public static final int emoji_one_1f3a8;
		public static final int emoji_one_1f3a9;
		public static final int emoji_one_1f3aa;
		public static final int emoji_one_1f3ab;
		public static final int emoji_one_1f3ac;
		public static final int emoji_one_1f3ad;
		public static final int emoji_one_1f3ae;
		public static final int emoji_one_1f3af;
		public static final int emoji_one_1f3b0;
		public static final int emoji_one_1f3b1;
		public static final int emoji_one_1f3b2;
		public static final int emoji_one_1f3b3;
		public static final int emoji_one_1f3b4;
		public static final int emoji_one_1f3b5;
		public static final int emoji_one_1f3b6;
		public static final int emoji_one_1f3b7;
		public static final int emoji_one_1f3b8;
		public static final int emoji_one_1f3b9;
		public static final int emoji_one_1f3ba;
		public static final int emoji_one_1f3bb;
		public static final int emoji_one_1f3bc;
		public static final int emoji_one_1f3bd;
		public static final int emoji_one_1f3be;
		public static final int emoji_one_1f3bf;
		public static final int emoji_one_1f3c0;
		public static final int emoji_one_1f3c1;
		public static final int emoji_one_1f3c2;
		public static final int emoji_one_1f3c3;
		public static final int emoji_one_1f3c3_1f3fb;
		public static final int emoji_one_1f3c3_1f3fc;
		public static final int emoji_one_1f3c3_1f3fd;
		public static final int emoji_one_1f3c3_1f3fe;
		public static final int emoji_one_1f3c3_1f3ff;
		public static final int emoji_one_1f3c4;
		public static final int emoji_one_1f3c4_1f3fb;
		public static final int emoji_one_1f3c4_1f3fc;
		public static final int emoji_one_1f3c4_1f3fd;
		public static final int emoji_one_1f3c4_1f3fe;
		public static final int emoji_one_1f3c4_1f3ff;
		public static final int emoji_one_1f3c5;
		public static final int emoji_one_1f3c6;
		public static final int emoji_one_1f3c7;
		public static final int emoji_one_1f3c7_1f3fb;
		public static final int emoji_one_1f3c7_1f3fc;
		public static final int emoji_one_1f3c7_1f3fd;
		public static final int emoji_one_1f3c7_1f3fe;
		public static final int emoji_one_1f3c7_1f3ff;
		public static final int emoji_one_1f3c8;
		public static final int emoji_one_1f3c9;
		public static final int emoji_one_1f3ca;
		public static final int emoji_one_1f3ca_1f3fb;
		public static final int emoji_one_1f3ca_1f3fc;
		public static final int emoji_one_1f3ca_1f3fd;
		public static final int emoji_one_1f3ca_1f3fe;
		public static final int emoji_one_1f3ca_1f3ff;
		public static final int emoji_one_1f3cb;
		public static final int emoji_one_1f3cb_1f3fb;
		public static final int emoji_one_1f3cb_1f3fc;
		public static final int emoji_one_1f3cb_1f3fd;
		public static final int emoji_one_1f3cb_1f3fe;
		public static final int emoji_one_1f3cb_1f3ff;
		public static final int emoji_one_1f3cc;
		public static final int emoji_one_1f3cd;
		public static final int emoji_one_1f3ce;
		public static final int emoji_one_1f3cf;
		public static final int emoji_one_1f3d0;
		public static final int emoji_one_1f3d1;
		public static final int emoji_one_1f3d2;
		public static final int emoji_one_1f3d3;
		public static final int emoji_one_1f3d4;
		public static final int emoji_one_1f3d5;
		public static final int emoji_one_1f3d6;
		public static final int emoji_one_1f3d7;
		public static final int emoji_one_1f3d8;
		public static final int emoji_one_1f3d9;
		public static final int emoji_one_1f3da;
		public static final int emoji_one_1f3db;
		public static final int emoji_one_1f3dc;
		public static final int emoji_one_1f3dd;
		public static final int emoji_one_1f3de;
		public static final int emoji_one_1f3df;
		public static final int emoji_one_1f3e0;
		public static final int emoji_one_1f3e1;
		public static final int emoji_one_1f3e2;
		public static final int emoji_one_1f3e3;
		public static final int emoji_one_1f3e4;
		public static final int emoji_one_1f3e5;
		public static final int emoji_one_1f3e6;
		public static final int emoji_one_1f3e7;
		public static final int emoji_one_1f3e8;
		public static final int emoji_one_1f3e9;
		public static final int emoji_one_1f3ea;
		public static final int emoji_one_1f3eb;
		public static final int emoji_one_1f3ec;
		public static final int emoji_one_1f3ed;
		public static final int emoji_one_1f3ee;
		public static final int emoji_one_1f3ef;
		public static final int emoji_one_1f3f0;
		/**
		 * 1f3f1 and 1f3f2 have no fields, and 1f3f6 is skipped as well. 1f3fb to 1f3ff never
		 * appear as names of their own, only as suffixes on other fields.
		 */
		public static final int emoji_one_1f3f3;
		public static final int emoji_one_1f3f4;
		public static final int emoji_one_1f3f5;
		public static final int emoji_one_1f3f7;
		public static final int emoji_one_1f3f8;
		public static final int emoji_one_1f3f9;
		public static final int emoji_one_1f3fa;
		public static final int emoji_one_1f400;
		public static final int emoji_one_1f401;
		public static final int emoji_one_1f402;
		public static final int emoji_one_1f403;
		public static final int emoji_one_1f404;
		public static final int emoji_one_1f405;
		public static final int emoji_one_1f406;
		public static final int emoji_one_1f407;
		public static final int emoji_one_1f408;
		public static final int emoji_one_1f409;
		public static final int emoji_one_1f40a;
		public static final int emoji_one_1f40b;
		public static final int emoji_one_1f40c;
		public static final int emoji_one_1f40d;
		public static final int emoji_one_1f40e;
		public static final int emoji_one_1f40f;
		public static final int emoji_one_1f410;
		public static final int emoji_one_1f411;
		public static final int emoji_one_1f412;
		public static final int emoji_one_1f413;
		public static final int emoji_one_1f414;
		public static final int emoji_one_1f415;
		public static final int emoji_one_1f416;
		public static final int emoji_one_1f417;
		public static final int emoji_one_1f418;
		public static final int emoji_one_1f419;
		public static final int emoji_one_1f41a;
		public static final int emoji_one_1f41b;
		public static final int emoji_one_1f41c;
		public static final int emoji_one_1f41d;
		public static final int emoji_one_1f41e;
		public static final int emoji_one_1f41f;
		public static final int emoji_one_1f420;
		public static final int emoji_one_1f421;
		public static final int emoji_one_1f422;
		public static final int emoji_one_1f423;
		public static final int emoji_one_1f424;
		public static final int emoji_one_1f425;
		public static final int emoji_one_1f426;
		public static final int emoji_one_1f427;
		public static final int emoji_one_1f428;
		public static final int emoji_one_1f429;
		public static final int emoji_one_1f42a;
		public static final int emoji_one_1f42b;
		public static final int emoji_one_1f42c;
		public static final int emoji_one_1f42d;
		public static final int emoji_one_1f42e;
		public static final int emoji_one_1f42f;
		public static final int emoji_one_1f430;
		public static final int emoji_one_1f431;
		public static final int emoji_one_1f432;
		public static final int emoji_one_1f433;
		public static final int emoji_one_1f434;
		public static final int emoji_one_1f435;
		public static final int emoji_one_1f436;
		public static final int emoji_one_1f437;
		public static final int emoji_one_1f438;
		public static final int emoji_one_1f439;
		public static final int emoji_one_1f43a;
		public static final int emoji_one_1f43b;
		public static final int emoji_one_1f43c;
		public static final int emoji_one_1f43d;
		public static final int emoji_one_1f43e;
		public static final int emoji_one_1f43f;
		public static final int emoji_one_1f440;
		public static final int emoji_one_1f441;
		/**
		 * The name spells a sequence with two extra code points beyond the base: fe0f is U+FE0F,
		 * variation selector-16, which requests emoji presentation, and 200d is U+200D, the zero
		 * width joiner. Text from a keyboard may carry this sequence with or without the fe0f
		 * parts, so a lookup built by joining the code points of incoming text matches this field
		 * only if those selectors are kept exactly as listed here.
		 */
		public static final int emoji_one_1f441_fe0f_200d_1f5e8_fe0f;
		public static final int emoji_one_1f442;
		public static final int emoji_one_1f442_1f3fb;
		public static final int emoji_one_1f442_1f3fc;
		public static final int emoji_one_1f442_1f3fd;
		public static final int emoji_one_1f442_1f3fe;
		public static final int emoji_one_1f442_1f3ff;
		public static final int emoji_one_1f443;
		public static final int emoji_one_1f443_1f3fb;
		public static final int emoji_one_1f443_1f3fc;
		public static final int emoji_one_1f443_1f3fd;
		public static final int emoji_one_1f443_1f3fe;
		public static final int emoji_one_1f443_1f3ff;
		public static final int emoji_one_1f444;
		public static final int emoji_one_1f445;
		public static final int emoji_one_1f446;
		public static final int emoji_one_1f446_1f3fb;
		public static final int emoji_one_1f446_1f3fc;
		public static final int emoji_one_1f446_1f3fd;
		public static final int emoji_one_1f446_1f3fe;
		public static final int emoji_one_1f446_1f3ff;
		public static final int emoji_one_1f447;
		public static final int emoji_one_1f447_1f3fb;
		public static final int emoji_one_1f447_1f3fc;
		public static final int emoji_one_1f447_1f3fd;
		public static final int emoji_one_1f447_1f3fe;
		public static final int emoji_one_1f447_1f3ff;
		public static final int emoji_one_1f448;
		public static final int emoji_one_1f448_1f3fb;
		public static final int emoji_one_1f448_1f3fc;
		public static final int emoji_one_1f448_1f3fd;
		public static final int emoji_one_1f448_1f3fe;
		public static final int emoji_one_1f448_1f3ff;
		public static final int emoji_one_1f449;
		public static final int emoji_one_1f449_1f3fb;
		public static final int emoji_one_1f449_1f3fc;
		public static final int emoji_one_1f449_1f3fd;
		public static final int emoji_one_1f449_1f3fe;
		public static final int emoji_one_1f449_1f3ff;
		public static final int emoji_one_1f44a;
		public static final int emoji_one_1f44a_1f3fb;
		public static final int emoji_one_1f44a_1f3fc;
		public static final int emoji_one_1f44a_1f3fd;
		public static final int emoji_one_1f44a_1f3fe;
		public static final int emoji_one_1f44a_1f3ff;
		public static final int emoji_one_1f44b;
		public static final int emoji_one_1f44b_1f3fb;
		public static final int emoji_one_1f44b_1f3fc;
		public static final int emoji_one_1f44b_1f3fd;
		public static final int emoji_one_1f44b_1f3fe;
		public static final int emoji_one_1f44b_1f3ff;
		public static final int emoji_one_1f44c;
		public static final int emoji_one_1f44c_1f3fb;
		public static final int emoji_one_1f44c_1f3fc;
		public static final int emoji_one_1f44c_1f3fd;
		public static final int emoji_one_1f44c_1f3fe;
		public static final int emoji_one_1f44c_1f3ff;
		public static final int emoji_one_1f44d;
		public static final int emoji_one_1f44d_1f3fb;
		public static final int emoji_one_1f44d_1f3fc;
		public static final int emoji_one_1f44d_1f3fd;
		public static final int emoji_one_1f44d_1f3fe;
		public static final int emoji_one_1f44d_1f3ff;
		public static final int emoji_one_1f44e;
		public static final int emoji_one_1f44e_1f3fb;
		public static final int emoji_one_1f44e_1f3fc;
		public static final int emoji_one_1f44e_1f3fd;
		public static final int emoji_one_1f44e_1f3fe;
		public static final int emoji_one_1f44e_1f3ff;
		public static final int emoji_one_1f44f;
		public static final int emoji_one_1f44f_1f3fb;
		public static final int emoji_one_1f44f_1f3fc;
		public static final int emoji_one_1f44f_1f3fd;
		public static final int emoji_one_1f44f_1f3fe;
		public static final int emoji_one_1f44f_1f3ff;
		public static final int emoji_one_1f450;
		public static final int emoji_one_1f450_1f3fb;
		public static final int emoji_one_1f450_1f3fc;
		public static final int emoji_one_1f450_1f3fd;
		public static final int emoji_one_1f450_1f3fe;
		public static final int emoji_one_1f450_1f3ff;
		public static final int emoji_one_1f451;
		public static final int emoji_one_1f452;
		public static final int emoji_one_1f453;
		public static final int emoji_one_1f454;
		public static final int emoji_one_1f455;
		public static final int emoji_one_1f456;
		public static final int emoji_one_1f457;
		public static final int emoji_one_1f458;
		public static final int emoji_one_1f459;
		public static final int emoji_one_1f45a;
		public static final int emoji_one_1f45b;
		public static final int emoji_one_1f45c;
		public static final int emoji_one_1f45d;
		public static final int emoji_one_1f45e;
		public static final int emoji_one_1f45f;
		public static final int emoji_one_1f460;
		public static final int emoji_one_1f461;
		public static final int emoji_one_1f462;
		public static final int emoji_one_1f463;
		public static final int emoji_one_1f464;
		public static final int emoji_one_1f465;
		public static final int emoji_one_1f466;
		public static final int emoji_one_1f466_1f3fb;
		public static final int emoji_one_1f466_1f3fc;
		public static final int emoji_one_1f466_1f3fd;
		public static final int emoji_one_1f466_1f3fe;
		public static final int emoji_one_1f466_1f3ff;
		public static final int emoji_one_1f467;
		public static final int emoji_one_1f467_1f3fb;
		public static final int emoji_one_1f467_1f3fc;
		public static final int emoji_one_1f467_1f3fd;
		public static final int emoji_one_1f467_1f3fe;
		public static final int emoji_one_1f467_1f3ff;
		public static final int emoji_one_1f468;
		public static final int emoji_one_1f468_1f3fb;
		public static final int emoji_one_1f468_1f3fc;
		public static final int emoji_one_1f468_1f3fd;
		public static final int emoji_one_1f468_1f3fe;
		public static final int emoji_one_1f468_1f3ff;
		/**
		 * These fields name zero width joiner sequences: 200d between each pair of person code
		 * points. For example, 1f468_200d_1f468_200d_1f466 is three code points glued by two
		 * joiners, five code points in all. A name must list every joiner, because removing one
		 * yields a different sequence that has no field here.
		 */
		public static final int emoji_one_1f468_200d_1f468_200d_1f466;
		public static final int emoji_one_1f468_200d_1f468_200d_1f466_200d_1f466;
		public static final int emoji_one_1f468_200d_1f468_200d_1f467;
		public static final int emoji_one_1f468_200d_1f468_200d_1f467_200d_1f466;
		public static final int emoji_one_1f468_200d_1f468_200d_1f467_200d_1f467;
		public static final int emoji_one_1f468_200d_1f469_200d_1f466_200d_1f466;
		public static final int emoji_one_1f468_200d_1f469_200d_1f467;
		public static final int emoji_one_1f468_200d_1f469_200d_1f467_200d_1f466;
		public static final int emoji_one_1f468_200d_1f469_200d_1f467_200d_1f467;
		/**
		 * Here fe0f sits right after 2764 and before the next joiner, so the sequence is 1f468,
		 * 200d, 2764, fe0f, 200d, 1f468. The fe0f is part of the name at that exact position. A
		 * key built with it elsewhere, or without it, does not match this field.
		 */
		public static final int emoji_one_1f468_200d_2764_fe0f_200d_1f468;
		public static final int emoji_one_1f468_200d_2764_fe0f_200d_1f48b_200d_1f468;
		/**
		 * The 1f469 block repeats the layout used for 1f468: the plain base first, then its five
		 * skin tone variants in ascending order.
		 */
		public static final int emoji_one_1f469;
		public static final int emoji_one_1f469_1f3fb;
		public static final int emoji_one_1f469_1f3fc;
		public static final int emoji_one_1f469_1f3fd;
		public static final int emoji_one_1f469_1f3fe;
		public static final int emoji_one_1f469_1f3ff;
	}
}
