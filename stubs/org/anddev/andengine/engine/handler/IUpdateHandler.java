// Stand-in for AndEngine's IUpdateHandler: called once a frame by the scene it is registered on.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
