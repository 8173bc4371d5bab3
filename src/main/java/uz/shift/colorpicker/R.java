package uz.shift.colorpicker;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int colors = 2130903207;
        public static final int orientation = 2130903546;
        public static final int selectedColorIndex = 2130903621;

        private attr() {
        }
    }

    public static final class id {
        public static final int horizontal = 2131230962;
        public static final int vertical = 2131231205;

        private id() {
        }
    }

    public static final class styleable {
        public static final int LineColorPicker_colors = 0;
        public static final int LineColorPicker_orientation = 1;
        public static final int LineColorPicker_selectedColorIndex = 2;
        public static final int[] LineColorPicker = new int[]{2130903207, 2130903546, 2130903621};

        private styleable() {
        }
    }
}
