/*
 * Builds the About screen. onCreate sets the layout, the header text and a listener on the header
 * button, and then calls setupContent. setupContent adds four titled entries to items, gives the
 * list view an adapter made from this activity and queues a scroll task. setupContent has to run
 * after setContentView, because every view it uses comes from findViewById.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.image.callback.ResultCallback;
import cn.com.raltetec.baibaodai.ui.component.NoScrollListView;

import java.util.ArrayList;

public class AboutActivity
  extends BaseActivity
  implements ResultCallback
{
  /**
   * Raw list of AboutEntry objects in the order they are added. The constructor creates it empty
   * and setupContent fills it.
   */
  ArrayList items;
  
  public AboutActivity()
  {
    this.items = new ArrayList();
  }
  
  @Override
  protected final void setupContent()
  {
    AboutEntry toolsEntry = new AboutEntry(this);
    toolsEntry.icon = 2130837504;
    toolsEntry.title = "热门小工具";
    toolsEntry.content = "提供手电筒、黄道吉日、摇签、私密相册、天天看看等热门小工具，让您随身携带便利工具。";
    AboutEntry petEntry = new AboutEntry(this);
    petEntry.icon = 2130837505;
    petEntry.title = "桌面宠物";
    petEntry.content = "通过可爱的桌面宠物能快捷使用天天的应用，并会提示新的消息。";
    AboutEntry newsEntry = new AboutEntry(this);
    newsEntry.icon = 2130837506;
    newsEntry.title = "精品内容、及时通知";
    newsEntry.content = "天天看看收录了笑话、趣图、情感、励志、生活小百科，让您在闲暇之余，阅读有趣资讯，不仅能放松下紧张的神经，还能给自己的知识充电。";
    AboutEntry shakeEntry = new AboutEntry(this);
    shakeEntry.icon = 2130837507;
    shakeEntry.title = "摇一摇快捷启动";
    shakeEntry.content = "不想要繁琐的页面操作，试试摇一摇吧，轻摇手机，即可快速启动手电筒、摇签及私密来电。";
    this.items.add(toolsEntry);
    this.items.add(petEntry);
    this.items.add(newsEntry);
    this.items.add(shakeEntry);
    ((NoScrollListView)findViewById(2131427330)).setAdapter(new AboutListAdapter(this));
    ScrollView scrollView = (ScrollView)findViewById(2131427329);
    // post puts the runnable on the view's message queue instead of running it now, so it runs
    // after the current layout work.
    scrollView.post(new AboutScrollRunnable(this, scrollView));
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903040);
    ((TextView)findViewById(2131427495)).setText("关于");
    ((Button)findViewById(2131427496)).setOnClickListener(new AboutFinishClickListener(this));
    setupContent();
  }
}
