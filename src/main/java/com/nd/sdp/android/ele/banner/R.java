package com.nd.sdp.android.ele.banner;

import com.nd.sdp.imapp.fix.Hack;

public final class R {
    public R() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static final class attr{
        public attr() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
        public static final int piv_viewPager = 2130772405;
        public static final int piv_select = 2130772406;
        public static final int piv_count = 2130772407;
        public static final int dynamicCount = 2130772408;
        public static final int piv_radius = 2130772409;
        public static final int piv_padding = 2130772410;
        public static final int piv_strokeWidth = 2130772411;
        public static final int piv_scaleFactor = 2130772412;
        public static final int piv_unselectedColor = 2130772413;
        public static final int piv_selectedColor = 2130772414;
        public static final int piv_interactiveAnimation = 2130772415;
        public static final int piv_animationDuration = 2130772416;
        public static final int piv_animationType = 2130772417;
    }

    public static final class id{
        public id() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
        public static final int none = 2131755150;
        public static final int fill = 2131755128;
        public static final int color = 2131755177;
        public static final int scale = 2131755178;
        public static final int slide = 2131755179;
        public static final int thinWorm = 2131755180;
        public static final int worm = 2131755181;
        public static final int indicator = 2131756032;
        public static final int e_banner_image = 2131756671;
        public static final int e_banner_indicator = 2131756672;

    }

    public static final class layout{
        public layout() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
        public static final int e_banner_layout = 2130968995;
        public static final int e_indicator_layout = 2130969034;
    }

    public static final class string{
        public string() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
        public static final int app_name = 2131361892;
    }

    public static final class styleable{
        public styleable() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
        public static final int[] EbIndicator = new int[]{
                R.attr.piv_viewPager,
                R.attr.piv_select,
                R.attr.piv_count,
                R.attr.dynamicCount,
                R.attr.piv_radius,
                R.attr.piv_padding,
                R.attr.piv_strokeWidth,
                R.attr.piv_scaleFactor,
                R.attr.piv_unselectedColor,
                R.attr.piv_selectedColor,
                R.attr.piv_interactiveAnimation,
                R.attr.piv_animationDuration,
                R.attr.piv_animationType};

        public static final int EbIndicator_piv_viewPager = 0;
        public static final int EbIndicator_piv_select = 1;
        public static final int EbIndicator_piv_count = 2;
        public static final int EbIndicator_dynamicCount = 3;
        public static final int EbIndicator_piv_radius = 4;
        public static final int EbIndicator_piv_padding = 5;
        public static final int EbIndicator_piv_strokeWidth = 6;
        public static final int EbIndicator_piv_scaleFactor = 7;
        public static final int EbIndicator_piv_unselectedColor = 8;
        public static final int EbIndicator_piv_selectedColor = 9;
        public static final int EbIndicator_piv_interactiveAnimation = 10;
        public static final int EbIndicator_piv_animationDuration = 11;
        public static final int EbIndicator_piv_animationType = 12;
    }
}
