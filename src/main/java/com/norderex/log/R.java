package com.norderex.log;

public final class R {
    public static final class anim {
        public static final int ninjastar_transform=0x7f040000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int avatar_lily_aldrid=0x7f020000;
        public static final int avatar_miranda_kerr=0x7f020001;
        public static final int avatar_rosie_huntington_whiteley=0x7f020002;
        public static final int background=0x7f020003;
        public static final int bg_beach=0x7f020004;
        public static final int buy_pro=0x7f020005;
        public static final int girl_lily_aldridge=0x7f020006;
        public static final int girl_miranda_kerr=0x7f020007;
        public static final int girl_rosie_huntington_whiteley=0x7f020008;
        public static final int icon=0x7f020009;
        public static final int ninjastar_0=0x7f02000a;
        public static final int ninjastar_1=0x7f02000b;
        public static final int ninjastar_2=0x7f02000c;
        public static final int ninjastar_3=0x7f02000d;
        public static final int ninjastar_4=0x7f02000e;
        public static final int ninjastar_5=0x7f02000f;
        public static final int ninjastar_6=0x7f020010;
        public static final int ninjastar_7=0x7f020011;
        public static final int ninjastar_8=0x7f020012;
        public static final int ninjastar_animation=0x7f020013;
        public static final int target=0x7f020014;
        public static final int tile=0x7f020015;
        public static final int tile0=0x7f020016;
        public static final int tile1=0x7f020017;
        public static final int tile2=0x7f020018;
        public static final int tile3=0x7f020019;
        public static final int tile4=0x7f02001a;
        public static final int tile5=0x7f02001b;
        public static final int tile6=0x7f02001c;
        public static final int tile7=0x7f02001d;
        public static final int tile8=0x7f02001e;
        public static final int tile9=0x7f02001f;
        public static final int touch_target=0x7f020020;
        public static final int yami=0x7f020021;
    }
    public static final class id {
        public static final int canvas=0x7f070001;
        public static final int chooseGirlText=0x7f070003;
        public static final int girl1=0x7f070004;
        public static final int girl2=0x7f070005;
        public static final int girl3=0x7f070006;
        public static final int ninjastar_anim=0x7f070008;
        public static final int startScreen=0x7f070000;
        public static final int toPro=0x7f070007;
        public static final int touchTarget=0x7f070002;
    }
    public static final class layout {
        public static final int game_screen=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class raw {
        public static final int beethoven_virus=0x7f050000;
        public static final int miss=0x7f050001;
        public static final int ninjastar_hit=0x7f050002;
        public static final int ninjastar_throw=0x7f050003;
        public static final int win=0x7f050004;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    }
}
