package com.nd.ent.column;

import com.nd.sdp.imapp.fix.Hack;

public final class R {
    public R() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static final class attr {
        public static final int EntColumnItemBottomTextColor = 2130772439;
        public static final int EntColumnItemBottomTextSize = 2130772440;
        public static final int EntColumnItemColor = 2130772441;
        public static final int EntColumnItemColumnHeight = 2130772442;
        public static final int EntColumnItemColumnMarginBottom = 2130772445;
        public static final int EntColumnItemColumnMarginTop = 2130772444;
        public static final int EntColumnItemColumnTextBottom = 2130772447;
        public static final int EntColumnItemColumnWidth = 2130772443;
        public static final int EntColumnItemDuration = 2130772449;
        public static final int EntColumnItemInterpolator = 2130772448;
        public static final int EntColumnItemPercent = 2130772446;
        public static final int EntColumnItemTopTextColor = 2130772437;
        public static final int EntColumnItemTopTextSize = 2130772438;
        public static final int EntColumnStyle = 2130771976;

        public attr() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

    public static final class style {
        public static final int EntColumnDefaultStyle = 2131493401;

        public style() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

    public static final class styleable {
        public static final int[] EntColumn = new int[]{2130772437, 2130772438, 2130772439,
                2130772440, 2130772441, 2130772442, 2130772443, 2130772444, 2130772445, 2130772446,
                2130772447, 2130772448, 2130772449};
        public static final int EntColumn_EntColumnItemBottomTextColor = 2;
        public static final int EntColumn_EntColumnItemBottomTextSize = 3;
        public static final int EntColumn_EntColumnItemColor = 4;
        public static final int EntColumn_EntColumnItemColumnHeight = 5;
        public static final int EntColumn_EntColumnItemColumnMarginBottom = 8;
        public static final int EntColumn_EntColumnItemColumnMarginTop = 7;
        public static final int EntColumn_EntColumnItemColumnTextBottom = 10;
        public static final int EntColumn_EntColumnItemColumnWidth = 6;
        public static final int EntColumn_EntColumnItemDuration = 12;
        public static final int EntColumn_EntColumnItemInterpolator = 11;
        public static final int EntColumn_EntColumnItemPercent = 9;
        public static final int EntColumn_EntColumnItemTopTextColor = 0;
        public static final int EntColumn_EntColumnItemTopTextSize = 1;

        public styleable() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }
}
