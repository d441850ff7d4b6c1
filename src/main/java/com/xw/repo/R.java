package com.xw.repo;

public final class R {

    public static final class attr {

        public static final int x_clearDrawable = 0x7f03040b;
        public static final int x_disableClear = 0x7f03040c;
        public static final int x_disableEmoji = 0x7f03040d;
        public static final int x_hidePwdDrawable = 0x7f03040e;
        public static final int x_pattern = 0x7f03040f;
        public static final int x_separator = 0x7f030410;
        public static final int x_showPwdDrawable = 0x7f030411;
        public static final int x_togglePwdDrawableEnable = 0x7f030412;
    }

    public static final class drawable {

        public static final int x_et_svg_ic_clear_24dp = 0x7f0700e6;
        public static final int x_et_svg_ic_hide_password_24dp = 0x7f0700e7;
        public static final int x_et_svg_ic_show_password_24dp = 0x7f0700e8;
    }

    public static final class styleable {

        public static final int XEditText_x_clearDrawable = 0;
        public static final int XEditText_x_disableClear = 1;
        public static final int XEditText_x_disableEmoji = 2;
        public static final int XEditText_x_hidePwdDrawable = 3;
        public static final int XEditText_x_pattern = 4;
        public static final int XEditText_x_separator = 5;
        public static final int XEditText_x_showPwdDrawable = 6;
        public static final int XEditText_x_togglePwdDrawableEnable = 7;

        public static final int[] XEditText = {
            0x7f03040b,
            0x7f03040c,
            0x7f03040d,
            0x7f03040e,
            0x7f03040f,
            0x7f030410,
            0x7f030411,
            0x7f030412
        };
    }
}
