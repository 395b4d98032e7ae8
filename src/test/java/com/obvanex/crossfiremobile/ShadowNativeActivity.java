/*
 * A Robolectric shadow for NativeActivity whose onCreate runs Activity.onCreate directly through a
 * reflector, skipping NativeActivity's own setup.
 */
package com.obvanex.crossfiremobile;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.NativeActivity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part: NativeActivity.onCreate loads the engine's native library, which Robolectric
 * cannot, so here it runs Activity.onCreate alone. NativeActivity's native calls are no-ops.
 */
@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity {
	@RealObject
	private NativeActivity realNativeActivity;

	@Implementation
	protected void onCreate(Bundle savedInstanceState) {
		// @Direct calls the real Activity.onCreate rather than going back through shadows. The
		// activity therefore still gets the framework's create bookkeeping, and a subclass's
		// super.onCreate call satisfies Android's check that super was called.
		reflector(ActivityReflector.class, realNativeActivity).onCreate(savedInstanceState);
	}

	/**
	 * The reflector is bound to Activity, so the call reaches Activity's own onCreate and not
	 * NativeActivity's.
	 */
	@ForType(Activity.class)
	interface ActivityReflector {
		@Direct
		void onCreate(Bundle savedInstanceState);
	}
}
