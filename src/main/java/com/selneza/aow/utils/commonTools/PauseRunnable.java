/*
 * Runs the native Lua pause hook on the game thread.
 */
package com.selneza.aow.utils.commonTools;

final class PauseRunnable  implements Runnable {
    PauseRunnable() {}
	@Override
	public void run() {
		CommonUtils.callLuaOnPause();
	}
}
