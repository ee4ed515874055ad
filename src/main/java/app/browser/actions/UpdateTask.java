/*
 * Runnable that shows the activity's save-with-copy dialog for the browser's savedSubtitle, which
 * is read when the task runs rather than when it is built; a NullPointerException thrown there is
 * printed and swallowed.
 */
package app.browser.actions;

import com.obrilia.allvideodownloader.Browssingactivitt;

public class UpdateTask implements Runnable {

    public final Browssingactivitt.ResponseHandler owner;

    public UpdateTask(Browssingactivitt.ResponseHandler responseHandler) {
        this.owner = responseHandler;
    }

    @Override
    public void run() {
        try {
            Browssingactivitt.showSaveVideoDialogWithCopyFor(owner.browser, owner.browser.savedSubtitle);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
