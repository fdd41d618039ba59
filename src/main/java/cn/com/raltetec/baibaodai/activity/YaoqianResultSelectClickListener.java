/*
 * Makes the clicked button the only selected one among the button rows, then shows the title and
 * the trimmed description at the index stored in its tag.
 */
package cn.com.raltetec.baibaodai.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

final class YaoqianResultSelectClickListener implements View.OnClickListener
{
	final YaoqianResultActivity activity;

	YaoqianResultSelectClickListener(YaoqianResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
    public void onClick(View v)
    {
    	// Only LinearLayout children of the container are searched, and each of their children is
    	// cleared before the clicked view is selected.
    	for(int i=0;i<activity.buttonContainer.getChildCount();i++){
			if(activity.buttonContainer.getChildAt(i) instanceof LinearLayout){
				LinearLayout layout = (LinearLayout) activity.buttonContainer.getChildAt(i);
				for(int j=0;j<layout.getChildCount();j++){
					if(!layout.equals(v)){
						layout.getChildAt(j).setSelected(false);
					}
				}
			}
		}
    	v.setSelected(true);
    	// The tag must be an Integer index into both titles and descriptions.
    	int position = (Integer) v.getTag();
        ((TextView) activity.contentContainer.findViewById(R.id.description_detail)).setText(activity.titles.get(position));
        ((TextView) activity.contentContainer.findViewById(R.id.state_message)).setText(activity.descriptions.get(position).trim());
    }
}
