package com.solderix.library.adapter;

public final class R {
	public static final class attr {
		public static final int layoutManager=0x7f010135;
		public static final int reverseLayout=0x7f010137;
		public static final int spanCount=0x7f010136;
		public static final int stackFromEnd=0x7f010138;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f09001d;
		public static final int activity_vertical_margin=0x7f090057;
		public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f090098;
		public static final int item_touch_helper_swipe_escape_max_velocity=0x7f090099;
		public static final int item_touch_helper_swipe_escape_velocity=0x7f09009a;
	}
	public static final class id {
		public static final int item_touch_helper_previous_elevation=0x7f0f000d;
	}
	public static final class string {
		public static final int app_name=0x7f08005c;
	}

	/** Attributes that can be used with a RecyclerView. */
	public static final class styleable {
		/** Offset of the android:orientation attribute in the {@link #RecyclerView} array. */
		public static final int RecyclerView_android_orientation=0;
		/** Offset of the {@link com.solderix.library.adapter.R.attr#layoutManager} attribute in the {@link #RecyclerView} array. */
		public static final int RecyclerView_layoutManager=2;
		/** Offset of the {@link com.solderix.library.adapter.R.attr#reverseLayout} attribute in the {@link #RecyclerView} array. */
		public static final int RecyclerView_reverseLayout=4;
		/** Offset of the {@link com.solderix.library.adapter.R.attr#spanCount} attribute in the {@link #RecyclerView} array. */
		public static final int RecyclerView_spanCount=3;
		/** Offset of the {@link com.solderix.library.adapter.R.attr#stackFromEnd} attribute in the {@link #RecyclerView} array. */
		public static final int RecyclerView_stackFromEnd=5;
		/** Attributes that can be used with a RecyclerView. */
		public static final int[] RecyclerView={
			0x010100c4, 0x010100f1, 0x7f010135, 0x7f010136,
			0x7f010137, 0x7f010138
		};
	}
}
