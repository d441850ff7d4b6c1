package com.sytevio.mtransition;

@SuppressWarnings("all")
public final class R {
	public static final class anim {
		public static final int no_anim=0x7f010018;
	}
	public static final class string {
		public static final int app_name=0x7f0d0023;
	}
	public static final class style {
		public static final int _mtransition_activityCloseNoAnimation=0x7f0e01cd;
		public static final int _mtransition_activityCloseNoAnimation_androido=0x7f0e01ce;
		public static final int _mtransition_activityNoAnimation=0x7f0e01cf;
		public static final int _mtransition_activityNoAnimation_androido=0x7f0e01d0;
		public static final int _mtransition_activityOpenNoAnimation=0x7f0e01d1;
		public static final int _mtransition_activityOpenNoAnimation_androido=0x7f0e01d2;
	}
}
