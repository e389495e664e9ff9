package com.lms.knight;

public final class R {
	public static final class attr {
	}
	public static final class color {
		public static final int colorTransparent=0x7f050000;
	}
	public static final class drawable {
		public static final int background=0x7f020000;
		public static final int bg_d=0x7f020001;
		public static final int bg_l=0x7f020002;
		public static final int bg_r=0x7f020003;
		public static final int bg_u=0x7f020004;
		public static final int icon=0x7f020005;
		public static final int qk_game_load01=0x7f020006;
		public static final int qk_game_load02=0x7f020007;
		public static final int qk_game_load03=0x7f020008;
		public static final int qk_game_load04=0x7f020009;
		public static final int qk_game_load05=0x7f02000a;
		public static final int qk_game_load06=0x7f02000b;
		public static final int qk_game_load07=0x7f02000c;
		public static final int qk_game_load08=0x7f02000d;
		public static final int qk_game_loadbg=0x7f02000e;
		public static final int qk_game_loading=0x7f02000f;
		public static final int skip_button=0x7f020010;
		public static final int skipbtn_d=0x7f020011;
		public static final int skipbtn_h=0x7f020012;
		public static final int skipbtn_n=0x7f020013;
		public static final int ty_bg=0x7f020014;
	}
	public static final class id {
		public static final int qk_img_loading=0x7f060001;
		public static final int skip_moive_btn=0x7f060000;
	}
	public static final class layout {
		public static final int activity_luncher=0x7f040000;
		public static final int qk_game_view_loading=0x7f040001;
	}
	public static final class mipmap {
		public static final int ic_launcher=0x7f030000;
		public static final int logo=0x7f030001;
		public static final int ty_btn_huang=0x7f030002;
		public static final int ty_btn_huang_dj=0x7f030003;
		public static final int ty_btn_hui=0x7f030004;
	}
	public static final class string {
		public static final int app_name=0x7f070000;
	}
	public static final class style {
		public static final int qk_game_style_loading=0x7f080000;
	}
}
