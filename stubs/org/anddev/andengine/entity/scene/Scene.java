// Stand-in for AndEngine's Scene: layers of entities and touch areas, update handlers, and the
// touch dispatch (touch areas from the top, with binding, then the scene's touch listener).
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	public static class Layer {
		private final ArrayList<Entity> mEntities = new ArrayList<Entity>();
		private final ArrayList<AnimatedSprite> mTouchAreas = new ArrayList<AnimatedSprite>();

		public void addEntity(Entity pEntity) {
			mEntities.add(pEntity);
		}

		public boolean removeEntity(Entity pEntity) {
			return mEntities.remove(pEntity);
		}

		public int getEntityCount() {
			return mEntities.size();
		}

		public void clear() {
			mEntities.clear();
		}

		public void registerTouchArea(AnimatedSprite pTouchArea) {
			mTouchAreas.add(pTouchArea);
		}

		public void unregisterTouchArea(AnimatedSprite pTouchArea) {
			mTouchAreas.remove(pTouchArea);
		}
	}

	private final Layer[] mLayers;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingEnabled;
	private AnimatedSprite mBoundTouchArea;

	public Scene(int pLayerCount) {
		mLayers = new Layer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++)
			mLayers[i] = new Layer();
	}

	public Layer getBottomLayer() {
		return mLayers[0];
	}

	public Layer getLayer(int pIndex) {
		return mLayers[pIndex];
	}

	public void registerUpdateHandler(IUpdateHandler pHandler) {
		mUpdateHandlers.add(pHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	/** Runs on a copy, so a handler may clear the handlers or switch the screen while it runs. */
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0]))
			handler.onUpdate(pSecondsElapsed);
	}

	/** This stand-in has no child scenes. */
	public void clearChildScene() {
	}

	public void clearTouchAreas() {
		for (Layer layer : mLayers)
			layer.mTouchAreas.clear();
		mBoundTouchArea = null;
	}

	public void setTouchAreaBindingEnabled(boolean pEnabled) {
		mTouchAreaBindingEnabled = pEnabled;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
		mOnSceneTouchListener = pListener;
	}

	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		final float x = pEvent.getX(), y = pEvent.getY();
		if (mBoundTouchArea != null && pEvent.getAction() != TouchEvent.ACTION_DOWN) {
			AnimatedSprite area = mBoundTouchArea;
			if (pEvent.getAction() != TouchEvent.ACTION_MOVE)
				mBoundTouchArea = null;
			return area.onAreaTouched(pEvent, x - area.getX(), y - area.getY());
		}
		for (int l = mLayers.length - 1; l >= 0; l--) {
			ArrayList<AnimatedSprite> areas = mLayers[l].mTouchAreas;
			for (int i = areas.size() - 1; i >= 0; i--) {
				AnimatedSprite area = areas.get(i);
				// Local coordinates are plain offsets from the area's top-left and ignore scale,
				// while AndEngine converts the touch through the area's transform.
				if (area.contains(x, y) && area.onAreaTouched(pEvent, x - area.getX(), y - area.getY())) {
					if (mTouchAreaBindingEnabled && pEvent.getAction() == TouchEvent.ACTION_DOWN)
						mBoundTouchArea = area;
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pEvent);
	}
}
