package com.altaro.vtv;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int boyut=0x7f040000;
        public static final int boyut2=0x7f040001;
        public static final int boyut30dp=0x7f040002;
        public static final int boyut50=0x7f040003;
        public static final int boyut70=0x7f040004;
    }
    public static final class drawable {
        public static final int _0004_bg=0x7f020000;
        public static final int black=0x7f020001;
        public static final int ic_action_search=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int k2__0000_mail=0x7f020004;
        public static final int k2__0000_www=0x7f020005;
        public static final int k2__0001_facebook=0x7f020006;
        public static final int k2__0001_playbuton=0x7f020007;
        public static final int k2__0002_facebook=0x7f020008;
        public static final int k2__0002_youtube=0x7f020009;
        public static final int k2__0003_haberler=0x7f02000a;
        public static final int k2__0003_twitter=0x7f02000b;
        public static final int k2__0004_logo26=0x7f02000c;
        public static final int k2__0004_twitter=0x7f02000d;
        public static final int k2__0005_262xyl2=0x7f02000e;
        public static final int k2__0005_butonbg=0x7f02000f;
        public static final int k2__0006_logo_00000=0x7f020010;
        public static final int k2__0006_logoizle=0x7f020011;
        public static final int k2__0007_bg=0x7f020012;
        public static final int logo=0x7f020013;
        public static final int main2x=0x7f020014;
    }
    public static final class id {
        public static final int btnBack=0x7f080007;
        public static final int button1=0x7f08000e;
        public static final int emailBody=0x7f08000d;
        public static final int emailkapat=0x7f08000a;
        public static final int emailsend=0x7f080009;
        public static final int facebook=0x7f080005;
        public static final int frameTuvali=0x7f08000f;
        public static final int imageView=0x7f080000;
        public static final int izle=0x7f080001;
        public static final int linearLayout1=0x7f080008;
        public static final int menu_clear=0x7f080014;
        public static final int menu_send=0x7f080015;
        public static final int menu_settings=0x7f080013;
        public static final int placeholder=0x7f080011;
        public static final int progressBar=0x7f080012;
        public static final int radyobox=0x7f080004;
        public static final int sss=0x7f080002;
        public static final int subject=0x7f08000c;
        public static final int toEmail=0x7f08000b;
        public static final int twitter=0x7f080003;
        public static final int videoplayer=0x7f080010;
        public static final int webview1=0x7f080006;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int anadolu_telgraf=0x7f030001;
        public static final int emailgonder=0x7f030002;
        public static final int sun_haber=0x7f030003;
        public static final int sun_radyo=0x7f030004;
        public static final int tv_player=0x7f030005;
        public static final int web=0x7f030006;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
        public static final int main_menu=0x7f070001;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int emailsendbutton=0x7f05000b;
        public static final int eposta=0x7f050009;
        public static final int geri=0x7f050005;
        public static final int hello_world=0x7f050001;
        public static final int kapat=0x7f05000c;
        public static final int konuemail=0x7f05000a;
        public static final int logo=0x7f050008;
        public static final int menu_settings=0x7f050002;
        public static final int pla_video_text=0x7f050004;
        public static final int play=0x7f050006;
        public static final int stop=0x7f050007;
        public static final int title_activity_main=0x7f050003;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
