/*
 * Closes the address input popup when run; the go-click listener creates it and posts it on the
 * web view 100 ms after handling a click.
 */
package cn.com.raltetec.baibaodai.activity;

import cn.com.raltetec.baibaodai.ui.component.InputPopup;

final class BrowserDismissRunnable implements Runnable
{
    final BrowserGoClickListener go;

    private final InputPopup dialog;

    BrowserDismissRunnable(final BrowserGoClickListener go, final InputPopup dialog)
    {
        this.go = go;
        this.dialog = dialog;
    }

    @Override
    public final void run()
    {
        dialog.dismiss();
    }
}
