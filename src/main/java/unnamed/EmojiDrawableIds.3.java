package unnamed;

final public class EmojiDrawableIds {
    /**
     * Every field here is a final int with no initializer, so none is a compile-time constant.
     * None can serve as a switch case label. Other classes read each value at run time instead of
     * copying the number into their own code when they are compiled. Fields are kept in ascending
     * order of their name suffix compared as text, so each new entry has one place decided by its
     * hex spelling.
     */
    final static public class Drawable2 {
        /**
         * The suffix after emoji_one_ spells one emoji as its Unicode code points in lower-case
         * hexadecimal, one code point per underscore-separated group. 200d is the zero-width
         * joiner, which joins its neighbours into one picture. This name is five code points,
         * three people with two joiners between them, and it stands for a single emoji.
         */
        public final static int emoji_one_1f469_200d_1f469_200d_1f466;
        /**
         * Adding one more person adds two groups, a joiner and the person, so this name has seven
         * code points. Because text order compares the shared prefix first, it sits directly after
         * the shorter sequence it extends.
         */
        public final static int emoji_one_1f469_200d_1f469_200d_1f466_200d_1f466;
        public final static int emoji_one_1f469_200d_1f469_200d_1f467;
        public final static int emoji_one_1f469_200d_1f469_200d_1f467_200d_1f466;
        public final static int emoji_one_1f469_200d_1f469_200d_1f467_200d_1f467;
        /**
         * fe0f is variation selector 16, which asks for emoji presentation of the code point
         * before it, 2764. It is part of the sequence, so a name without the _fe0f group would
         * spell a different sequence and would not match this field.
         */
        public final static int emoji_one_1f469_200d_2764_fe0f_200d_1f469;
        /**
         * This sequence extends the one above by a joiner and 1f48b before the last person. It
         * sorts after it because 1f48b compares greater than 1f469 at the first group where the
         * two names differ.
         */
        public final static int emoji_one_1f469_200d_2764_fe0f_200d_1f48b_200d_1f469;
        /**
         * Entries made of one code point have nothing after the base. 1f46a comes after all the
         * longer 1f469 sequences because suffixes compare character by character and 'a' sorts
         * after '9'.
         */
        public final static int emoji_one_1f46a;
        public final static int emoji_one_1f46b;
        public final static int emoji_one_1f46c;
        public final static int emoji_one_1f46d;
        public final static int emoji_one_1f46e;
        public final static int emoji_one_1f46e_1f3fb;
        public final static int emoji_one_1f46e_1f3fc;
        public final static int emoji_one_1f46e_1f3fd;
        public final static int emoji_one_1f46e_1f3fe;
        public final static int emoji_one_1f46e_1f3ff;
        public final static int emoji_one_1f46f;
        public final static int emoji_one_1f470;
        public final static int emoji_one_1f470_1f3fb;
        public final static int emoji_one_1f470_1f3fc;
        public final static int emoji_one_1f470_1f3fd;
        public final static int emoji_one_1f470_1f3fe;
        public final static int emoji_one_1f470_1f3ff;
        public final static int emoji_one_1f471;
        public final static int emoji_one_1f471_1f3fb;
        public final static int emoji_one_1f471_1f3fc;
        public final static int emoji_one_1f471_1f3fd;
        public final static int emoji_one_1f471_1f3fe;
        public final static int emoji_one_1f471_1f3ff;
        public final static int emoji_one_1f472;
        public final static int emoji_one_1f472_1f3fb;
        public final static int emoji_one_1f472_1f3fc;
        public final static int emoji_one_1f472_1f3fd;
        public final static int emoji_one_1f472_1f3fe;
        public final static int emoji_one_1f472_1f3ff;
        public final static int emoji_one_1f473;
        public final static int emoji_one_1f473_1f3fb;
        public final static int emoji_one_1f473_1f3fc;
        public final static int emoji_one_1f473_1f3fd;
        public final static int emoji_one_1f473_1f3fe;
        public final static int emoji_one_1f473_1f3ff;
        public final static int emoji_one_1f474;
        public final static int emoji_one_1f474_1f3fb;
        public final static int emoji_one_1f474_1f3fc;
        public final static int emoji_one_1f474_1f3fd;
        public final static int emoji_one_1f474_1f3fe;
        public final static int emoji_one_1f474_1f3ff;
        public final static int emoji_one_1f475;
        public final static int emoji_one_1f475_1f3fb;
        public final static int emoji_one_1f475_1f3fc;
        public final static int emoji_one_1f475_1f3fd;
        public final static int emoji_one_1f475_1f3fe;
        public final static int emoji_one_1f475_1f3ff;
        public final static int emoji_one_1f476;
        public final static int emoji_one_1f476_1f3fb;
        public final static int emoji_one_1f476_1f3fc;
        public final static int emoji_one_1f476_1f3fd;
        public final static int emoji_one_1f476_1f3fe;
        public final static int emoji_one_1f476_1f3ff;
        public final static int emoji_one_1f477;
        public final static int emoji_one_1f477_1f3fb;
        public final static int emoji_one_1f477_1f3fc;
        public final static int emoji_one_1f477_1f3fd;
        public final static int emoji_one_1f477_1f3fe;
        public final static int emoji_one_1f477_1f3ff;
        public final static int emoji_one_1f478;
        public final static int emoji_one_1f478_1f3fb;
        public final static int emoji_one_1f478_1f3fc;
        public final static int emoji_one_1f478_1f3fd;
        public final static int emoji_one_1f478_1f3fe;
        public final static int emoji_one_1f478_1f3ff;
        public final static int emoji_one_1f479;
        /**
         * Not every base takes modifiers. 1f479 to 1f47b have one field each, while 1f47c, next,
         * has six. Whether a base has variants can only be read from the field list.
         */
        public final static int emoji_one_1f47a;
        public final static int emoji_one_1f47b;
        public final static int emoji_one_1f47c;
        public final static int emoji_one_1f47c_1f3fb;
        public final static int emoji_one_1f47c_1f3fc;
        public final static int emoji_one_1f47c_1f3fd;
        public final static int emoji_one_1f47c_1f3fe;
        public final static int emoji_one_1f47c_1f3ff;
        public final static int emoji_one_1f47d;
        public final static int emoji_one_1f47e;
        public final static int emoji_one_1f47f;
        public final static int emoji_one_1f480;
        public final static int emoji_one_1f481;
        public final static int emoji_one_1f481_1f3fb;
        public final static int emoji_one_1f481_1f3fc;
        public final static int emoji_one_1f481_1f3fd;
        public final static int emoji_one_1f481_1f3fe;
        public final static int emoji_one_1f481_1f3ff;
        public final static int emoji_one_1f482;
        public final static int emoji_one_1f482_1f3fb;
        public final static int emoji_one_1f482_1f3fc;
        public final static int emoji_one_1f482_1f3fd;
        public final static int emoji_one_1f482_1f3fe;
        public final static int emoji_one_1f482_1f3ff;
        public final static int emoji_one_1f483;
        public final static int emoji_one_1f483_1f3fb;
        public final static int emoji_one_1f483_1f3fc;
        public final static int emoji_one_1f483_1f3fd;
        public final static int emoji_one_1f483_1f3fe;
        public final static int emoji_one_1f483_1f3ff;
        public final static int emoji_one_1f484;
        public final static int emoji_one_1f485;
        public final static int emoji_one_1f485_1f3fb;
        public final static int emoji_one_1f485_1f3fc;
        public final static int emoji_one_1f485_1f3fd;
        public final static int emoji_one_1f485_1f3fe;
        public final static int emoji_one_1f485_1f3ff;
        public final static int emoji_one_1f486;
        public final static int emoji_one_1f486_1f3fb;
        public final static int emoji_one_1f486_1f3fc;
        public final static int emoji_one_1f486_1f3fd;
        public final static int emoji_one_1f486_1f3fe;
        public final static int emoji_one_1f486_1f3ff;
        public final static int emoji_one_1f487;
        public final static int emoji_one_1f487_1f3fb;
        public final static int emoji_one_1f487_1f3fc;
        public final static int emoji_one_1f487_1f3fd;
        public final static int emoji_one_1f487_1f3fe;
        public final static int emoji_one_1f487_1f3ff;
        public final static int emoji_one_1f488;
        public final static int emoji_one_1f489;
        public final static int emoji_one_1f48a;
        public final static int emoji_one_1f48b;
        public final static int emoji_one_1f48c;
        public final static int emoji_one_1f48d;
        public final static int emoji_one_1f48e;
        public final static int emoji_one_1f48f;
        public final static int emoji_one_1f490;
        public final static int emoji_one_1f491;
        public final static int emoji_one_1f492;
        public final static int emoji_one_1f493;
        public final static int emoji_one_1f494;
        public final static int emoji_one_1f495;
        public final static int emoji_one_1f496;
        public final static int emoji_one_1f497;
        public final static int emoji_one_1f498;
        public final static int emoji_one_1f499;
        public final static int emoji_one_1f49a;
        public final static int emoji_one_1f49b;
        public final static int emoji_one_1f49c;
        public final static int emoji_one_1f49d;
        public final static int emoji_one_1f49e;
        public final static int emoji_one_1f49f;
        public final static int emoji_one_1f4a0;
        public final static int emoji_one_1f4a1;
        public final static int emoji_one_1f4a2;
        public final static int emoji_one_1f4a3;
        public final static int emoji_one_1f4a4;
        public final static int emoji_one_1f4a5;
        public final static int emoji_one_1f4a6;
        public final static int emoji_one_1f4a7;
        public final static int emoji_one_1f4a8;
        public final static int emoji_one_1f4a9;
        public final static int emoji_one_1f4aa;
        /**
         * The six-field pattern also covers symbols outside the people range. 1f4aa is followed by
         * its five modifier variants in the same 1f3fb to 1f3ff order.
         */
        public final static int emoji_one_1f4aa_1f3fb;
        public final static int emoji_one_1f4aa_1f3fc;
        public final static int emoji_one_1f4aa_1f3fd;
        public final static int emoji_one_1f4aa_1f3fe;
        public final static int emoji_one_1f4aa_1f3ff;
        public final static int emoji_one_1f4ab;
        public final static int emoji_one_1f4ac;
        public final static int emoji_one_1f4ad;
        public final static int emoji_one_1f4ae;
        public final static int emoji_one_1f4af;
        public final static int emoji_one_1f4b0;
        public final static int emoji_one_1f4b1;
        public final static int emoji_one_1f4b2;
        public final static int emoji_one_1f4b3;
        public final static int emoji_one_1f4b4;
        public final static int emoji_one_1f4b5;
        public final static int emoji_one_1f4b6;
        public final static int emoji_one_1f4b7;
        public final static int emoji_one_1f4b8;
        public final static int emoji_one_1f4b9;
        public final static int emoji_one_1f4ba;
        public final static int emoji_one_1f4bb;
        public final static int emoji_one_1f4bc;
        public final static int emoji_one_1f4bd;
        public final static int emoji_one_1f4be;
        public final static int emoji_one_1f4bf;
        public final static int emoji_one_1f4c0;
        public final static int emoji_one_1f4c1;
        public final static int emoji_one_1f4c2;
        public final static int emoji_one_1f4c3;
        public final static int emoji_one_1f4c4;
        public final static int emoji_one_1f4c5;
        public final static int emoji_one_1f4c6;
        public final static int emoji_one_1f4c7;
        public final static int emoji_one_1f4c8;
        public final static int emoji_one_1f4c9;
        public final static int emoji_one_1f4ca;
        public final static int emoji_one_1f4cb;
        public final static int emoji_one_1f4cc;
        public final static int emoji_one_1f4cd;
        public final static int emoji_one_1f4ce;
        public final static int emoji_one_1f4cf;
        public final static int emoji_one_1f4d0;
        public final static int emoji_one_1f4d1;
        public final static int emoji_one_1f4d2;
        public final static int emoji_one_1f4d3;
        public final static int emoji_one_1f4d4;
        public final static int emoji_one_1f4d5;
        public final static int emoji_one_1f4d6;
        public final static int emoji_one_1f4d7;
        public final static int emoji_one_1f4d8;
        public final static int emoji_one_1f4d9;
        public final static int emoji_one_1f4da;
        public final static int emoji_one_1f4db;
        public final static int emoji_one_1f4dc;
        public final static int emoji_one_1f4dd;
        public final static int emoji_one_1f4de;
        public final static int emoji_one_1f4df;
        public final static int emoji_one_1f4e0;
        public final static int emoji_one_1f4e1;
        public final static int emoji_one_1f4e2;
        public final static int emoji_one_1f4e3;
        public final static int emoji_one_1f4e4;
        public final static int emoji_one_1f4e5;
        public final static int emoji_one_1f4e6;
        public final static int emoji_one_1f4e7;
        public final static int emoji_one_1f4e8;
        public final static int emoji_one_1f4e9;
        public final static int emoji_one_1f4ea;
        public final static int emoji_one_1f4eb;
        public final static int emoji_one_1f4ec;
        public final static int emoji_one_1f4ed;
        public final static int emoji_one_1f4ee;
        public final static int emoji_one_1f4ef;
        public final static int emoji_one_1f4f0;
        public final static int emoji_one_1f4f1;
        public final static int emoji_one_1f4f2;
        public final static int emoji_one_1f4f3;
        public final static int emoji_one_1f4f4;
        public final static int emoji_one_1f4f5;
        public final static int emoji_one_1f4f6;
        public final static int emoji_one_1f4f7;
        public final static int emoji_one_1f4f8;
        public final static int emoji_one_1f4f9;
        public final static int emoji_one_1f4fa;
        public final static int emoji_one_1f4fb;
        public final static int emoji_one_1f4fc;
        public final static int emoji_one_1f4fd;
        public final static int emoji_one_1f4ff;
        public final static int emoji_one_1f500;
        public final static int emoji_one_1f501;
        public final static int emoji_one_1f502;
        public final static int emoji_one_1f503;
        public final static int emoji_one_1f504;
        public final static int emoji_one_1f505;
        public final static int emoji_one_1f506;
        public final static int emoji_one_1f507;
        public final static int emoji_one_1f508;
        public final static int emoji_one_1f509;
        public final static int emoji_one_1f50a;
        public final static int emoji_one_1f50b;
        public final static int emoji_one_1f50c;
        public final static int emoji_one_1f50d;
        public final static int emoji_one_1f50e;
        public final static int emoji_one_1f50f;
        public final static int emoji_one_1f510;
        public final static int emoji_one_1f511;
        public final static int emoji_one_1f512;
        public final static int emoji_one_1f513;
        public final static int emoji_one_1f514;
        public final static int emoji_one_1f515;
        public final static int emoji_one_1f516;
        public final static int emoji_one_1f517;
        public final static int emoji_one_1f518;
        public final static int emoji_one_1f519;
        public final static int emoji_one_1f51a;
        public final static int emoji_one_1f51b;
        public final static int emoji_one_1f51c;
        public final static int emoji_one_1f51d;
        public final static int emoji_one_1f51e;
        public final static int emoji_one_1f51f;
        public final static int emoji_one_1f520;
        public final static int emoji_one_1f521;
        public final static int emoji_one_1f522;
        public final static int emoji_one_1f523;
        public final static int emoji_one_1f524;
        public final static int emoji_one_1f525;
        public final static int emoji_one_1f526;
        public final static int emoji_one_1f527;
        public final static int emoji_one_1f528;
        public final static int emoji_one_1f529;
        public final static int emoji_one_1f52a;
        public final static int emoji_one_1f52b;
        public final static int emoji_one_1f52c;
        public final static int emoji_one_1f52d;
        public final static int emoji_one_1f52e;
        public final static int emoji_one_1f52f;
        public final static int emoji_one_1f530;
        public final static int emoji_one_1f531;
        public final static int emoji_one_1f532;
        public final static int emoji_one_1f533;
        public final static int emoji_one_1f534;
        public final static int emoji_one_1f535;
        public final static int emoji_one_1f536;
        public final static int emoji_one_1f537;
        public final static int emoji_one_1f538;
        public final static int emoji_one_1f539;
        public final static int emoji_one_1f53a;
        public final static int emoji_one_1f53b;
        public final static int emoji_one_1f53c;
        public final static int emoji_one_1f53d;
        /**
         * Names rise by value, not by a fixed step. 1f53d is followed directly by 1f549 here, so
         * neighbouring fields need not be consecutive code points.
         */
        public final static int emoji_one_1f549;
        public final static int emoji_one_1f54a;
        public final static int emoji_one_1f54b;
        public final static int emoji_one_1f54c;
        public final static int emoji_one_1f54d;
        public final static int emoji_one_1f54e;
        public final static int emoji_one_1f550;
        public final static int emoji_one_1f551;
        public final static int emoji_one_1f552;
        public final static int emoji_one_1f553;
        public final static int emoji_one_1f554;
        public final static int emoji_one_1f555;
        public final static int emoji_one_1f556;
        public final static int emoji_one_1f557;
        public final static int emoji_one_1f558;
        public final static int emoji_one_1f559;
        public final static int emoji_one_1f55a;
        public final static int emoji_one_1f55b;
        public final static int emoji_one_1f55c;
        public final static int emoji_one_1f55d;
        public final static int emoji_one_1f55e;
        public final static int emoji_one_1f55f;
        public final static int emoji_one_1f560;
        public final static int emoji_one_1f561;
        public final static int emoji_one_1f562;
        public final static int emoji_one_1f563;
        public final static int emoji_one_1f564;
        public final static int emoji_one_1f565;
        public final static int emoji_one_1f566;
        public final static int emoji_one_1f567;
        public final static int emoji_one_1f56f;
        public final static int emoji_one_1f570;
        public final static int emoji_one_1f573;
        public final static int emoji_one_1f574;
        public final static int emoji_one_1f575;
        /**
         * A base and its variants stay together even inside a run of single entries. The five
         * 1f575 variants sit between 1f575 and 1f576.
         */
        public final static int emoji_one_1f575_1f3fb;
        public final static int emoji_one_1f575_1f3fc;
        public final static int emoji_one_1f575_1f3fd;
        public final static int emoji_one_1f575_1f3fe;
        public final static int emoji_one_1f575_1f3ff;
        public final static int emoji_one_1f576;
        public final static int emoji_one_1f577;
        public final static int emoji_one_1f578;
        public final static int emoji_one_1f579;
        public final static int emoji_one_1f57a;
        public final static int emoji_one_1f57a_1f3fb;
        public final static int emoji_one_1f57a_1f3fc;
        public final static int emoji_one_1f57a_1f3fd;
        public final static int emoji_one_1f57a_1f3fe;
        public final static int emoji_one_1f57a_1f3ff;
        public final static int emoji_one_1f587;
        public final static int emoji_one_1f58a;
        public final static int emoji_one_1f58b;
        public final static int emoji_one_1f58c;
        public final static int emoji_one_1f58d;
        public final static int emoji_one_1f590;
        public final static int emoji_one_1f590_1f3fb;
        public final static int emoji_one_1f590_1f3fc;
        public final static int emoji_one_1f590_1f3fd;
        public final static int emoji_one_1f590_1f3fe;
        public final static int emoji_one_1f590_1f3ff;
        public final static int emoji_one_1f595;
        public final static int emoji_one_1f595_1f3fb;
        public final static int emoji_one_1f595_1f3fc;
        public final static int emoji_one_1f595_1f3fd;
        public final static int emoji_one_1f595_1f3fe;
        public final static int emoji_one_1f595_1f3ff;
        public final static int emoji_one_1f596;
        public final static int emoji_one_1f596_1f3fb;
        public final static int emoji_one_1f596_1f3fc;
        public final static int emoji_one_1f596_1f3fd;
        public final static int emoji_one_1f596_1f3fe;
        public final static int emoji_one_1f596_1f3ff;
        public final static int emoji_one_1f5a4;
        public final static int emoji_one_1f5a5;
        public final static int emoji_one_1f5a8;
        public final static int emoji_one_1f5b1;
        public final static int emoji_one_1f5b2;
        public final static int emoji_one_1f5bc;
        public final static int emoji_one_1f5c2;
        public final static int emoji_one_1f5c3;
        public final static int emoji_one_1f5c4;
        public final static int emoji_one_1f5d1;
        public final static int emoji_one_1f5d2;
        public final static int emoji_one_1f5d3;
        public final static int emoji_one_1f5dc;
        public final static int emoji_one_1f5dd;
        public final static int emoji_one_1f5de;
        public final static int emoji_one_1f5e1;
        public final static int emoji_one_1f5e3;
        public final static int emoji_one_1f5ef;
        public final static int emoji_one_1f5f3;
        public final static int emoji_one_1f5fa;
        public final static int emoji_one_1f5fb;
        public final static int emoji_one_1f5fc;
        public final static int emoji_one_1f5fd;
        public final static int emoji_one_1f5fe;
        public final static int emoji_one_1f5ff;
        /**
         * 1f600 to 1f644 each have a single field. Modifier variants start again at 1f645, so a
         * face entry cannot be assumed to have variants from its neighbours.
         */
        public final static int emoji_one_1f600;
        public final static int emoji_one_1f601;
        public final static int emoji_one_1f602;
        public final static int emoji_one_1f603;
        public final static int emoji_one_1f604;
        public final static int emoji_one_1f605;
        public final static int emoji_one_1f606;
        public final static int emoji_one_1f607;
        public final static int emoji_one_1f608;
        public final static int emoji_one_1f609;
        public final static int emoji_one_1f60a;
        public final static int emoji_one_1f60b;
        public final static int emoji_one_1f60c;
        public final static int emoji_one_1f60d;
        public final static int emoji_one_1f60e;
        public final static int emoji_one_1f60f;
        public final static int emoji_one_1f610;
        public final static int emoji_one_1f611;
        public final static int emoji_one_1f612;
        public final static int emoji_one_1f613;
        public final static int emoji_one_1f614;
        public final static int emoji_one_1f615;
        public final static int emoji_one_1f616;
        public final static int emoji_one_1f617;
        public final static int emoji_one_1f618;
        public final static int emoji_one_1f619;
        public final static int emoji_one_1f61a;
        public final static int emoji_one_1f61b;
        public final static int emoji_one_1f61c;
        public final static int emoji_one_1f61d;
        public final static int emoji_one_1f61e;
        public final static int emoji_one_1f61f;
        public final static int emoji_one_1f620;
        public final static int emoji_one_1f621;
        public final static int emoji_one_1f622;
        public final static int emoji_one_1f623;
        public final static int emoji_one_1f624;
        public final static int emoji_one_1f625;
        public final static int emoji_one_1f626;
        public final static int emoji_one_1f627;
        public final static int emoji_one_1f628;
        public final static int emoji_one_1f629;
        public final static int emoji_one_1f62a;
        public final static int emoji_one_1f62b;
        public final static int emoji_one_1f62c;
        public final static int emoji_one_1f62d;
        public final static int emoji_one_1f62e;
        public final static int emoji_one_1f62f;
        public final static int emoji_one_1f630;
        public final static int emoji_one_1f631;
        public final static int emoji_one_1f632;
        public final static int emoji_one_1f633;
        public final static int emoji_one_1f634;
        public final static int emoji_one_1f635;
        public final static int emoji_one_1f636;
        public final static int emoji_one_1f637;
        public final static int emoji_one_1f638;
        public final static int emoji_one_1f639;
        public final static int emoji_one_1f63a;
        public final static int emoji_one_1f63b;
        public final static int emoji_one_1f63c;
        public final static int emoji_one_1f63d;
        public final static int emoji_one_1f63e;
        public final static int emoji_one_1f63f;
        public final static int emoji_one_1f640;
        public final static int emoji_one_1f641;
        public final static int emoji_one_1f642;
        public final static int emoji_one_1f643;
        public final static int emoji_one_1f644;
        public final static int emoji_one_1f645;
        public final static int emoji_one_1f645_1f3fb;
        public final static int emoji_one_1f645_1f3fc;
        public final static int emoji_one_1f645_1f3fd;
        public final static int emoji_one_1f645_1f3fe;
        public final static int emoji_one_1f645_1f3ff;
        public final static int emoji_one_1f646;
        public final static int emoji_one_1f646_1f3fb;
        public final static int emoji_one_1f646_1f3fc;
        public final static int emoji_one_1f646_1f3fd;
        public final static int emoji_one_1f646_1f3fe;
    }
}
