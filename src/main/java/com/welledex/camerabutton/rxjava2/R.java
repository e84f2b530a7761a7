package com.welledex.camerabutton.rxjava2;

public final class R {

    public static final class array {
        public static final int cb_progress_arc_colors_default = 2130903043;

        public array() {
            throw null;
        }
    }

    public static final class attr {
        public static final int cb_collapse_action = 2130968754;
        public static final int cb_collapse_duration = 2130968755;
        public static final int cb_expand_delay = 2130968756;
        public static final int cb_expand_duration = 2130968757;
        public static final int cb_gradient_rotation_multiplier = 2130968758;
        public static final int cb_icon_scroll_duration = 2130968759;
        public static final int cb_icon_size = 2130968760;
        public static final int cb_icons = 2130968761;
        public static final int cb_main_circle_color = 2130968762;
        public static final int cb_main_circle_color_pressed = 2130968763;
        public static final int cb_main_circle_radius = 2130968764;
        public static final int cb_main_circle_radius_expanded = 2130968765;
        public static final int cb_mode = 2130968766;
        public static final int cb_progress_arc_colors = 2130968767;
        public static final int cb_progress_arc_width = 2130968768;
        public static final int cb_stroke_color = 2130968769;
        public static final int cb_stroke_color_pressed = 2130968770;
        public static final int cb_stroke_width = 2130968771;
        public static final int cb_video_duration = 2130968772;

        public attr() {
            throw null;
        }
    }

    public static final class color {
        public static final int cb_main_circle_color_default = 2131099719;
        public static final int cb_main_circle_color_pressed_default = 2131099720;
        public static final int cb_progress_arc_color_default_1 = 2131099721;
        public static final int cb_progress_arc_color_default_2 = 2131099722;
        public static final int cb_progress_arc_color_default_3 = 2131099723;
        public static final int cb_progress_arc_color_default_4 = 2131099724;
        public static final int cb_progress_arc_color_default_5 = 2131099725;
        public static final int cb_stroke_color_default = 2131099726;
        public static final int cb_stroke_color_pressed_default = 2131099727;

        public color() {
            throw null;
        }
    }

    public static final class dimen {
        public static final int cb_icon_size_default = 2131166042;
        public static final int cb_layout_height_default = 2131166043;
        public static final int cb_layout_width_default = 2131166044;
        public static final int cb_main_circle_radius_default = 2131166045;
        public static final int cb_main_circle_radius_expanded_default = 2131166046;
        public static final int cb_progress_arc_width_default = 2131166047;
        public static final int cb_stroke_width_default = 2131166048;

        public dimen() {
            throw null;
        }
    }

    public static final class ViewIds {
        public static final int all = 2131362018;
        public static final int click = 2131362193;
        public static final int photo = 2131363119;
        public static final int release = 2131363237;
        public static final int video = 2131363679;

        public ViewIds() {
            throw null;
        }
    }

    public static final class integer {
        public static final int cb_collapse_duration_default = 2131427333;
        public static final int cb_expand_delay_default = 2131427334;
        public static final int cb_expand_duration_default = 2131427335;
        public static final int cb_hold_duration_default = 2131427336;
        public static final int cb_icon_scroll_duration_default = 2131427337;

        public integer() {
            throw null;
        }
    }

    public static final class styleable {
        public static final int CameraButton_cb_collapse_action = 0;
        public static final int CameraButton_cb_collapse_duration = 1;
        public static final int CameraButton_cb_expand_delay = 2;
        public static final int CameraButton_cb_expand_duration = 3;
        public static final int CameraButton_cb_gradient_rotation_multiplier = 4;
        public static final int CameraButton_cb_icon_scroll_duration = 5;
        public static final int CameraButton_cb_icon_size = 6;
        public static final int CameraButton_cb_icons = 7;
        public static final int CameraButton_cb_main_circle_color = 8;
        public static final int CameraButton_cb_main_circle_color_pressed = 9;
        public static final int CameraButton_cb_main_circle_radius = 10;
        public static final int CameraButton_cb_main_circle_radius_expanded = 11;
        public static final int CameraButton_cb_mode = 12;
        public static final int CameraButton_cb_progress_arc_colors = 13;
        public static final int CameraButton_cb_progress_arc_width = 14;
        public static final int CameraButton_cb_stroke_color = 15;
        public static final int CameraButton_cb_stroke_color_pressed = 16;
        public static final int CameraButton_cb_stroke_width = 17;
        public static final int CameraButton_cb_video_duration = 18;
        public static final int[] CameraButton = {R.attr.cb_collapse_action, R.attr.cb_collapse_duration, R.attr.cb_expand_delay, R.attr.cb_expand_duration, R.attr.cb_gradient_rotation_multiplier, R.attr.cb_icon_scroll_duration, R.attr.cb_icon_size, R.attr.cb_icons, R.attr.cb_main_circle_color, R.attr.cb_main_circle_color_pressed, R.attr.cb_main_circle_radius, R.attr.cb_main_circle_radius_expanded, R.attr.cb_mode, R.attr.cb_progress_arc_colors, R.attr.cb_progress_arc_width, R.attr.cb_stroke_color, R.attr.cb_stroke_color_pressed, R.attr.cb_stroke_width, R.attr.cb_video_duration};

        public styleable() {
            throw null;
        }
    }

    public R() {
        throw null;
    }
}
