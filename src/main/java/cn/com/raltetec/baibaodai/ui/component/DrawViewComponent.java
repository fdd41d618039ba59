/*
 * Abstract View base that stores its Context and that context's Resources for subclasses; both
 * constructors fill the same protected fields, so they are ready whichever constructor inflation
 * uses.
 */
package cn.com.raltetec.baibaodai.ui.component;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

/**
 * Views used as support by Custom Views,
 * should derive from this class instead of View.
 *
 */
public abstract class DrawViewComponent extends View
{
    protected Context mContext;

    protected Resources mResources;


    public DrawViewComponent(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        mContext = context;
        mResources = mContext.getResources();
    }

    public DrawViewComponent(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        mContext = context;
        mResources = mContext.getResources();
    }
}
