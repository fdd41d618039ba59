/*
 * Declares one no-argument, no-result hook, onFinished, for implementers to supply.
 */
package cn.com.raltetec.baibaodai.activity;

public interface Callback {

    public abstract void onFinished();
}
