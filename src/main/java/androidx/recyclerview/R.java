package androidx.recyclerview;

public final class R {

    public static final class attr {
        public static int fastScrollEnabled = 2130903539;
        public static int fastScrollHorizontalThumbDrawable = 2130903540;
        public static int fastScrollHorizontalTrackDrawable = 2130903541;
        public static int fastScrollVerticalThumbDrawable = 2130903542;
        public static int fastScrollVerticalTrackDrawable = 2130903543;
        public static int layoutManager = 2130903711;
        public static int recyclerViewStyle = 2130904042;
        public static int reverseLayout = 2130904048;
        public static int spanCount = 2130904240;
        public static int stackFromEnd = 2130904251;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131099810;
        public static int fastscroll_margin = 2131099811;
        public static int fastscroll_minimum_range = 2131099812;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131099820;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131099821;
        public static int item_touch_helper_swipe_escape_velocity = 2131099822;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131296806;

        private id() {
        }
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903711, 2130904048, 2130904240, 2130904251};

        private styleable() {
        }
    }

    private R() {
    }
}
