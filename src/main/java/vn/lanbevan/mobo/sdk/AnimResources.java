/*
 * Holds integer constants for animation resources such as scale, fade, rotate, vibrate and slide
 * animations. Because each is a static final int, its value is inlined into calling code at
 * compile time, so changing one requires recompiling every class that reads it.
 */
package vn.lanbevan.mobo.sdk;

/**
 * Contains IDs of the animation resources
 */
public final class AnimResources {
    public static final int scale_in_left = 2130968576;
    public static final int scale_in_right = 2130968577;
    public static final int scale_out_left = 2130968578;
    public static final int scale_out_right = 2130968579;
    public static final int sdk_mobo_chat_fade_in = 2130968580;
    public static final int sdk_mobo_chat_fade_out = 2130968581;
    public static final int sdk_mobo_image_vibrate_animation = 2130968582;
    public static final int sdk_mobo_rotate_circle = 2130968583;
    public static final int sdk_mobo_rotate_event_layout_reload_button = 2130968584;
    public static final int sdk_mobo_scale_in_left = 2130968585;
    public static final int sdk_mobo_scale_in_right = 2130968586;
    public static final int sdk_mobo_scale_out_left = 2130968587;
    public static final int sdk_mobo_scale_out_right = 2130968588;
    public static final int sdk_mobo_slide_in_bottom = 2130968589;
    public static final int sdk_mobo_slide_out_bottom = 2130968590;
    public static final int slide_down_from_top = 2130968592;
    public static final int slide_up_out_of_top = 2130968593;
}
