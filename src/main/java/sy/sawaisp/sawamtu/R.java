package sy.sawaisp.sawamtu;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        public static final int barColor = 0x7f010003;
        public static final int barLength = 0x7f01000b;
        public static final int barWidth = 0x7f01000a;
        public static final int circleColor = 0x7f010008;
        public static final int contourColor = 0x7f01000c;
        public static final int contourSize = 0x7f01000d;
        public static final int delayMillis = 0x7f010007;
        public static final int radius = 0x7f010009;
        public static final int rimColor = 0x7f010004;
        public static final int rimWidth = 0x7f010005;
        public static final int spinSpeed = 0x7f010006;
        public static final int text = 0x7f010000;
        public static final int textColor = 0x7f010001;
        public static final int textSize = 0x7f010002;
    }
    public static final class color {
        public static final int darkgrey=0x7f040001;
        public static final int white=0x7f040000;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int glass=0x7f020001;
        public static final int logo=0x7f020002;
        public static final int transperent_color=0x7f020003;
    }
    public static final class id {
        public static final int btn_increment=0x7f060000;
        public static final int glass=0x7f060003;
        public static final int linearLayout1=0x7f060001;
        public static final int logo=0x7f060005;
        public static final int progressBarThree=0x7f060002;
        public static final int res=0x7f060004;
    }
    public static final class layout {
        public static final int progress_wheel_activity=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int network_error=0x7f050001;
        public static final int start=0x7f050002;
    }
    public static final class styleable {
        /** <p>This symbol is the offset where the {@link sy.sawaisp.sawamtu.R.attr#barColor}
attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_barColor = 3;
        /** <p>This symbol is the offset where the {@link sy.sawaisp.sawamtu.R.attr#barLength}
attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_barLength = 11;
        /** <p>This symbol is the offset where the {@link sy.sawaisp.sawamtu.R.attr#barWidth}
attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_barWidth = 10;
        /** <p>This symbol is the offset where the {@link sy.sawaisp.sawamtu.R.attr#circleColor}
attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_circleColor = 8;
        /** <p>This symbol is the offset where the {@link sy.sawaisp.sawamtu.R.attr#contourColor}
attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_contourColor = 12;
        /** <p>This symbol is the offset where the {@link sy.sawaisp.sawamtu.R.attr#contourSize}
attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_contourSize = 13;
        /** <p>This symbol is the offset where the {@link sy.sawaisp.sawamtu.R.attr#delayMillis}
attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_delayMillis = 7;
        /** <p>This symbol is the offset where the {@link sy.sawaisp.sawamtu.R.attr#radius}
attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_radius = 9;
        /** <p>This symbol is the offset where the {@link sy.sawaisp.sawamtu.R.attr#rimColor}
attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_rimColor = 4;
        /** <p>This symbol is the offset where the {@link sy.sawaisp.sawamtu.R.attr#rimWidth}
attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_rimWidth = 5;
        /** <p>This symbol is the offset where the {@link sy.sawaisp.sawamtu.R.attr#spinSpeed}
attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_spinSpeed = 6;
        /** <p>This symbol is the offset where the {@link sy.sawaisp.sawamtu.R.attr#text}
attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_text = 0;
        /** <p>This symbol is the offset where the {@link sy.sawaisp.sawamtu.R.attr#textColor}
attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_textColor = 1;
        /** <p>This symbol is the offset where the {@link sy.sawaisp.sawamtu.R.attr#textSize}
attribute's value can be found in the {@link #ProgressWheel} array.
         */
        public static final int ProgressWheel_textSize = 2;
        /**
<p>Attributes that can be used with a ProgressWheel.
           @see #ProgressWheel_barColor
           @see #ProgressWheel_barLength
           @see #ProgressWheel_barWidth
           @see #ProgressWheel_circleColor
           @see #ProgressWheel_contourColor
           @see #ProgressWheel_contourSize
           @see #ProgressWheel_delayMillis
           @see #ProgressWheel_radius
           @see #ProgressWheel_rimColor
           @see #ProgressWheel_rimWidth
           @see #ProgressWheel_spinSpeed
           @see #ProgressWheel_text
           @see #ProgressWheel_textColor
           @see #ProgressWheel_textSize
         */
        public static final int[] ProgressWheel = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
    }
}
