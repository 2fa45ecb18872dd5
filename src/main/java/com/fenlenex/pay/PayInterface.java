/*
 * The contract Pay implements: call init once with the pay and config asset names, then forward
 * pause, resume and destroy.
 */
package com.fenlenex.pay;

import android.app.Activity;

public interface PayInterface {
	public boolean init(Activity ac, String payFileName, String configFileName); // !此函数必须重载

	public void onPause(); // 支付模块生命期原因，必调，如果支付模块必须要生命周期处理

	public void onResume(); // 支付模块生命期原因，必调，如果支付模块必须要生命周期处理

	public void onDestory();
}
