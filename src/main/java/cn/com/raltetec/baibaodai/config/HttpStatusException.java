package cn.com.raltetec.baibaodai.config;

/**
 * 自定义异常
 * 
 */
public final class HttpStatusException extends Exception {

}
