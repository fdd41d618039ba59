/*
 * Holds one introduction row: an icon resource, a title and a summary, which IntroAdapter binds to
 * a row view.
 */
package cn.com.raltetec.baibaodai.activity;

final class IntroItem
{
  int iconRes;
  String summary;
  String title;
  final IntroductionActivity activity;

  IntroItem(IntroductionActivity activity)
  {
    this.activity = activity;
  }
}
