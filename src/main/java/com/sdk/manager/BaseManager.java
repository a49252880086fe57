/*
 * Lifecycle pair, init with a Context then destroy, extended by managers.
 */
package com.sdk.manager;

import android.content.Context;

public interface BaseManager {
	void init(Context context);
	void destroy();
}
