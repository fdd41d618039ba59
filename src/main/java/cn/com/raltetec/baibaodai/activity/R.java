package cn.com.raltetec.baibaodai.activity;

public final class R {
}
