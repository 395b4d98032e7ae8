/*
 * Called with the fee point that was charged for, alongside its result code.
 */
package com.brivotor.lib.pay;

/**
 * 支付结果回调：result 0 失败，1 成功，2 取消
 */
public interface A5PayCallback {
	public void onPayResult(int result, int feeIndex);
}
