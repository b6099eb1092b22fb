/*
 * Runs the native Lua resume hook on the game thread.
 */
package com.selneza.aow.utils.commonTools;

final class ResumeRunnable  implements Runnable {
    ResumeRunnable() {}
	@Override
	public void run() {
		CommonUtils.callLuaOnResume();
	}
}
