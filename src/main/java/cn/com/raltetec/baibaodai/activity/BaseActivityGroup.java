/*
 * Base for activity groups: onCreate creates an empty activity stack and stores the application
 * context in AppContext.context.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;

import cn.com.raltetec.baibaodai.config.AppContext;

import java.util.Stack;

public class BaseActivityGroup
  extends ThemeActivity
{
  private Stack activityStack;
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.activityStack = new Stack();
    AppContext.context = getApplicationContext();
  }
}
