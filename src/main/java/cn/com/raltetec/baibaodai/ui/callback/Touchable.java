/*
 * Empty marker interface that declares no methods for implementers.
 */
package cn.com.raltetec.baibaodai.ui.callback;

public interface Touchable
{
}
