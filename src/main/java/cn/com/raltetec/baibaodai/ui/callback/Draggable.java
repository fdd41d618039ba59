package cn.com.raltetec.baibaodai.ui.callback;

public abstract interface Draggable
{
}
