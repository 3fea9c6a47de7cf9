package com.obvilix.shudu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Test shadow of SurfaceView whose holder locks a Canvas over a Bitmap the size of the view, so
 * the surfaces really draw (and run their draw-time rules) under Robolectric.
 */
@Implements(SurfaceView.class)
public class DrawingSurfaceView extends ShadowSurfaceView {

	@RealObject
	private SurfaceView view;
	private final Holder holder = new Holder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	@Override
	public Holder getFakeSurfaceHolder() {
		return holder;
	}

	public class Holder extends FakeSurfaceHolder {
		private final Semaphore frames = new Semaphore(0);

		@Override
		public Canvas lockCanvas() {
			return new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(),
					Bitmap.Config.ARGB_8888));
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			frames.release();
		}

		/** Fires surfaceCreated on the view's callbacks and waits for the frame it draws. */
		public void create() throws InterruptedException {
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceCreated(this);
			}
			awaitFrame();
		}

		/** Fires surfaceDestroyed on the view's callbacks and forgets the frames drawn so far. */
		public void destroy() {
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceDestroyed(this);
			}
			frames.drainPermits();
		}

		public boolean drawsWithin(long millis) throws InterruptedException {
			return frames.tryAcquire(millis, TimeUnit.MILLISECONDS);
		}

		public void awaitFrame() throws InterruptedException {
			if (!frames.tryAcquire(10, TimeUnit.SECONDS)) {
				throw new AssertionError("the surface drew no frame");
			}
		}
	}
}
