/*
 * Callback that ShakeDetector calls once per detected shake, at most once per second.
 */
package cn.com.raltetec.baibaodai.util;

public interface ShakeListener
{
	public void onShake();
}
