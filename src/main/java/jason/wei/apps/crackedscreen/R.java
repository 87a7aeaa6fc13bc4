package jason.wei.apps.crackedscreen;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int cracked_screen=0x7f020000;
        public static final int cracked_screen_1=0x7f020001;
        public static final int cracked_screen_2=0x7f020002;
        public static final int cracked_screen_3=0x7f020003;
        public static final int cracked_screen_w_1=0x7f020004;
        public static final int facebook_logo=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int instruct_1_img=0x7f020007;
        public static final int instruct_2_img=0x7f020008;
        public static final int instruct_3_img=0x7f020009;
        public static final int screen_crack_android_fun_1=0x7f02000a;
    }
    public static final class id {
        public static final int crack_img=0x7f050006;
        public static final int dialog_root=0x7f050000;
        public static final int instruct_body=0x7f050003;
        public static final int instruct_header=0x7f050001;
        public static final int instruct_img=0x7f050002;
        public static final int next=0x7f050004;
        public static final int screen=0x7f050005;
        public static final int phone_mode=0x7f050008;
        public static final int touch_mode=0x7f050007;
    }
    public static final class layout {
        public static final int instruct_dialog=0x7f030000;
        public static final int main=0x7f030001;
        public static final int settings=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
        public static final int instruct_1=0x7f040002;
        public static final int instruct_2=0x7f040003;
        public static final int instruct_3=0x7f040004;
    }
}
